// Stand-in for a script engine: selects the elements having the source's attribute (jsoup) and reads it.
package runtime;

import org.jsoup.select.Elements;

import scope.Environment;
import source.Source;

public class Engine {

    private final Elements found;

    private Engine(Elements found) {
        this.found = found;
    }

    public static Engine compile(Source source, Environment environment) {
        return new Engine(environment.root().getElementsByAttribute(source.key()));
    }

    // The attribute's value on the first element that has it, or "".
    public String evaluate(String key) {
        return found.attr(key);
    }
}
