// Stand-in for the desugar library's Optional: wraps java.util.Optional.
package j$.util;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Unlike the library's Optional, this one keeps Object's equals, so holders of equal values
 * compare unequal.
 */
public final class Optional<T> {
    private final java.util.Optional<T> o;

    private Optional(java.util.Optional<T> o) {
        this.o = o;
    }

    public static <T> Optional<T> ofNullable(T value) {
        return new Optional<>(java.util.Optional.ofNullable(value));
    }

    public <U> Optional<U> map(Function<? super T, ? extends U> f) {
        return new Optional<>(o.map(f));
    }

    public <U> Optional<U> flatMap(Function<? super T, ? extends Optional<? extends U>> f) {
        return new Optional<>(o.flatMap(v -> ((Optional<? extends U>) f.apply(v)).o));
    }

    public Optional<T> filter(Predicate<? super T> p) {
        return new Optional<>(o.filter(p));
    }

    public void ifPresent(Consumer<? super T> action) {
        o.ifPresent(action);
    }

    public T orElse(T other) {
        return o.orElse(other);
    }
}
