/*
 * Two unrelated constructors share this class. One builds a list dialog of every stored config URL
 * with the current live config selected, and keeps the binding, adapter and dialog in untyped
 * fields. The other only stores the device description of a client request.
 */
package androidx.recyclerview.widget;

import android.app.Activity;

import binding.ListBinding;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.adapter.ChannelAdapter;

import config.LiveConfigHolder;

import dialogs.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /**
     * Set only by the list constructor: c is the ListBinding, d the ChannelAdapter, e_3 the
     * dialog. Readers such as ScrollRunnable cast them back.
     */
    public Object c, d, e_3;
    public String platform, deviceMake, deviceModel, osName, osVersion;
    public int androidSdkVersion;

    // The list dialog; kind 1 lists the stored configs with the current live config selected.
    public b_2(Activity activity, int kind) {
        ListBinding binding = new ListBinding(activity);
        List<String> urls = new ArrayList<>();
        // URLs keep Config.all order, so adapter positions match the indexOf positions below.
        for (Config config : Config.all) urls.add(config.url);
        ChannelAdapter adapter = new ChannelAdapter(activity, urls);
        // indexOf gives -1 when the live config is null or not listed, so nothing is selected
        // then.
        adapter.selected = Config.all.indexOf(LiveConfigHolder.instance.config);
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        dialog.setContentView(binding.recycler);
        c = binding;
        d = adapter;
        e_3 = dialog;
    }

    // The device info of a client request.
    public b_2(String platform, String deviceMake, String deviceModel, String osName, String osVersion, int androidSdkVersion) {
        this.platform = platform;
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.osVersion = osVersion;
        this.androidSdkVersion = androidSdkVersion;
    }
}
