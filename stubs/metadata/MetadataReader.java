// Stand-in for emoji2's MetadataListReader: finds the emoji metadata ('meta' table, 'Emji' entry) in an OpenType font.
package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MetadataReader {
    private static final int META = 0x6D657461; // 'meta'
    private static final int EMJI = 0x456D6A69; // 'Emji'

    // Returns the bytes of the Emji metadata (a flatbuffer), as a buffer of its own.
    public static ByteBuffer read(ByteBuffer buf) throws IOException {
        try {
            int tables = buf.getShort(4) & 0xFFFF;
            for (int i = 0; i < tables; i++) {
                int record = 12 + 16 * i;
                if (buf.getInt(record) != META) continue;
                int meta = buf.getInt(record + 8);
                int maps = buf.getInt(meta + 12);
                for (int j = 0; j < maps; j++) {
                    int map = meta + 16 + 12 * j;
                    if (buf.getInt(map) != EMJI) continue;
                    int start = meta + buf.getInt(map + 4);
                    return buf.duplicate().limit(start + buf.getInt(map + 8)).position(start).slice();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
