// Stand-in for the extractor library's HTML result item: its first link and its text.
package wrappers;

import org.jsoup.nodes.Element;
import extraction.ParseException;
import extractor.ParsedItem;
import keys.ElementKey;

public class ElementWrapper implements ElementKey {
    public final Element element;

    public ElementWrapper(Element element) {
        this.element = element;
    }

    @Override
    public ParsedItem parse() throws ParseException {
        Element link = element.selectFirst("a[href]");
        if (link == null) throw new ParseException("Could not get url");
        return new ParsedItem(link.attr("href"), element.text());
    }
}
