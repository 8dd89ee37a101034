// Stand-in for the extractor library's item extractor over one HTML element.
package keys;

import extractor.ItemSource;

public interface ElementKey extends ItemSource {
}
