// Stand-in for the desugar library's Stream: wraps a java.util.stream.Stream.
package j$.util.stream;

import j$.util.Optional;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collector;

public final class Stream<T> {
    private final java.util.stream.Stream<T> s;

    public Stream(java.util.stream.Stream<T> s) {
        this.s = s;
    }

    @SafeVarargs
    public static <T> Stream<T> of(T... values) {
        return new Stream<>(java.util.stream.Stream.of(values));
    }

    public <R> Stream<R> map(Function<? super T, ? extends R> f) {
        return new Stream<>(s.map(f));
    }

    public Stream<T> filter(Predicate<? super T> p) {
        return new Stream<>(s.filter(p));
    }

    public <R> Stream<R> flatMap(Function<? super T, ? extends Stream<? extends R>> f) {
        return new Stream<>(s.flatMap(x -> ((Stream<? extends R>) f.apply(x)).s));
    }

    public Optional<T> findFirst() {
        return Optional.ofNullable(s.findFirst().orElse(null));
    }

    public <R, A> R collect(Collector<? super T, A, R> c) {
        return s.collect(c);
    }

    public void forEach(Consumer<? super T> action) {
        s.forEach(action);
    }

    public boolean anyMatch(Predicate<? super T> p) {
        return s.anyMatch(p);
    }
}
