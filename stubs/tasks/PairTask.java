// Stand-in for ActivityRecreator's posted steps: kind 5 hands the token to the callbacks, kind 6 unregisters them.
package tasks;

import android.app.Application;

import androidx.core.app.e_2;

public class PairTask implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public PairTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) ((e_2) first).a = second;
        else ((Application) first).unregisterActivityLifecycleCallbacks((e_2) second);
    }
}
