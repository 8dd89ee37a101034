// Stand-in for the extractor library's node stack used while walking a document.
package traverse;

import java.util.ArrayDeque;

import org.jsoup.nodes.Node;

public class NodeStack extends ArrayDeque<Node> {
}
