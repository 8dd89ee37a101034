// Stand-in for AnimationHandler's duration scale listener: keeps the scheduler's durationScale current.
package anim;

import android.animation.ValueAnimator;

public class ScaleListener implements ValueAnimator.DurationScaleChangeListener {
    private final AnimationScheduler scheduler;

    public ScaleListener(AnimationScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onChanged(float scale) {
        scheduler.durationScale = scale;
    }
}
