// Stand-in for leanback's ObjectAdapter: tells its observers which item range changed.
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class G {

    public final List<BiConsumer<Integer, Integer>> observers = new ArrayList<>();

    public void c(int positionStart, int itemCount) {
        for (BiConsumer<Integer, Integer> observer : observers) observer.accept(positionStart, itemCount);
    }
}
