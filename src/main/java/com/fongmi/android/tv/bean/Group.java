/*
 * A named channel group of a live, with its channels in insertion order and a keep flag.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Group {
    private String name = "";
    private boolean keep;
    /**
     * getChannel returns this same list, so callers who add through it change the group.
     */
    private final List<Channel> channel = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // True for the kept (favourites) group.
    public boolean isKeep() {
        return keep;
    }

    public void setKeep(boolean keep) {
        this.keep = keep;
    }

    public List<Channel> getChannel() {
        return channel;
    }

    public void add(Channel item) {
        channel.add(item);
    }

    /**
     * True for a group with no channels, whatever its name or keep flag.
     */
    public boolean isEmpty() {
        return channel.isEmpty();
    }
}
