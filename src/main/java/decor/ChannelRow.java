package decor;

// Even spacing (dp) between the items of a grid; the grid keeps its own column count.
public class ChannelRow {

    public final int spacing;

    public ChannelRow(int spanCount, int spacing) {
        this.spacing = spacing;
    }
}
