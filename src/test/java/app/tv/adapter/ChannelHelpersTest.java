/*
 * Plain JUnit tests, without Robolectric, for ParsingFunction, ActionConsumer, SwitchPredicate and
 * ChannelLookup applied to beans parsed from JSON or XML.
 */
package app.tv.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch.ChannelStatus;

import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.bean.Tv;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

public class ChannelHelpersTest {
    /**
     * Kind 1 parses a Live and kind 2 a Site, as the callers' casts show.
     */
    private static Object fromJson(int kind, String json) {
        return new ParsingFunction("", kind).apply(JsonParser.parseString(json));
    }

    @Test
    public void activeLiveIsMarkedByNameAndChannelsGoToFirstGroup() {
        ChannelStatus status = new ChannelStatus();
        status.activated = (Live) fromJson(1, "{\"name\":\"TV\"}");
        Live same = (Live) fromJson(1, "{\"name\":\"TV\",\"url\":\"http://host/tv.m3u\"}");
        Live other = (Live) fromJson(1, "{\"name\":\"Radio\"}");
        // Kind 2 marks a Live activated when its name matches the active one; the extra url on
        // same makes no difference.
        new ActionConsumer(2, status).accept(same);
        new ActionConsumer(2, status).accept(other);
        assertTrue(same.isActivated());
        assertFalse(other.isActivated());
        Group first = new Group();
        Group second = new Group();
        Channel channel = new Channel();
        // Kind 3 puts the channel into the first group only, and SwitchPredicate 5 holds for the
        // untouched second group.
        new ActionConsumer(3, List.of(first, second)).accept(channel);
        assertSame(channel, first.getChannel().get(0));
        assertTrue(new SwitchPredicate(5).test(second));
    }

    @Test
    public void guideChannelResolvesThroughFirstKnownDisplayName() throws Exception {
        Channel beta = new Channel();
        Channel gamma = new Channel();
        Map<String, Channel> channels = Map.of("Beta", beta, "Gamma", gamma);
        // Channel x lists an empty name, the unknown Alpha, then Gamma and Beta, while channel y
        // has none; strict false lets Persister skip unmapped parts.
        Tv tv = new Persister().read(Tv.class, "<tv><channel id=\"x\"><display-name/><display-name>Alpha</display-name>"
                + "<display-name>Gamma</display-name><display-name>Beta</display-name></channel><channel id=\"y\"/></tv>", false);
        ChannelLookup lookup = new ChannelLookup(channels, 0);
        // Gamma wins over Beta because it is the first known name in order; y gives an empty
        // Optional.
        assertSame(gamma, ((j$.util.Optional) lookup.apply(tv.getChannel().get(0))).orElse(null));
        assertNull(((j$.util.Optional) lookup.apply(tv.getChannel().get(1))).orElse(null));
    }

    @Test
    public void sitesFromConfigAreSearchableUnlessTurnedOff() {
        Site plain = (Site) fromJson(2, "{\"key\":\"a\"}");
        // A missing searchable field counts as searchable, and 0 turns it off.
        Site off = (Site) fromJson(2, "{\"key\":\"b\",\"searchable\":0}");
        assertTrue(new SwitchPredicate(6).test(plain));
        assertFalse(new SwitchPredicate(6).test(off));
    }
}
