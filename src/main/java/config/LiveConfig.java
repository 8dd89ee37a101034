/*
 * Loads the current live config. load reads the config URL on a worker thread and parses the text
 * as an M3U playlist into groups of channels. It then publishes the live and reports success on
 * the main thread, and after that attaches the playlist's guide. setConfig must come before load,
 * and clear drops both config and live.
 */
package config;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.ErrorToastRunnable;
import app.tv.adapter.EpgLoader;

import callback.ErrorCallback;

import com.bumptech.glide.e_2;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Live;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.OkHttp;
import okhttp3.Request;
import okhttp3.Response;

public class LiveConfig {

    /**
     * Matches key="value" attributes with keys of word characters and hyphens: tvg-id="a1" gives
     * (tvg-id, a1). A value cannot contain a quote.
     */
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    public Config config;
    public Live live;

    public interface Callback extends ErrorCallback {
        void success();
    }

    public void clear() {
        config = null;
        live = null;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    // Reads and parses off the main thread; the callback runs on the main thread.
    public void load(Callback callback) {
        // The URL is read once here, so a later setConfig does not affect this load; config must
        // not be null.
        String url = config.url;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Live parsed = parse(read(url));
                // live is written only on the main thread, just before success, so success always
                // sees the new live.
                main.post(() -> {
                    live = parsed;
                    callback.success();
                });
                // The playlist's guide (x-tvg-url) is loaded onto its channels after the live opens;
                // a guide that fails leaves the opened live without programmes.
                if (!parsed.getEpg().isEmpty()) {
                    try {
                        // Runs on the worker thread after success is posted, so it may still be
                        // running while the live screen opens.
                        EpgLoader.refreshGuide(parsed, parsed.getEpg());
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                // Any read or parse failure, including a playlist without channels, reaches the
                // callback on the main thread, and live keeps its previous value.
                main.post(new ErrorToastRunnable(callback, e, 2));
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        // file: URLs are read from the local file that e_2.resolveFile gives; any other URL is
        // fetched with OkHttp.
        if (url.startsWith("file:")) return Files.readString(e_2.resolveFile(url).toPath());
        try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    // An M3U playlist: the guide url of its #EXTM3U line, each #EXTINF line (attributes, then the name after the comma) and the url line after it.
    private static Live parse(String text) throws IOException {
        Map<String, Group> groups = new LinkedHashMap<>();
        Live live = new Live();
        Channel channel = null;
        // Splits on LF or CRLF.
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            // One matcher per line serves both directive branches.
            Matcher m = ATTR.matcher(line);
            if (line.startsWith("#EXTM3U")) {
                while (m.find()) if (m.group(1).equals("x-tvg-url")) live.setEpg(m.group(2));
            } else if (line.startsWith("#EXTINF")) {
                Map<String, String> attrs = new HashMap<>();
                while (m.find()) attrs.put(m.group(1), m.group(2));
                // replaceAll resets the matcher and strips every attribute, so a comma inside an
                // attribute value cannot cut the name: '#EXTINF:-1 group-title="A,B",News' leaves
                // '#EXTINF:-1 ,News', and the name is "News".
                String rest = m.replaceAll("");
                channel = new Channel();
                // With no comma, indexOf gives -1 and the whole remaining line becomes the name.
                channel.setName(rest.substring(rest.indexOf(',') + 1).trim());
                channel.setTvgId(attrs.getOrDefault("tvg-id", ""));
                channel.setTvgName(attrs.getOrDefault("tvg-name", ""));
                channel.setLogo(attrs.getOrDefault("tvg-logo", ""));
                // Groups are keyed by group-title in first-seen order; channels without one go
                // into a group named "".
                groups.computeIfAbsent(attrs.getOrDefault("group-title", ""), LiveConfig::group).add(channel);
            } else if (channel != null && !line.isEmpty() && !line.startsWith("#")) {
                channel.setUrl(line);
                channel = null;
            }
        }
        // groups is empty only when the text had no #EXTINF line.
        if (groups.isEmpty()) throw new IOException("No channels");
        live.getGroups().addAll(groups.values());
        return live;
    }

    private static Group group(String name) {
        Group group = new Group();
        group.setName(name);
        return group;
    }
}
