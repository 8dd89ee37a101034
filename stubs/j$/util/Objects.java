// Stand-in for the desugar library's Objects.
package j$.util;

public final class Objects {
    public static boolean nonNull(Object o) {
        return o != null;
    }
}
