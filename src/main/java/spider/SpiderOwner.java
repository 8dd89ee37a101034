package spider;

import android.graphics.Typeface;

import com.github.catvod.crawler.Spider;

import j$.util.concurrent.ConcurrentHashMap;

import java.nio.ByteBuffer;

// Two roles: the jar spider loader (its maps) and the emoji metadata repo (typeface and metadata).
public class SpiderOwner {

    public final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> loaders = new ConcurrentHashMap<>(), caches = new ConcurrentHashMap<>();
    public Typeface typeface;
    public ByteBuffer metadata;

    public SpiderOwner() {
    }

    public SpiderOwner(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
