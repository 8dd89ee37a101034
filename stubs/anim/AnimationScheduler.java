// Stand-in for androidx.dynamicanimation's AnimationHandler: runs the spring animations of one thread, one frame at a time.
package anim;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;

import app.dispatch.TaskRunnable;

import collection.SmallMap;

import epg.EpgMaps;

import java.util.ArrayList;

import support.SchedulerRef;

public class AnimationScheduler {
    public final SchedulerRef ref = new SchedulerRef(this);
    public final ArrayList<PhysicsAnimation> animations = new ArrayList<>();
    public final SmallMap<PhysicsAnimation, Long> delayedStartTimes = new SmallMap<>();
    public boolean listDirty;
    public float durationScale = 1f;
    public final EpgMaps scaleListener = new EpgMaps(0, false);
    public final EpgMaps choreographer = new EpgMaps(0, false);
    public final Runnable frameTask = new TaskRunnable(12, this);

    public AnimationScheduler() {
        choreographer.value = Choreographer.getInstance();
    }

    // The first animation added starts the frame loop; a delay holds its first frame back.
    public void add(PhysicsAnimation a, long delay) {
        if (animations.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 33) {
                // A new listener is built on each restart, where androidx creates one once and
                // registers it again.
                ScaleListener l = new ScaleListener(this);
                scaleListener.value = l;
                durationScale = ValueAnimator.getDurationScale();
                ValueAnimator.registerDurationScaleChangeListener(l);
            }
            ((Choreographer) choreographer.value).postFrameCallback(new FrameTick(0, frameTask));
        }
        if (!animations.contains(a)) animations.add(a);
        if (delay > 0) delayedStartTimes.put(a, SystemClock.uptimeMillis() + delay);
    }
}
