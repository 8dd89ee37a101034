/*
 * A screen opened through start, which works from any Context.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class LiveActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        // A non-activity context has no task of its own, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
