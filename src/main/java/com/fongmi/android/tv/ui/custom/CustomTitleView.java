/*
 * A plain text view with a public locked flag that the view itself never reads.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.widget.TextView;

public class CustomTitleView extends TextView {

    public boolean locked;

    public CustomTitleView(Context context) {
        super(context);
    }
}
