// Stand-in for the extractor library's per-format (itag) stream metadata.
package track;

import java.util.Locale;

import extractor.CodecParser;

public class PlayerConfig {
    public int id;
    public String trackId;
    public Locale locale;
    public int trackType;
    public CodecParser mediaFormat;
    public int bitrate;
}
