/*
 * A live-config load callback bound to an activity: success opens LiveActivity, and failure shows
 * the message as a long toast.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import config.LiveConfig;

public class HomeCallback implements LiveConfig.Callback {

    private final Activity activity;

    /**
     * kind is not read.
     */
    public HomeCallback(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void success() {
        LiveActivity.start(activity);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
