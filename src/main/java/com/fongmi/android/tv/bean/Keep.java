package com.fongmi.android.tv.bean;

// A kept (favourite) entry.
public class Keep {
    private String key = "";

    public String getKey() {
        return key;
    }
}
