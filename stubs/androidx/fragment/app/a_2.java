// Stand-in for androidx.fragment's BackStackRecord: a transaction of ops of its manager q, run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final O_2 q;
    public final ArrayList<W_2> ops = new ArrayList<>();

    public a_2(O_2 q) {
        this.q = q;
    }

    public void b(W_2 op) {
        ops.add(op);
    }

    public void commit() {
        for (W_2 op : ops) if (op.cmd == 4) op.fragment.hidden = true;
        ops.clear();
    }
}
