// Stand-in for RecyclerView.Adapter: item range changes go to its observers (start, count).
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public abstract class T_2 {
    public final ArrayList<BiConsumer<Integer, Integer>> observers = new ArrayList<>();

    public abstract int getItemCount();

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (BiConsumer<Integer, Integer> o : observers) o.accept(positionStart, itemCount);
    }
}
