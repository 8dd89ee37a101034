// Stand-in for ViewCompat's unhandled-key dispatch: offers the event to the root's unhandled-key listeners.
package M;

import android.view.KeyEvent;
import android.view.View;

public class Q_2 {
    // False from API 28, where the platform does this itself.
    public static boolean dispatchUnhandledKeyEventBeforeCallback(View root, KeyEvent event) {
        return com.bumptech.glide.e_2.dispatchUnhandledKeyEvent(root, event);
    }
}
