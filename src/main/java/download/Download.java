package download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// A download of url into file.
public class Download {
    private final String url;
    private final File file;

    public Download(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    // length is the expected size (1 when unknown); the copy does not need it.
    public void write(InputStream in, double length) throws IOException {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
