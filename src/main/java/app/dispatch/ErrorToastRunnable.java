/*
 * When run, builds an error message from the stored throwable and a string resource, then passes
 * it to the callback's onError. Kind 2 selects the error_load resource; kinds 0, 1 and any other
 * value select error_msg.
 */
package app.dispatch;

import androidx.recyclerview.widget.C0_2;

import callback.ErrorCallback;

import com.fongmi.android.tv.R;

/**
 * Hands a message built from a throwable and a string resource to a callback;
 * the kind selects the resource.
 */
public final class ErrorToastRunnable implements Runnable {

    /**
     * Only 2 changes the outcome; every other value, including negatives, gives the same message
     * as 0.
     */
    public final int    kind;
    public final ErrorCallback callback;
    public final Throwable     error;

    public ErrorToastRunnable(ErrorCallback callback, Throwable error, int kind) {
        this.kind     = kind;
        this.callback = callback;
        this.error    = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // The throwable goes to errorMessage exactly as stored, so a null error reaches it
                // unchanged.
                String msg = C0_2.errorMessage(error, R.string.error_msg);
                callback.onError(msg);
                return;
            }
            case 1: {
                String msg = C0_2.errorMessage(error, R.string.error_msg);
                callback.onError(msg);
                return;
            }
            case 2: {
                String msg = C0_2.errorMessage(error, R.string.error_load);
                callback.onError(msg);
                return;
            }
            default: {
                String msg = C0_2.errorMessage(error, R.string.error_msg);
                callback.onError(msg);
                return;
            }
        }
    }
}
