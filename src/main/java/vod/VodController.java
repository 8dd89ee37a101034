package vod;

import java.util.function.Consumer;

public class VodController {

    // The page's filter callback, given whether the filter row is open.
    public Consumer<Boolean> callback;

    public Consumer<Boolean> getCallback() {
        return callback;
    }
}
