/*
 * A base activity that hands each permission-request result to one pending callback.
 */
package app;

import compat.CompatActivity;

import support.ResultCallback;

public class HostActivity extends CompatActivity {

    public ResultCallback pending;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // pending must be set before the request is made, or this throws NullPointerException.
        pending.onResult(results);
    }
}
