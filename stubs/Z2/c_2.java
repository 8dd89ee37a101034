// Stand-in for Guava's AsciiDigits table: the digit value of each ASCII char, -1 when none.
package Z2;

import java.util.Arrays;

public final class c_2 {
    public static final byte[] digits = new byte[128];

    static {
        Arrays.fill(digits, (byte) -1);
        for (int i = 0; i < 10; i++) {
            digits['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            digits['a' + i] = (byte) (10 + i);
            digits['A' + i] = (byte) (10 + i);
        }
    }
}
