package streams;

import com.google.common.io.Closeables;

import java.io.InputStream;

public class Streams {

    public static void close(InputStream in) {
        Closeables.closeQuietly(in);
    }
}
