// Stand-in for the extractor library's tag descriptor: a jsoup Tag with a namespace prefix.
package parser;

import org.jsoup.parser.Tag;

public class QualifiedNameBuilder {
    public final Tag tag;
    public String prefix;

    private QualifiedNameBuilder(Tag tag) {
        this.tag = tag;
    }

    public static QualifiedNameBuilder of(String tagName, String namespace, ParserSettings settings) {
        return new QualifiedNameBuilder(Tag.valueOf(tagName, namespace, settings));
    }
}
