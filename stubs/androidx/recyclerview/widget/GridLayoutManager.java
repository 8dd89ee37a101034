// Stand-in for RecyclerView's GridLayoutManager: the column count CustomRecyclerView lays its items out in.
package androidx.recyclerview.widget;

public class GridLayoutManager {

    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
