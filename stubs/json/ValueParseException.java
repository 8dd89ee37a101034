// Stand-in for the extractor library's JSON parse failure.
package json;

public class ValueParseException extends Exception {

    public ValueParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
