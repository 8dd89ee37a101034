// Stand-in for the desugar library's Collectors: the java.util.stream ones.
package j$.util.stream;

import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public final class Collectors {
    public static <T, K, U> Collector<T, ?, Map<K, U>> toMap(Function<? super T, ? extends K> key, Function<? super T, ? extends U> value) {
        return java.util.stream.Collectors.toMap(key, value);
    }

    public static <T, K, U, M extends Map<K, U>> Collector<T, ?, M> toMap(Function<? super T, ? extends K> key,
            Function<? super T, ? extends U> value, BinaryOperator<U> merge, Supplier<M> mapFactory) {
        return java.util.stream.Collectors.toMap(key, value, merge, mapFactory);
    }
}
