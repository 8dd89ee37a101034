/*
 * Bus event carrying a player key, an event type and an extra value.
 */
package event;

public class PlayerEvent {

    public final String key;
    public final int type, extra;

    public PlayerEvent(String key, int type, int extra) {
        this.key = key;
        this.type = type;
        this.extra = extra;
    }
}
