/*
 * Interns config entries by (url, type) in one static list, so each pair exists once and its list
 * position stays the same.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Config {

    public static final List<Config> all = new ArrayList<>();

    public final String url;
    public final int type;

    private Config(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public static Config find(String url, int type) {
        // A match needs both type and URL to be equal: find(u, 1) twice returns the same object,
        // and find(u, 0) adds a second entry.
        for (Config config : all) if (config.type == type && config.url.equals(url)) return config;
        Config config = new Config(url, type);
        all.add(config);
        return config;
    }
}
