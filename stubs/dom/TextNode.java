// Stand-in for the extractor library's HTML text node: a jsoup TextNode.
package dom;

public class TextNode extends org.jsoup.nodes.TextNode implements Node {

    public TextNode(String text) {
        super(text);
    }

    public String getText() {
        return text();
    }
}
