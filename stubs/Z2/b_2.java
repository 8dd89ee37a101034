// Stand-in for Guava's Ints.IntArrayAsList: a fixed-size List view of array[start, end).
package Z2;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

public final class b_2 extends AbstractList<Integer> implements RandomAccess {
    public final int[] a;
    public final int b;
    public final int c;

    public b_2(int start, int end, int[] array) {
        a = array;
        b = start;
        c = end;
    }

    @Override
    public Integer get(int index) {
        return a[b + Objects.checkIndex(index, size())];
    }

    @Override
    public Integer set(int index, Integer value) {
        int i = b + Objects.checkIndex(index, size());
        int old = a[i];
        a[i] = value;
        return old;
    }

    @Override
    public int size() {
        return c - b;
    }
}
