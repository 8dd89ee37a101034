/*
 * On create, requests storage permission with an ActionConsumer of kind 11 bound to this activity.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import app.HostActivity;
import app.tv.adapter.ActionConsumer;

import com.bumptech.glide.c_2;

public class SettingCustomActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        c_2.requestStoragePermission(this, new ActionConsumer(11, this));
    }
}
