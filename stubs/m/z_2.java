// Stand-in for AppCompat's popup window.
package m;

import android.widget.PopupWindow;

public class z_2 extends PopupWindow {
}
