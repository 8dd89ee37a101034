package com.bumptech.glide;

import org.jsoup.Jsoup;

import localization.LocaleTag;
import scope.Environment;

public class d {

    // The process-wide downloader (set by App) and the preferred localization (null: LocaleTag.c).
    public static e_2 a;
    public static LocaleTag b;

    public static Environment K(String html) {
        return new Environment(Jsoup.parse(html));
    }
}
