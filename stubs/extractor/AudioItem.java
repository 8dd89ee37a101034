// Stand-in for the extractor library's audio format found on a stream page: content is a URL when isUrl, else manifest text.
package extractor;

import track.PlayerConfig;

public class AudioItem {
    public final PlayerConfig format;
    public final boolean isUrl;
    public final String content;

    public AudioItem(PlayerConfig format, boolean isUrl, String content) {
        this.format = format;
        this.isUrl = isUrl;
        this.content = content;
    }
}
