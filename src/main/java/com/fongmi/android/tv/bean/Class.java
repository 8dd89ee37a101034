package com.fongmi.android.tv.bean;

// A VOD category; filter is null when it has no filters, else whether its filter row is open.
public class Class {
    private Boolean filter;

    public Boolean getFilter() {
        return filter;
    }

    public void setFilter(Boolean filter) {
        this.filter = filter;
    }

    public boolean toggleFilter() {
        filter = !filter;
        return filter;
    }
}
