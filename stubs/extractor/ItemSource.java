// Stand-in for the extractor library's item extractor: parse() reads one item.
package extractor;

import extraction.ParseException;

public interface ItemSource {
    ParsedItem parse() throws ParseException;
}
