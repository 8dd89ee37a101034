/*
 * A consumer that answers each given callback with the fixed open flag chosen at construction.
 */
package vod;

import java.util.function.Consumer;

public class FilterToggle implements Consumer<Consumer<Boolean>> {

    private final boolean open;

    public FilterToggle(boolean open) {
        this.open = open;
    }

    @Override
    public void accept(Consumer<Boolean> callback) {
        callback.accept(open);
    }
}
