// Stand-in for the desugar library's Iterable default-method bridge.
package j$.lang;

import java.util.function.Consumer;

public final class Iterable$_EL {
    public static <T> void forEach(Iterable<T> it, Consumer<? super T> action) {
        it.forEach(action);
    }
}
