// Stand-in for the extractor library's item collector: parsed items and the errors met on the way.
package collector;

import java.util.ArrayList;
import java.util.List;

import exceptions.SoftParseException;
import extraction.ParseException;
import extractor.ItemSource;
import keys.ElementKey;

public class ParserContext {
    public final ArrayList<Object> items = new ArrayList<>();
    public final List<ParseException> errors = new ArrayList<>();

    public void handleError(ParseException e) {
        errors.add(e);
    }

    public Object parseItem(ElementKey e) throws ParseException {
        return e.parse();
    }

    public Object parseSource(ItemSource s) throws ParseException {
        return s.parse();
    }

    public void add(ItemSource s) {
        try {
            items.add(parseSource(s));
        } catch (SoftParseException ignored) {
        } catch (ParseException e) {
            handleError(e);
        }
    }
}
