// Stand-in for the extractor library's parser settings: jsoup's ParseSettings, the defaults preserving case.
package parser;

import org.jsoup.parser.ParseSettings;

public class ParserSettings extends ParseSettings {
    public static final ParserSettings defaults = new ParserSettings();

    private ParserSettings() {
        super(true, true);
    }
}
