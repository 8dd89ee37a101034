/*
 * A list of runnables that task kind 8 runs in insertion order.
 */
package player;

import java.util.ArrayList;
import java.util.List;

public class Listener {

    public final List<Runnable> items = new ArrayList<>();
}
