/*
 * A GridView that offers RecyclerView-style setters. The layout manager's span count becomes the
 * column count, a ChannelRow sets equal spacing, and the item animator becomes the layout
 * transition.
 */
package com.fongmi.android.tv.ui.custom;

import android.animation.LayoutTransition;
import android.content.Context;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.e_2;

import decor.ChannelRow;

public class CustomRecyclerView extends GridView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    // A GridView's size does not follow its items' content, so there is nothing to switch.
    public void setHasFixedSize(boolean fixed) {
    }

    public void setItemAnimator(LayoutTransition animator) {
        setLayoutTransition(animator);
    }

    public void i(ChannelRow row) {
        // row.spacing is in dp; both horizontal and vertical gaps use the same pixel value from
        // e_2.dpToPx.
        int spacing = e_2.dpToPx(row.spacing);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
    }

    public void setLayoutManager(GridLayoutManager manager) {
        setNumColumns(manager.spanCount);
    }
}
