// Stand-in for the extractor library's stream value; delivery 1 progressive, 2 DASH, 3 HLS.
package stream;

import java.util.List;

import extractor.CodecParser;

public abstract class Stream {
    public final String content;
    public final boolean isUrl;
    public final CodecParser format;
    public final int deliveryMethod;

    protected Stream(String content, boolean isUrl, CodecParser format, int deliveryMethod) {
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.deliveryMethod = deliveryMethod;
    }

    boolean similar(Stream other) {
        return getClass() == other.getClass() && format == other.format && deliveryMethod == other.deliveryMethod;
    }

    /**
     * A null list throws here, while the library returns false for a null or empty list.
     */
    public static boolean containsSimilar(Stream stream, List list) {
        for (Object other : list) if (stream.similar((Stream) other)) return true;
        return false;
    }
}
