// Stand-in for the reflective lookup of Throwable.addSuppressed (null when absent).
package x3;

import java.lang.reflect.Method;

public final class a_2 {
    public static final Method addSuppressed = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
