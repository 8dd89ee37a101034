// Stand-in for the extractor library's playlist item from a compactRadioRenderer or compactPlaylistRenderer.
package extractor;

import extraction.ParseException;
import json.ValueObject;

public class PlaylistRendererItem implements ItemSource {
    public final ValueObject renderer;

    public PlaylistRendererItem(ValueObject renderer) {
        this.renderer = renderer;
    }

    @Override
    public ParsedItem parse() throws ParseException {
        return ParsedItem.of(renderer, "playlistId", renderer.getObject("title"));
    }
}
