/*
 * Maps an XMLTV document with Simple XML. The tv root holds inline channel and programme lists.
 * Each channel carries an id, display names and icons, and each programme carries start, stop and
 * channel attributes plus its titles. strict = false lets unknown elements and attributes pass.
 * required = false lets any part be absent, which keeps the initial empty lists or leaves strings
 * null.
 */
package com.fongmi.android.tv.bean;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import java.util.ArrayList;
import java.util.List;

// An XMLTV guide.
@Root(name = "tv", strict = false)
public class Tv {
    /**
     * inline = true: the channel elements sit directly under tv, with no wrapping list element.
     */
    @ElementList(entry = "channel", inline = true, required = false)
    private List<Channel> channel = new ArrayList<>();
    @ElementList(entry = "programme", inline = true, required = false)
    private List<Programme> programme = new ArrayList<>();

    public List<Channel> getChannel() {
        return channel;
    }

    public List<Programme> getProgramme() {
        return programme;
    }

    @Root(name = "channel", strict = false)
    public static class Channel {
        @Attribute(required = false)
        private String id = "";
        @ElementList(entry = "display-name", inline = true, required = false)
        private List<DisplayName> displayName = new ArrayList<>();
        @ElementList(entry = "icon", inline = true, required = false)
        private List<Icon> icon = new ArrayList<>();

        public String getId() {
            return id;
        }

        public List<DisplayName> getDisplayName() {
            return displayName;
        }

        // The first non-empty icon src, else "".
        public String getSrc() {
            // Icons with a missing or empty src are skipped: icons [src="", src="a.png"] give
            // "a.png".
            for (Icon item : icon) if (item.src != null && !item.src.isEmpty()) return item.src;
            return "";
        }

        public boolean hasSrc() {
            return !getSrc().isEmpty();
        }
    }

    @Root(name = "icon", strict = false)
    public static class Icon {
        @Attribute(required = false)
        private String src;
    }

    @Root(name = "display-name", strict = false)
    public static class DisplayName {
        @Text(required = false)
        private String text;

        public String getText() {
            // An empty display-name element leaves text null, which reads as "".
            return text == null ? "" : text;
        }
    }

    @Root(name = "programme", strict = false)
    public static class Programme {
        /**
         * start, stop and channel stay null when absent; their getters do not replace null.
         */
        @Attribute(required = false)
        private String start;
        @Attribute(required = false)
        private String stop;
        @Attribute(required = false)
        private String channel;
        @ElementList(entry = "title", inline = true, required = false)
        private List<String> title = new ArrayList<>();

        public String getStart() {
            return start;
        }

        public String getStop() {
            return stop;
        }

        public String getChannel() {
            return channel;
        }

        // The first title, else "".
        public String getTitle() {
            // Only the first title counts when several are given.
            return title.isEmpty() ? "" : title.get(0);
        }
    }
}
