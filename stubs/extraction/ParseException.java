// Stand-in for the extractor library's parse failure.
package extraction;

public class ParseException extends ExtractionException {

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
