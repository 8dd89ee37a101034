// Stand-in for the extractor library's HTML node type: the common type of dom.Element and dom.TextNode, over jsoup's nodes.
package dom;

public interface Node {
    // jsoup's Node.nameIs implements it: the normalised (lower-case) node name equals normalName.
    boolean nameIs(String normalName);
}
