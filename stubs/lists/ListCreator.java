// Stand-in for a parser library's list creator: MappingFunction kind 15 only makes a new one.
package lists;

public class ListCreator {
    public final int kind;

    public ListCreator(int kind) {
        this.kind = kind;
    }
}
