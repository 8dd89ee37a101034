// Stand-in for androidx.fragment's transaction op: a command (4 = hide) on a fragment.
package androidx.fragment.app;

public class W_2 {
    public final int cmd;
    public final v_2 fragment;

    public W_2(int cmd, v_2 fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
