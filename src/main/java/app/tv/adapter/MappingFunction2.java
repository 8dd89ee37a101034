/*
 * Bundles four one-argument mappings into one Function chosen by an int, each using the single
 * captured target. Kind 0 pairs a string key with a Channel, and kind 1 wraps a map entry as a
 * SourceEntry under a parent object. Kind 2 turns a compact renderer JSON object into an item or
 * null. Any other kind builds an AudioStream from an AudioItem, using the stream type of a
 * StreamPage.
 */
package app.tv.adapter;

import androidx.recyclerview.widget.C0_2;

import com.fongmi.android.tv.bean.Channel;

import extractor.AudioItem;
import extractor.LockupPlaylistItem;
import extractor.PlaylistRendererItem;
import extractor.StreamPage;
import extractor.VideoRendererItem;
import json.ValueObject;
import source.SourceEntry;
import stream.AudioStream;
import track.PlayerConfig;

import j$.util.function.Function$_CC;

import java.util.AbstractMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public final class MappingFunction2 implements Function {
    /**
     * Captured object whose type depends on kind: a Channel, a parent ValueObject, the value
     * passed to VideoRendererItem, or a StreamPage.
     */
    public final Object target;
    public final int kind;

    public MappingFunction2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        Object compactPlaylistRenderer;
        switch (this.kind) {
            case 0:
                return new AbstractMap.SimpleEntry((String) obj, (Channel) this.target);
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                return new SourceEntry((ValueObject) this.target, (String) entry.getKey(), (ValueObject) entry.getValue());
            case 2:
                ValueObject valueObject = (ValueObject) obj;
                // Keys are tried in this order and the first present one wins. An object with none
                // of them, or a lockup whose contentType is not the playlist constant, maps to
                // null.
                if (valueObject.containsKey("compactVideoRenderer")) {
                    compactPlaylistRenderer = new VideoRendererItem(valueObject.getObject("compactVideoRenderer"), (C0_2) this.target);
                } else if (valueObject.containsKey("compactRadioRenderer")) {
                    compactPlaylistRenderer = new PlaylistRendererItem(valueObject.getObject("compactRadioRenderer"));
                } else if (valueObject.containsKey("compactPlaylistRenderer")) {
                    compactPlaylistRenderer = new PlaylistRendererItem(valueObject.getObject("compactPlaylistRenderer"));
                } else if (valueObject.containsKey("lockupViewModel")) {
                    ValueObject lockup = valueObject.getObject("lockupViewModel");
                    compactPlaylistRenderer = "LOCKUP_CONTENT_TYPE_PLAYLIST".equals(lockup.getString("contentType", null)) ? new LockupPlaylistItem(lockup) : null;
                } else {
                    compactPlaylistRenderer = null;
                }
                return compactPlaylistRenderer;
            default:
                AudioItem audioItem = (AudioItem) obj;
                StreamPage streamPage = (StreamPage) this.target;
                PlayerConfig format = audioItem.format;
                String id = String.valueOf(format.id);
                boolean isUrl = audioItem.isUrl;
                String trackId = format.trackId;
                Locale locale = format.locale;
                int trackType = format.trackType;
                int streamType = streamPage.streamType;
                // Delivery is 1 only for a URL item on a page whose stream type is neither 4 nor
                // 6. For example, stream type 4 with a URL gives 2, and stream type 1 without a
                // URL also gives 2.
                int delivery = (streamType != 4 && streamType != 6 && isUrl) ? 1 : 2;
                if (id == null) {
                    throw new IllegalStateException("The identifier of the audio stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
                }
                String content = audioItem.content;
                // A null content aborts the mapping with IllegalStateException instead of building
                // a stream without content.
                if (content == null) {
                    throw new IllegalStateException("The content of the audio stream has been not set or is null. Please specify a non-null one with setContent.");
                }
                // Track id, locale, track type, bitrate and media format all come from the item's
                // PlayerConfig, which is also passed on whole.
                return new AudioStream(content, isUrl, format.mediaFormat, delivery, format.bitrate, trackId, locale, trackType, format);
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
