// Stand-in for the extractor library's HTML element: a jsoup Element.
package dom;

import org.jsoup.nodes.Attributes;

import parser.QualifiedNameBuilder;

public class Element extends org.jsoup.nodes.Element implements Node {

    public Element(QualifiedNameBuilder tag, String baseUri, Attributes attributes) {
        super(tag.tag, baseUri, attributes);
    }
}
