// Stand-in for Material's side sheet StateSettlingTracker: posts the settle step (TaskRunnable kind 4) on the sheet's next frame.
package sheet;

import android.view.View;

import app.dispatch.TaskRunnable;

public class SheetSettler {
    public boolean scheduled;
    public final Object behavior;
    public int targetState;
    private final View view;

    public SheetSettler(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settle(int targetState) {
        this.targetState = targetState;
        if (!scheduled) {
            view.postOnAnimation(new TaskRunnable(4, this));
            scheduled = true;
        }
    }
}
