package com.bumptech.glide.manager;

public class u_2 {
    // Only SharedDefaults keeps an instance; kind is not read.
    public u_2(int kind) {
    }

    // The display form of a text: trimmed.
    public static String trim(String text) {
        return text.trim();
    }
}
