// Stand-in for androidx.core's ActivityRecreator lookups: the hidden fields and methods used to recreate below API 28 (null when absent).
package androidx.core.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class f_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d;
    public static final Method e;
    public static final Method f;

    static {
        Class<?> thread = null;
        try {
            thread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        d = method(thread, "performStopActivity", IBinder.class, boolean.class);
        e = method(thread, "performStopActivity", IBinder.class, boolean.class, String.class);
        int i = Build.VERSION.SDK_INT;
        f = i == 26 || i == 27 ? method(thread, "requestRelaunchActivity", IBinder.class, List.class, List.class,
                int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class) : null;
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... params) {
        try {
            Method method = owner.getDeclaredMethod(name, params);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
