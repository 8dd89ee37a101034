/*
 * Applies a live config given by URL. After storage permission is requested, an ActionConsumer2 of
 * kind 2 holds that config. applyConfig makes it current and loads it, and a successful load opens
 * the live screen.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;

import app.HostActivity;
import app.tv.adapter.ActionConsumer2;

import com.bumptech.glide.c_2;
import com.fongmi.android.tv.bean.Config;

import config.LiveConfigHolder;

public class SettingActivity extends HostActivity {

    // Started with a "url" extra, the activity applies that live config.
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        String url = getIntent().getStringExtra("url");
        // Config.find returns the existing type-1 entry for this URL or registers a new one.
        if (url != null) c_2.requestStoragePermission(this, new ActionConsumer2(this, Config.find(url, 1), 2));
    }

    public void applyConfig(Config config) {
        // The config is set before load, because load reads config.url.
        LiveConfigHolder.instance.setConfig(config);
        LiveConfigHolder.instance.load(new HomeCallback(this, 0));
    }
}
