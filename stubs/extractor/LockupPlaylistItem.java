// Stand-in for the extractor library's playlist item from a lockupViewModel.
package extractor;

import extraction.ParseException;
import json.ValueObject;

public class LockupPlaylistItem implements ItemSource {
    public final ValueObject lockup;

    public LockupPlaylistItem(ValueObject lockupViewModel) {
        this.lockup = lockupViewModel;
    }

    @Override
    public ParsedItem parse() throws ParseException {
        return ParsedItem.of(lockup, "contentId", lockup.getObject("metadata").getObject("lockupMetadataViewModel").getObject("title"));
    }
}
