// Stand-in for the extractor library's source map entry (name -> media) with its parent object.
package source;

import json.ValueObject;

public class SourceEntry {
    public final ValueObject root;
    public final String name;
    public final ValueObject media;

    public SourceEntry(ValueObject root, String name, ValueObject media) {
        this.root = root;
        this.name = name;
        this.media = media;
    }
}
