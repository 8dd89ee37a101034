// Stand-in for androidx.dynamicanimation's SpringAnimation: the state that each frame (TaskRunnable kind 12) advances.
package anim;

import android.util.Property;

import java.util.ArrayList;

public class PhysicsAnimation {
    private static final ThreadLocal<AnimationScheduler> SCHEDULER = ThreadLocal.withInitial(AnimationScheduler::new);

    private final Object target;
    private final Property property;
    public final Spring spring;
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean skipToEnd;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean running;
    public boolean startValueSet;
    public final ArrayList<Object> endListeners = new ArrayList<>();

    public PhysicsAnimation(Object target, Property<?, Float> property, Spring spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    public static AnimationScheduler getScheduler() {
        return SCHEDULER.get();
    }

    public void setPropertyValue(float value) {
        property.set(target, value);
    }

    public void start() {
        // This skips dynamicanimation's checks, which throw when called off the animation thread
        // or when the start value lies outside min and max.
        if (running) return;
        if (!startValueSet) value = (Float) property.get(target);
        running = true;
        getScheduler().add(this, 0);
    }
}
