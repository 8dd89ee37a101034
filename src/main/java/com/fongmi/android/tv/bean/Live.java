package com.fongmi.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Live {
    private String name = "";
    private String epg = "";
    private final List<Group> groups = new ArrayList<>();
    private transient boolean activated;

    // arg is the config's shared value from ParsingFunction; no member of a live needs it.
    public static Live objectFrom(JsonElement json, String arg) {
        return new Gson().fromJson(json, Live.class);
    }

    public String getName() {
        return name;
    }

    // The programme guide URL.
    public String getEpg() {
        return epg;
    }

    public void setEpg(String epg) {
        this.epg = epg;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public boolean isActivated() {
        return activated;
    }

    // A live is active when it is the given one, by name.
    public void setActivated(Live home) {
        activated = home != null && name.equals(home.getName());
    }
}
