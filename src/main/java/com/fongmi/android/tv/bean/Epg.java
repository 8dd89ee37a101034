/*
 * A guide key and date with a mutable programme list that callers fill through getList.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

// One day's guide of one tvg-id.
public class Epg {
    private String key;
    private String date;
    private final List<EpgData> list = new ArrayList<>();

    /**
     * key and date are set only here; the list starts empty.
     */
    public static Epg create(String key, String date) {
        Epg epg = new Epg();
        epg.key = key;
        epg.date = date;
        return epg;
    }

    public List<EpgData> getList() {
        return list;
    }
}
