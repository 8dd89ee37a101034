// Stand-in for the extractor library's tag descriptor: the namespace prefix given to it.
package parser;

public class QualifiedNameBuilder {
    public String prefix;
}
