/*
 * Decompresses a gzip file into a target file, replacing any file already there.
 */
package archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.GZIPInputStream;

public class Gzip {
    public static void extract(File gz, File out) throws IOException {
        try (InputStream in = new GZIPInputStream(new FileInputStream(gz))) {
            // Closing the GZIP stream also closes the FileInputStream it wraps, on success or
            // failure.
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
