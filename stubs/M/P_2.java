// Stand-in for ViewCompat's UnhandledKeyEventManager state (e_2.dispatchUnhandledKeyEvent does the work).
package M;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class P_2 {
    public static final ArrayList<WeakReference<View>> d = new ArrayList<>();
    public WeakHashMap<View, Boolean> a;
    public SparseArray<WeakReference<View>> b; // key code -> view that captured its down event
    public Reference<KeyEvent> c; // last pre-dispatched event
}
