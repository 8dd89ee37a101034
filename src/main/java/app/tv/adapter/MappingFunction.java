/*
 * Single Function class whose kind picks one of thirty mappings for stream pipelines: taking keys
 * and values from entries, names and ids from beans, flattening groups into channel streams,
 * reading text and attributes from jsoup elements, casting or wrapping values, trimming strings,
 * and building a stream descriptor from a source entry. Kinds 0 to 28 each have their own branch
 * and every other kind runs the default descriptor branch. Kind 7 passes each candidate channel
 * name to MappingFunction2, and the default branch reads width and height from a videoSize array.
 */
package app.tv.adapter;

import com.bumptech.glide.manager.u_2;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Keep;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Parse;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Tv;
import com.google.gson.JsonElement;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import extractor.CodecParser;

import localization.LocaleTag;

import j$.time.temporal.ChronoUnit;
import j$.util.Collection$_EL;
import j$.util.DesugarCollections;
import j$.util.function.Function$_CC;
import j$.util.stream.Stream;

import json.ValueArray;
import json.ValueObject;

import lists.ListCreator;

import source.SourceEntry;

import streams.StreamBuilder;

import wrappers.ElementWrapper;

import java.util.AbstractMap;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

// Bundles several mapping functions; kind selects which body runs.
public final class MappingFunction implements Function {
    /**
     * Fixed per instance; 0 to 28 select their own cases and any other value the default
     * stream-descriptor branch.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                AbstractMap.SimpleEntry entry = (AbstractMap.SimpleEntry) o;
                return (String) entry.getKey();
            case 1:
                AbstractMap.SimpleEntry entry2 = (AbstractMap.SimpleEntry) o;
                return (Channel) entry2.getValue();
            case 2:
                Tv.DisplayName displayName = (Tv.DisplayName) o;
                return displayName.getText();
            case 3:
                Group group = (Group) o;
                // Kinds 3, 6 and 10 are identical, each returning a stream over the group's
                // channels, which suits flatMap.
                return Collection$_EL.stream(group.getChannel());
            case 4:
                Tv.Channel channel = (Tv.Channel) o;
                return channel.getId();
            case 5:
                return (Tv.Channel) o;
            case 6:
                Group group2 = (Group) o;
                return Collection$_EL.stream(group2.getChannel());
            case 7: {
                Channel channel2 = (Channel) o;
                // Offers tvg id, tvg name and name in that order to SwitchPredicate(0), then maps
                // each survivor through a MappingFunction2 bound to this channel.
                return Stream.of(new String[] {channel2.getTvgId(), channel2.getTvgName(), channel2.getName()})
                        .filter(new SwitchPredicate(0))
                        .map(new MappingFunction2(0, channel2));
            }
            case 8:
                Live live = (Live) o;
                return live.getName();
            case 9:
                Keep keep = (Keep) o;
                return keep.getKey();
            case 10:
                Group group3 = (Group) o;
                return Collection$_EL.stream(group3.getChannel());
            case 11:
                Site site = (Site) o;
                return site.getKey();
            case 12:
                JsonElement jsonElement = (JsonElement) o;
                return Parse.objectFrom(jsonElement);
            case 13:
                // Class.cast throws ClassCastException for a node that is not a TextNode rather
                // than returning null, while a null node passes through as null.
                return TextNode.class.cast((Node) o);
            case 14:
                // Wraps the list in a read-only view through the desugar helper, so writes through
                // the result throw.
                return DesugarCollections.unmodifiableList((List) o);
            case 15:
                // Ignores its input and returns a new ListCreator(0) on every call.
                return new ListCreator(0);
            case 16:
                return u_2.trim((String) o);
            case 17:
                com.fongmi.android.tv.bean.Class cls2 = (com.fongmi.android.tv.bean.Class) o;
                return cls2.getFilter();
            case 18:
                Locale locale = (Locale) o;
                return new LocaleTag(locale.getLanguage(), locale.getCountry());
            case 19:
                Map.Entry entry3 = (Map.Entry) o;
                return (ChronoUnit) entry3.getKey();
            case 20:
                return ((String) o).trim();
            case 21: {
                String str3 = (String) o;
                if (str3.contains(" ")) {
                    // Keeps the trimmed text before the first space, so "1080p main" becomes
                    // "1080p", while " abc" becomes an empty string because split yields an empty
                    // first part.
                    return str3.split(" ")[0].trim();
                } else {
                    // A string without a space is returned as is, without trimming.
                    return str3;
                }
            }
            case 22:
                Date date = (Date) o;
                // Epoch milliseconds, boxed as a Long.
                return date.getTime();
            case 23:
                Element element = (Element) o;
                return element.text();
            case 24:
                Element element2 = (Element) o;
                // jsoup returns an empty string, not null, for an element without src.
                return element2.attr("src");
            case 25:
                Element element3 = (Element) o;
                return Collection$_EL.stream(element3.getElementsByTag("tag"));
            case 26:
                Element element4 = (Element) o;
                return new ElementWrapper(element4);
            case 27:
                // Same cast semantics as kind 13: a wrong type throws, null passes through.
                return ValueObject.class.cast(o);
            case 28:
                ValueObject valueObject2 = (ValueObject) o;
                return valueObject2.getArray("urls");
            default: {
                SourceEntry sourceEntry = (SourceEntry) o;
                ValueArray videoSize = sourceEntry.root.getArray("videoSize");
                StreamBuilder streamBuilder = new StreamBuilder();
                // The type starts at 1 and becomes 3 only for an entry named hls; every other name
                // keeps 1 and gets a parser from CodecParser instead.
                streamBuilder.type = 1;
                streamBuilder.codec =
                        sourceEntry.media.getString("tech", " ");
                streamBuilder.url =
                        sourceEntry.media.getString("url", null);
                streamBuilder.valid = true;
                streamBuilder.encrypted = Boolean.FALSE;
                Object width = videoSize.get(0);
                int value = 0;
                // A width or height that is not a Number counts as 0, so videoSize [1280, "720"]
                // gives the resolution "1280x0".
                if (width instanceof Number) {
                    value = ((Number) width).intValue();
                }
                Object obj = videoSize.get(1);
                int intValue = 0;
                if (obj instanceof Number) {
                    intValue = ((Number) obj).intValue();
                }
                streamBuilder.resolution = value + "x" + intValue;
                String type = sourceEntry.name;
                // The constant-first equals means a null name is not an error and takes the
                // CodecParser branch.
                if ("hls".equals(type)) {
                    streamBuilder.type = 3;
                    return streamBuilder.build();
                } else {
                    streamBuilder.parser = CodecParser.parse(type);
                    return streamBuilder.build();
                }
            }
        }
    }

    /**
     * Delegates to the j$ default helper, which applies the given function first and this one to
     * its result.
     */
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
