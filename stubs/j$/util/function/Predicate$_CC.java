// Stand-in for the desugar library's Predicate default-method bridge.
package j$.util.function;

import java.util.Objects;
import java.util.function.Predicate;

public final class Predicate$_CC {
    public static <T> Predicate<T> $default$and(Predicate<T> self, Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return x -> self.test(x) && other.test(x);
    }

    public static <T> Predicate<T> $default$negate(Predicate<T> self) {
        return x -> !self.test(x);
    }

    public static <T> Predicate<T> $default$or(Predicate<T> self, Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return x -> self.test(x) || other.test(x);
    }
}
