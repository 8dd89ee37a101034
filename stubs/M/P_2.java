// Stand-in for ViewCompat's UnhandledKeyEventManager state (e_2.dispatchUnhandledKeyEvent does the work).
package M;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class P_2 {
    public WeakHashMap<View, Boolean> viewsContainingListeners;
    public SparseArray<WeakReference<View>> capturedKeys; // key code -> view that captured its down event
    public Reference<KeyEvent> lastDispatchedPreViewKeyEvent;
}
