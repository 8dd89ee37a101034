/*
 * Packs five unrelated one-argument callbacks into one Consumer, chosen by the int passed at
 * construction. Each callback reads two captured objects whose types depend on that choice. Kind 0
 * records a channel's src into a map under a fixed key. Kind 1 sends an incoming intent either to
 * video playback or to loading it as a live config, and kind 2 applies a config to a settings
 * screen. Kind 3 turns a JSON transcoding entry into an audio stream added to a list, and any
 * other kind adds recognised renderer items to a parser context.
 */
package app.tv.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.C0_2;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Tv;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.HomeCallback;
import com.fongmi.android.tv.ui.activity.SettingActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;

import collector.ParserContext;
import config.LiveConfig;
import config.LiveConfigHolder;
import extraction.ExtractionException;
import extractor.VideoRendererItem;
import json.ValueObject;
import extractor.CodecParser;
import parse.ReelItem;
import parse.TranscodingParser;
import stream.AudioStream;
import stream.Stream;
import uri.UriUtils;
import util.Checks;

import j$.util.Map$_EL;
import j$.util.function.Consumer$_CC;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

public final class ActionConsumer2 implements Consumer {
    /**
     * First captured object; its type is fixed by kind, for example a HashMap for kind 0 or a
     * HomeActivity for kind 1.
     */
    public final Object first;
    /**
     * Selects the branch in accept; any value other than 0 to 3 falls to the renderer branch.
     */
    public final int kind;
    public final Object second;

    public ActionConsumer2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                String src = ((Tv.Channel) obj).getSrc();
                // putIfAbsent keeps the first src seen for a key, so later channels sharing that
                // key do not overwrite it; EpgLoader uses this to fill its logo map keyed by tvg
                // id.
                Map$_EL.putIfAbsent((HashMap) this.first, (String) this.second, src);
                return;
            case 1:
                HomeActivity homeActivity = (HomeActivity) this.first;
                Intent intent = (Intent) this.second;
                // Plain-text intents and data paths ending in .m3u go to the live-config branch
                // below; everything else opens VideoActivity with the data URI. A null path is
                // treated as empty, so it never matches .m3u.
                if (!"text/plain".equals(intent.getType())) {
                    String path = intent.getData().getPath();
                    if (!(path == null ? "" : path.trim()).endsWith(".m3u")) {
                        VideoActivity.start(homeActivity, intent.getData().toString());
                        return;
                    }
                }
                // The intent data is turned into a path and prefixed with file:/ so Config.find
                // can look it up with type 1.
                Config find = Config.find("file:/" + UriUtils.toPath(intent.getData()), 1);
                HomeCallback callback = new HomeCallback(homeActivity, 0);
                LiveConfig liveConfig = LiveConfigHolder.instance;
                // The shared holder is cleared, then given the new config, and only then loaded,
                // so load runs against this config and reports through the HomeCallback.
                liveConfig.clear();
                liveConfig.setConfig(find);
                liveConfig.load(callback);
                return;
            case 2:
                ((SettingActivity) this.first).applyConfig((Config) this.second);
                return;
            case 3:
                // Delivery starts at 1 and becomes 3 for hls or for any opus preset. Example:
                // protocol hls with an mp3 preset gives MP3, delivery 3, bitrate 128; a non-hls
                // opus preset gives OPUS, delivery 3, bitrate 64.
                int delivery = 1;
                ArrayList arrayList2 = (ArrayList) this.second;
                ValueObject map = (ValueObject) obj;
                TranscodingParser parser = (TranscodingParser) this.first;
                String url = map.getString("url", null);
                if (!Checks.isNullOrEmpty(url)) {
                    // Any ExtractionException or IOException raised in this block is caught and
                    // ignored, so the entry is simply not added.
                    try {
                        String preset = map.getString("preset", " ");
                        String protocol = map.getObject("format").getString("protocol", null);
                        // An entry whose protocol mentions encrypted is skipped without adding
                        // anything.
                        if (!protocol.contains("encrypted")) {
                            if (protocol.equals("hls")) {
                                delivery = 3;
                            }
                            String content = parser.resolveUrl(url);
                            CodecParser codecParser;
                            int bitrate;
                            if (preset.contains("mp3")) {
                                codecParser = CodecParser.MP3;
                                bitrate = 128;
                            } else if (preset.contains("opus")) {
                                codecParser = CodecParser.OPUS;
                                delivery = 3;
                                bitrate = 64;
                            } else {
                                // A preset naming neither mp3 nor opus adds no stream.
                                return;
                            }
                            if (content == null) {
                                throw new IllegalStateException("The content of the audio stream has been not set or is null. Please specify a non-null one with setContent.");
                            }
                            AudioStream audioStream = new AudioStream(content, true, codecParser, delivery, bitrate, null, null, 0, null);
                            // The stream is added only when Stream.containsSimilar finds no
                            // similar one already in the list.
                            if (!Stream.containsSimilar(audioStream, arrayList2)) {
                                arrayList2.add(audioStream);
                            }
                        }
                    } catch (ExtractionException | IOException e) {
                    }
                }
                return;
            default:
                ValueObject map2 = (ValueObject) obj;
                ParserContext parserContext = (ParserContext) this.first;
                // Only two shapes are recognised: a playlistVideoRenderer, built with the second
                // captured object, and a reelItemRenderer nested under richItemRenderer.content.
                // Any other item is ignored.
                if (map2.containsKey("playlistVideoRenderer")) {
                    parserContext.add(new VideoRendererItem(map2.getObject("playlistVideoRenderer"), (C0_2) this.second));
                } else if (map2.containsKey("richItemRenderer")) {
                    ValueObject richItem = map2.getObject("richItemRenderer");
                    if (richItem.containsKey("content")) {
                        ValueObject itemContent = richItem.getObject("content");
                        if (itemContent.containsKey("reelItemRenderer")) {
                            parserContext.add(new ReelItem(itemContent.getObject("reelItemRenderer"), 1));
                        }
                    }
                }
                return;
        }
    }

    /**
     * Chains another consumer after this one using the library default composition.
     */
    public final Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
