// Stand-in for ViewCompat's unhandled-key dispatch: c offers the event to the root's unhandled-key listeners.
package M;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

public class Q_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    // False from API 28, where the platform does this itself.
    public static boolean c(View root, KeyEvent event) {
        return com.bumptech.glide.e_2.dispatchUnhandledKeyEvent(root, event);
    }
}
