// Stand-in for the extractor library's short (reel) item from a reelItemRenderer.
package parse;

import extraction.ParseException;
import extractor.ItemSource;
import extractor.ParsedItem;
import json.ValueObject;

public class ReelItem implements ItemSource {
    public final ValueObject renderer;

    // kind (the caller passes 1) picks nothing here: every reel item is read the same way.
    public ReelItem(ValueObject renderer, int kind) {
        this.renderer = renderer;
    }

    @Override
    public ParsedItem parse() throws ParseException {
        return ParsedItem.of(renderer, "videoId", renderer.getObject("headline"));
    }
}
