// Stand-in for the reflective read of Android's Build.VERSION.SDK_INT (null off Android or when <= 0).
package y3;

public final class a_2 {
    public static final Integer sdkInt = read();

    private static Integer read() {
        try {
            int sdk = Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
            return sdk > 0 ? sdk : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
