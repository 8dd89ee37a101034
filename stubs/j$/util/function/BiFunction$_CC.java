// Stand-in for the desugar library's BiFunction default-method bridge.
package j$.util.function;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class BiFunction$_CC {
    public static <T, U, R, V> BiFunction<T, U, V> $default$andThen(BiFunction<T, U, R> f, Function<? super R, ? extends V> after) {
        Objects.requireNonNull(after);
        return (a, b) -> after.apply(f.apply(a, b));
    }
}
