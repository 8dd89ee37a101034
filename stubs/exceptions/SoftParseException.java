// Stand-in for the extractor library's skip signal: an item to drop silently.
package exceptions;

import extraction.ParseException;

public class SoftParseException extends ParseException {

    public SoftParseException(String message) {
        super(message);
    }
}
