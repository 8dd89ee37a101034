// Stand-in for the extractor library's video item from a playlistVideoRenderer or compactVideoRenderer.
package extractor;

import androidx.recyclerview.widget.C0_2;

import exceptions.SoftParseException;
import extraction.ParseException;
import json.ValueObject;

public class VideoRendererItem implements ItemSource {
    public final ValueObject renderer;
    public final C0_2 helper;

    public VideoRendererItem(ValueObject renderer, C0_2 helper) {
        this.renderer = renderer;
        this.helper = helper;
    }

    // Unplayable entries (deleted or private videos) are skipped.
    @Override
    public ParsedItem parse() throws ParseException {
        if (Boolean.FALSE.equals(renderer.get("isPlayable"))) throw new SoftParseException("Unplayable video");
        return ParsedItem.of(renderer, "videoId", renderer.getObject("title"));
    }
}
