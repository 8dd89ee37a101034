// Stand-in for the desugar library's Consumer default-method bridge.
package j$.util.function;

import java.util.Objects;
import java.util.function.Consumer;

public final class Consumer$_CC {
    public static <T> Consumer<T> $default$andThen(Consumer<T> first, Consumer<? super T> then) {
        Objects.requireNonNull(then);
        return x -> {
            first.accept(x);
            then.accept(x);
        };
    }
}
