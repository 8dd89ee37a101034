package support;

import java.util.function.Consumer;

public class ResultCallback {

    public Consumer consumer;

    // An empty result means the request was cancelled: not granted.
    public void onResult(int[] results) {
        boolean granted = results.length > 0;
        for (int result : results) granted &= result == 0;
        consumer.accept(granted);
    }
}
