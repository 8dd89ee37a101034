package com.fongmi.android.tv.bean;

import androidx.recyclerview.widget.b_2;

import binding.ListBinding;

import com.fongmi.android.tv.ui.adapter.ChannelAdapter;

public class ScrollRunnable implements Runnable {

    private final b_2 dialog;

    // Kind 6: scroll the list dialog to its adapter's selected item.
    public ScrollRunnable(int kind, Object target) {
        dialog = (b_2) target;
    }

    @Override
    public void run() {
        ((ListBinding) dialog.c).recycler.setSelection(((ChannelAdapter) dialog.d).selected);
    }
}
