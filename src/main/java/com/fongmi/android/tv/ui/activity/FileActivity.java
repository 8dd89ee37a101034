/*
 * A screen with a plain list. On create it requests storage permission, passing an ActionConsumer
 * of kind 10 bound to this activity. browse fills the list with the names of a directory's
 * entries.
 */
package com.fongmi.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.HostActivity;
import app.tv.adapter.ActionConsumer;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileActivity extends HostActivity {

    private ListView list;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        list = new ListView(this);
        setContentView(list);
        // The list and content view are set first, so they exist whenever the permission callback
        // runs.
        c_2.requestStoragePermission(this, new ActionConsumer(10, this));
    }

    public void browse(File dir) {
        List<String> names = new ArrayList<>();
        // Entries come in e_2.listFilesSorted order; only names are shown, so directories and
        // files look alike.
        for (Object file : e_2.listFilesSorted(dir)) names.add(((File) file).getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
