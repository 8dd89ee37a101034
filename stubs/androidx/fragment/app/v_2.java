// Stand-in for androidx.fragment's Fragment: its manager s (null when detached), view owner O and saved view state d_2.
package androidx.fragment.app;

import android.os.Bundle;

public class v_2 {
    public final X_2 O = new X_2();
    public Bundle d_2;
    public O_2 s;
    public boolean hidden;
}
