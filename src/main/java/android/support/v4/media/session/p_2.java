/*
 * A thread-safe map from string keys to Spider instances, shared by everyone holding the loader.
 */
package android.support.v4.media.session;

import com.github.catvod.crawler.Spider;

import j$.util.concurrent.ConcurrentHashMap;

// The python spider loader.
public class p_2 {

    public final ConcurrentHashMap<String, Spider> b = new ConcurrentHashMap<>();
}
