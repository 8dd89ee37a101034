// Stand-in for androidx.fragment's FragmentManager: compared by reference only.
package androidx.fragment.app;

public class O_2 {
}
