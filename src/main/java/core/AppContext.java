/*
 * Gives static access to the application context held in App.instance.
 */
package core;

import android.content.Context;

import com.fongmi.android.tv.App;

public final class AppContext {
    public static Context getContext() {
        return App.instance;
    }
}
