// Stand-in for the extractor library's JSON writer failure.
package jsonwriter;

public class WriterException extends RuntimeException {

    public WriterException(String message) {
        super(message);
    }
}
