// Stand-in for Media3's DefaultAnalyticsCollector: its release step tells listeners the player was released, then drops them.
package androidx.media3.exoplayer.analytics;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class DefaultAnalyticsCollector {
    public static final int EVENT_PLAYER_RELEASED = 1031;
    public final ArrayList<IntConsumer> listeners = new ArrayList<>();

    public static void R(DefaultAnalyticsCollector c) {
        for (IntConsumer l : c.listeners) l.accept(EVENT_PLAYER_RELEASED);
        c.listeners.clear();
    }
}
