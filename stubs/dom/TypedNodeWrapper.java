// Stand-in for the extractor library's typed node iterator: jsoup's NodeIterator over root and its descendants of one type.
package dom;

import org.jsoup.nodes.NodeIterator;

public class TypedNodeWrapper extends NodeIterator<org.jsoup.nodes.Node> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TypedNodeWrapper(Node root, Class<? extends Node> type) {
        super((org.jsoup.nodes.Node) root, (Class) type);
    }
}
