/*
 * Holds one FilterBinding and one VodController for the life of the activity.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;

import binding.FilterBinding;

import vod.VodController;

public class VodActivity extends Activity {

    public final FilterBinding filterBinding = new FilterBinding();
    private final VodController controller = new VodController();

    public VodController getController() {
        return controller;
    }
}
