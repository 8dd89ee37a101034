// Stand-in for the desugar library's Collection default-method bridge.
package j$.util;

import j$.util.stream.Stream;

import java.util.Collection;

public final class Collection$_EL {
    public static <T> Stream<T> stream(Collection<T> c) {
        return new Stream<>(c.stream());
    }
}
