// Stand-in for the extractor library's pattern-not-found failure.
package y5;

public class c_2 extends extraction.ParseException {

    public c_2(String message) {
        super(message);
    }
}
