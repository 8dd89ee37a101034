// Stand-in for Kotlin's internal SetBuilder: a mutable set whose backing store can be frozen read-only.
package builders;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class BackedSet<E> extends AbstractSet<E> {
    public static final BackedSet<?> EMPTY = new BackedSet<>();

    static {
        EMPTY.backing.readOnly = true;
    }

    public final Backing<E> backing = new Backing<>();

    /**
     * Only add checks mutability here; Kotlin's remove and clear throw on a frozen set at once,
     * while AbstractSet's throw only when something is removed.
     */
    @Override
    public boolean add(E e) {
        backing.checkMutable();
        return backing.items.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return backing.readOnly ? Collections.unmodifiableSet(backing.items).iterator() : backing.items.iterator();
    }

    @Override
    public int size() {
        return backing.items.size();
    }

    public static final class Backing<E> {
        final LinkedHashSet<E> items = new LinkedHashSet<>();
        public boolean readOnly;

        public void checkMutable() {
            if (readOnly) {
                throw new UnsupportedOperationException();
            }
        }

        public int getLength() {
            return items.size();
        }
    }
}
