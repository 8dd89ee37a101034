// Stand-in for androidx.core's KeyEventDispatcher.Component: the host's own (super) key dispatch.
package M;

import android.view.KeyEvent;

public interface j_2 {
    boolean superDispatchKeyEvent(KeyEvent event);
}
