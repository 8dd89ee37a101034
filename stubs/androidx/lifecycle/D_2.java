// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: started (a) and resumed (b) counts, pause (c) and stop (d) sent.
package androidx.lifecycle;

public class D_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final u_2 f = new u_2();
}
