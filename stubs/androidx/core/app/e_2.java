// Stand-in for androidx.core's ActivityRecreator callbacks: below API 28, stops the destroyed activity with its token.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class e_2 implements Application.ActivityLifecycleCallbacks {
    public Object a; // token of the activity being recreated (set by PairTask kind 5)
    private Activity activity;
    private final int hash;
    private boolean started, destroyed, stopQueued;

    public e_2(Activity activity) {
        this.activity = activity;
        hash = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity x) {
        if (x == activity) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity x) {
        if (x == activity) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity x) {
        if (!destroyed || stopQueued || started || x.hashCode() != hash) return;
        try {
            Object token = f_2.c.get(x);
            Object thread = f_2.b.get(x);
            if (token != a) return;
            stopQueued = true;
            a = null;
            f_2.g.postAtFrontOfQueue(() -> {
                // Every failure of the stop call is swallowed here, unlike androidx.core, which
                // rethrows a plain RuntimeException whose message begins "Unable to stop" and logs
                // the rest.
                try {
                    if (f_2.e != null) f_2.e.invoke(thread, token, false, "AppCompat recreation");
                    else f_2.d.invoke(thread, token, false);
                } catch (Exception ignored) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(Activity x, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity x) {
    }

    @Override
    public void onActivityStopped(Activity x) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity x, Bundle state) {
    }
}
