// Stand-in for androidx's ViewDragHelper: slides a view to a settle position with an OverScroller.
package drag;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    private final View view;
    private final OverScroller scroller;

    public DragHelper(View view) {
        this.view = view;
        scroller = new OverScroller(view.getContext());
    }

    /**
     * OverScroller's default duration applies; ViewDragHelper derives one from distance and
     * velocity.
     */
    public void settleTo(int left, int top) {
        scroller.startScroll(view.getLeft(), view.getTop(), left - view.getLeft(), top - view.getTop());
    }

    public boolean continueSettling() {
        boolean moving = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
        return moving;
    }
}
