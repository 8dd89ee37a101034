// Stand-in for the desugar library's Map default-method bridge.
package j$.util;

import java.util.Map;
import java.util.function.Function;

public final class Map$_EL {
    public static <K, V> V putIfAbsent(Map<K, V> m, K key, V value) {
        return m.putIfAbsent(key, value);
    }

    public static <K, V> V computeIfAbsent(Map<K, V> m, K key, Function<? super K, ? extends V> f) {
        return m.computeIfAbsent(key, f);
    }
}
