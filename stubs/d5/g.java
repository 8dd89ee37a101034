// Stand-in for the extractor library's captcha-requested failure.
package d5;

public class g extends extraction.ExtractionException {

    public g(String message) {
        super(message);
    }
}
