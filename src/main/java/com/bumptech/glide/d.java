package com.bumptech.glide;

import org.jsoup.Jsoup;

import localization.LocaleTag;
import scope.Environment;

public class d {

    // The process-wide downloader (set by App) and the preferred localization (null: LocaleTag.DEFAULT).
    public static e_2 downloader;
    public static LocaleTag localization;

    public static Environment parse(String html) {
        return new Environment(Jsoup.parse(html));
    }
}
