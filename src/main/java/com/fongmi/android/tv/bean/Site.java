package com.fongmi.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class Site {
    private String key = "";
    private int searchable = 1;

    // arg is the config's shared value from ParsingFunction; no member of a site needs it.
    public static Site objectFrom(JsonElement json, String arg) {
        return new Gson().fromJson(json, Site.class);
    }

    public String getKey() {
        return key;
    }

    // "searchable": 0 in the config keeps a site out of search.
    public boolean isSearchable() {
        return searchable != 0;
    }
}
