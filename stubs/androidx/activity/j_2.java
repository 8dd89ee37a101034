// Stand-in for androidx.activity's report-fully-drawn executor: b is the pending runnable (run once by TaskRunnable kind 14).
package androidx.activity;

public class j_2 {
    public Runnable b;
}
