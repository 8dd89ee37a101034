/*
 * Holds the current player; clear drops the reference without releasing the player.
 */
package player;

public class PlayerHolder {

    public PlayerManager player;

    public void clear() {
        player = null;
    }
}
