// Stand-in for the extractor library's null-or-empty checks.
package util;

import java.util.Map;

public class Checks {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
