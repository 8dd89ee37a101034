// Stand-in for a tagged logger facade over android.util.Log.
package e3;

import android.util.Log;

public final class c_2 {
    private final String tag;

    private c_2(String tag) {
        this.tag = tag;
    }

    public static c_2 a(String tag) {
        return new c_2(tag);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
