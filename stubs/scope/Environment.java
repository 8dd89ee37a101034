// Stand-in for a script scope: the parsed HTML document (jsoup) it reads from.
package scope;

import org.jsoup.nodes.Element;

public record Environment(Element root) {
}
