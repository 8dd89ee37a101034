// The app's event bus: a thin face over greenrobot EventBus's default bus.
package bus;

import org.greenrobot.eventbus.EventBus;

public class EventHub {
    private static final EventHub DEFAULT = new EventHub();

    public static EventHub getDefault() {
        return DEFAULT;
    }

    // Delivers the event to the subscribers registered on EventBus.getDefault().
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
