/*
 * One shared OkHttpClient, built when the class loads, returned to every caller.
 */
package net;

import okhttp3.OkHttpClient;

public class OkHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient client() {
        return CLIENT;
    }
}
