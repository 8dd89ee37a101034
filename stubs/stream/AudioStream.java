// Stand-in for the extractor library's audio stream value.
package stream;

import java.util.Locale;
import java.util.Objects;

import extractor.CodecParser;
import track.PlayerConfig;

public class AudioStream extends Stream {
    public final int bitrate;
    public final String trackId;
    public final Locale locale;
    public final int trackType;
    public final PlayerConfig itag;

    public AudioStream(String content, boolean isUrl, CodecParser format, int deliveryMethod, int averageBitrate,
            String audioTrackId, Locale audioLocale, int audioTrackType, PlayerConfig itag) {
        super(content, isUrl, format, deliveryMethod);
        this.bitrate = averageBitrate;
        this.trackId = audioTrackId;
        this.locale = audioLocale;
        this.trackType = audioTrackType;
        this.itag = itag;
    }

    @Override
    boolean similar(Stream other) {
        // The library's AudioStream also compares audio track type and locale, while this stub
        // checks only bitrate and track id.
        return super.similar(other) && bitrate == ((AudioStream) other).bitrate && Objects.equals(trackId, ((AudioStream) other).trackId);
    }
}
