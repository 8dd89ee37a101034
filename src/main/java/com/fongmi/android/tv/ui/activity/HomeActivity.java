/*
 * Only when started with ACTION_VIEW does it request storage permission, handing the intent to an
 * ActionConsumer2 of kind 1.
 */
package com.fongmi.android.tv.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.HostActivity;
import app.tv.adapter.ActionConsumer2;

import com.bumptech.glide.c_2;

public class HomeActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) c_2.requestStoragePermission(this, new ActionConsumer2(this, intent, 1));
    }
}
