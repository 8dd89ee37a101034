/*
 * Receives a failure as a message string; LiveConfig.Callback adds success to it.
 */
package callback;

public interface ErrorCallback {

    void onError(String message);
}
