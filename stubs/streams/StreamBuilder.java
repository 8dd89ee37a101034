// Stand-in for the extractor library's video stream builder.
package streams;

import extractor.CodecParser;
import stream.Stream;

public class StreamBuilder {
    public int type;
    public String codec;
    public String url;
    public boolean valid;
    public Boolean encrypted;
    public String resolution;
    public CodecParser parser;

    public Video build() {
        return new Video(this);
    }

    // type is the delivery method, url the content, valid whether it is a URL.
    public static final class Video extends Stream {
        public final String codec;
        public final String resolution;
        public final boolean encrypted;

        Video(StreamBuilder b) {
            super(b.url, b.valid, b.parser, b.type);
            codec = b.codec;
            resolution = b.resolution;
            encrypted = b.encrypted;
        }
    }
}
