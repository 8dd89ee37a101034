// Stand-in for androidx.lifecycle's LifecycleRegistry: moves to an event's state and tells its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class u_2 {
    public int state = 4; // RESUMED
    public final ArrayList<Consumer<m_2>> observers = new ArrayList<>();

    public void d(m_2 event) {
        if (state == event.target) return;
        state = event.target;
        for (Consumer<m_2> o : observers) o.accept(event);
    }
}
