/*
 * Builds a permission request: permissions stores the names, then launch checks each one against
 * this process. If all are held it reports true at once; otherwise it parks the callback on the
 * activity and asks the system under request code 16. Both activity and the names must be set
 * before launch.
 */
package support;

import android.content.Context;
import android.os.Process;

import app.HostActivity;

import com.fongmi.android.tv.App;

public class AppSupport {

    public HostActivity activity;
    private String[] names;

    public AppSupport(int kind, char marker) {
    }

    public static Context appContext() {
        return App.instance;
    }

    public AppSupport permissions(String... names) {
        this.names = names;
        return this;
    }

    // Below API 23 every permission is granted at install, so it counts as held.
    public void launch(ResultCallback callback) {
        boolean held = true;
        // checkPermission returns 0 for a held permission, so a single missing one turns held
        // false.
        for (String name : names) held &= activity.checkPermission(name, Process.myPid(), Process.myUid()) == 0;
        if (held) {
            callback.consumer.accept(true);
        } else {
            activity.pending = callback;
            activity.requestPermissions(names, 16);
        }
    }
}
