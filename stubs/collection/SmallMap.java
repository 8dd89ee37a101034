// Stand-in for androidx.collection's SimpleArrayMap: a small key-to-value map.
package collection;

import java.util.HashMap;

public class SmallMap<K, V> extends HashMap<K, V> {
}
