// Stand-in for Guava's Ints.IntArrayAsList: a fixed-size List view of array[start, end).
package Z2;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Guava also overrides contains, indexOf and subList over the array; here AbstractList's defaults
 * serve.
 */
public final class b_2 extends AbstractList<Integer> implements RandomAccess {
    public final int[] array;
    public final int start;
    public final int end;

    public b_2(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        return array[start + Objects.checkIndex(index, size())];
    }

    @Override
    public Integer set(int index, Integer value) {
        int i = start + Objects.checkIndex(index, size());
        int old = array[i];
        array[i] = value;
        return old;
    }

    @Override
    public int size() {
        return end - start;
    }
}
