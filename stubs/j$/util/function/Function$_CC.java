// Stand-in for the desugar library's Function default-method bridge.
package j$.util.function;

import java.util.Objects;
import java.util.function.Function;

public final class Function$_CC {
    public static <T, R, V> Function<T, V> $default$andThen(Function<T, R> self, Function<? super R, ? extends V> after) {
        Objects.requireNonNull(after);
        return x -> after.apply(self.apply(x));
    }

    public static <T, R, V> Function<V, R> $default$compose(Function<T, R> self, Function<? super V, ? extends T> before) {
        Objects.requireNonNull(before);
        return x -> self.apply(before.apply(x));
    }
}
