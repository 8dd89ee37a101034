// Stand-in for the extractor library's stream page; stream types 4 and 6 are live and post-live.
package extractor;

public class StreamPage {
    public final int streamType;

    public StreamPage(int streamType) {
        this.streamType = streamType;
    }
}
