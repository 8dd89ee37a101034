// Stand-in for androidx.activity's FullyDrawnReporter: reports fully drawn once no reporter is pending.
package androidx.activity;

public class l_2 {
    private final Runnable onFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public l_2(Runnable onFullyDrawn) {
        this.onFullyDrawn = onFullyDrawn;
    }

    public static void a(l_2 target) {
        synchronized (target) {
            target.reportPosted = false;
            // Unlike androidx, no onReportFullyDrawn listeners are run or cleared here.
            if (target.reporterCount == 0 && !target.reportedFullyDrawn) {
                target.onFullyDrawn.run();
                target.reportedFullyDrawn = true;
            }
        }
    }
}
