// Stand-in for a Choreographer frame callback: each frame runs its task (kind 0 is the only kind).
package anim;

import android.view.Choreographer;

public class FrameTick implements Choreographer.FrameCallback {
    private final Runnable task;

    public FrameTick(int kind, Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
