// Stand-in for AnimationHandler's frame-callback dispatcher: points back to its scheduler.
package support;

public class SchedulerRef {
    public final Object scheduler;

    public SchedulerRef(Object scheduler) {
        this.scheduler = scheduler;
    }
}
