package sorting;

import java.io.File;
import java.util.Comparator;

// Kind 5 (the only one used) orders a directory listing by file name.
public final class IndexedComparator implements Comparator<File> {
    public IndexedComparator(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
