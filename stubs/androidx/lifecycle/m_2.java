// Stand-in for androidx.lifecycle's Lifecycle.Event: each event with the state it leads to (3 = STARTED, 2 = CREATED).
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE(3), ON_STOP(2);

    public final int target;

    m_2(int target) {
        this.target = target;
    }
}
