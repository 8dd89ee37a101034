/*
 * Maps one parser JSON element to name, type and url by Gson field name.
 */
package com.fongmi.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

// A parser entry of the config.
public class Parse {
    private String name = "";
    private int type;
    private String url = "";

    public static Parse objectFrom(JsonElement json) {
        // Gson uses the implicit constructor, so keys missing from the JSON keep their initial
        // values.
        return new Gson().fromJson(json, Parse.class);
    }
}
