// Stand-in for the media player, which cannot run here: keeps url, key and position.
package player;

import java.util.UUID;

public class PlayerManager {

    public final String key = UUID.randomUUID().toString();
    public String url;
    private long position;

    public void release() {
        url = null;
        position = 0;
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, positionMs);
    }

    public long getPosition() {
        return position;
    }
}
