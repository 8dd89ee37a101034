/*
 * A one-line text list adapter that also carries a selected position.
 */
package com.fongmi.android.tv.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class ChannelAdapter extends ArrayAdapter<String> {

    /**
     * The position ScrollRunnable scrolls to; 0 by default, and -1 from b_2 when the current
     * config is not listed.
     */
    public int selected;

    public ChannelAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
