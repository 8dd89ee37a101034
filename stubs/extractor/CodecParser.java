// Stand-in for the extractor library's media formats.
package extractor;

public enum CodecParser {
    MP4, WEBM, M4A, MP3, OPUS;

    // The format whose name is the given suffix (e.g. "mp4"), else null.
    public static CodecParser parse(String name) {
        for (CodecParser format : values()) if (format.name().equalsIgnoreCase(name)) return format;
        return null;
    }
}
