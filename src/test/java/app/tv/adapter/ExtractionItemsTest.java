/*
 * Exercises the adapter's consumers, mapping functions and predicates by building each with an
 * integer and the object it acts on, feeding it parsed JSON, jsoup nodes or platform objects, and
 * checking what it returns or records. Different integers give the different behaviours tested
 * here. Items and errors land in a shared ParserContext, and streams land in a plain list. JSON
 * inputs are written with single quotes so they need no escaping.
 */
package app.tv.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import collector.ParserContext;
import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import extractor.CodecParser;
import extractor.ParsedItem;
import json.ValueObject;
import jsonparser.ValueParser;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import parse.TranscodingParser;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;
import stream.AudioStream;
import streams.StreamBuilder;

import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtractionItemsTest {
    /**
     * Every single quote becomes a double quote before parsing, so no fixture value here can hold
     * a literal apostrophe. The cast assumes the top level is a JSON object.
     */
    private static ValueObject json(String text) throws Exception {
        return (ValueObject) ValueParser.objectParser().parse(text.replace('\'', '"'));
    }

    /**
     * Builds a detached element in the XHTML namespace with case preserved, an empty base URI and
     * no attributes, so tests can append children without parsing a whole document.
     */
    private static Element element(String tag) {
        return new Element(Tag.valueOf(tag, "http://www.w3.org/1999/xhtml", ParseSettings.preserveCase), "", null);
    }

    @Test
    public void itemsAreCollectedSkippingSoftFailuresAndRecordingOthers() throws Exception {
        // One context gathers the items and errors from every consumer below, so the final
        // assertions check the combined order.
        ParserContext context = new ParserContext();
        // Five renderers: a video whose title runs join into "One!", a video marked not playable,
        // a video with no videoId, a reel nested under richItemRenderer, and a continuation. The
        // assertions expect items only from the first and fourth. They expect an error only for
        // the missing id, so the other two are skipped silently.
        for (String renderer : new String[] {
                "{'playlistVideoRenderer':{'videoId':'a','title':{'runs':[{'text':'One'},{'text':'!'}]}}}",
                "{'playlistVideoRenderer':{'videoId':'b','isPlayable':false}}",
                "{'playlistVideoRenderer':{'title':{'simpleText':'No id'}}}",
                "{'richItemRenderer':{'content':{'reelItemRenderer':{'videoId':'r','headline':{'simpleText':'Reel'}}}}}",
                "{'continuationItemRenderer':{}}"}) {
            // A fresh consumer per renderer shares the same context, so results accumulate in feed
            // order.
            new ActionConsumer2(context, null, 4).accept(json(renderer));
        }
        MappingFunction2 compact = new MappingFunction2(2, null);
        new ActionConsumer(16, context).accept(compact.apply(json(
                "{'lockupViewModel':{'contentType':'LOCKUP_CONTENT_TYPE_PLAYLIST','contentId':'p','metadata':{'lockupMetadataViewModel':{'title':{'content':'List'}}}}}")));
        assertNull(compact.apply(json("{'lockupViewModel':{'contentType':'LOCKUP_CONTENT_TYPE_VIDEO'}}")));
        // A list item whose link supplies both parts of the item: the href "/w/1" as the id and
        // the link text as the title.
        Element li = element("li");
        li.append("<a href='/w/1'>Item</a>");
        new ActionConsumer(15, context).accept(new MappingFunction(26).apply(li));

        // Order follows the order of feeding: the video, the reel, the lockup playlist, then the
        // list item.
        assertEquals(List.of(new ParsedItem("a", "One!"), new ParsedItem("r", "Reel"), new ParsedItem("p", "List"),
                new ParsedItem("/w/1", "Item")), context.items);
        assertEquals(1, context.errors.size());
        assertEquals("Could not get videoId", context.errors.get(0).getMessage());
    }

    @Test
    public void transcodingsBecomeAudioStreams() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create("{\"url\":\"" + chain.request().url() + ".play\"}", null)).build()).build();
        List<AudioStream> streams = new ArrayList<>();
        ActionConsumer2 consumer = new ActionConsumer2(new TranscodingParser(client), streams, 3);
        // Six transcodings: progressive mp3, hls mp3, hls opus, encrypted hls mp3, an mp3_1
        // preset, and one with no url. Only the first three are expected to survive. The
        // progressive one gets delivery 1 and the hls ones get 3. mp3 gets bitrate 128 and opus
        // gets 64.
        for (String transcoding : new String[] {
                "{'url':'https://api.test/1','preset':'mp3_0','format':{'protocol':'progressive'}}",
                "{'url':'https://api.test/2','preset':'mp3_0','format':{'protocol':'hls'}}",
                "{'url':'https://api.test/3','preset':'opus_0','format':{'protocol':'hls'}}",
                "{'url':'https://api.test/4','preset':'mp3_0','format':{'protocol':'ctr-encrypted-hls'}}",
                "{'url':'https://api.test/5','preset':'mp3_1','format':{'protocol':'progressive'}}",
                "{'preset':'mp3_0','format':{'protocol':'progressive'}}"}) {
            consumer.accept(json(transcoding));
        }
        assertEquals(3, streams.size());
        assertEquals("https://api.test/1.play", streams.get(0).content);
        assertEquals(List.of(CodecParser.MP3, CodecParser.MP3, CodecParser.OPUS),
                streams.stream().map(s -> s.format).collect(Collectors.toList()));
        assertEquals(List.of(1, 3, 3), streams.stream().map(s -> s.deliveryMethod).collect(Collectors.toList()));
        assertEquals(List.of(128, 128, 64), streams.stream().map(s -> s.bitrate).collect(Collectors.toList()));
    }

    @Test
    public void sourceEntriesBecomeVideoStreams() throws Exception {
        // The sources map mixes three stream entries with a non-object "note". videoSize 1280 by
        // 720 is what yields the resolution string "1280x720".
        ValueObject root = json("{'videoSize':[1280,720],'sources':{'mp4':{'url':'https://cdn.test/v.mp4','tech':'avc1'},"
                + "'dash':{'url':'https://cdn.test/v.mpd'},'hls':{'url':'https://cdn.test/v.m3u8'},'note':'x'}}");
        List<Object> streams = new ArrayList<>();
        // Filter entries, map each with the root so the size is available, filter again, then
        // build streams. Of mp4, dash, hls and note, only mp4 and hls come out, in entry order.
        root.getObject("sources").entrySet().stream().filter(new SwitchPredicate(13)).map(new MappingFunction2(1, root))
                .filter(new SwitchPredicate(14)).map(new MappingFunction(99)).forEach(streams::add);
        assertEquals(2, streams.size());
        StreamBuilder.Video mp4 = (StreamBuilder.Video) streams.get(0);
        StreamBuilder.Video hls = (StreamBuilder.Video) streams.get(1);
        assertEquals(List.of("https://cdn.test/v.mp4", CodecParser.MP4, 1, "avc1", "1280x720"),
                List.of(mp4.content, mp4.format, mp4.deliveryMethod, mp4.codec, mp4.resolution));
        // An hls source without "tech" gets a single space as its codec and a null format.
        assertEquals(List.of("https://cdn.test/v.m3u8", 3, " "), List.of(hls.content, hls.deliveryMethod, hls.codec));
        assertNull(hls.format);
    }

    @Test
    public void textIsGatheredFromTextNodesAndLineBreaks() {
        Element p = element("p");
        Element span = element("span");
        span.appendChild(new TextNode("hidden"));
        // appendChild returns the parent, so the chain puts all four nodes directly under p:
        // "one", br, a span holding "hidden", and "two".
        p.appendChild(new TextNode("one")).appendChild(element("br")).appendChild(span).appendChild(new TextNode("two"));
        StringBuilder text = new StringBuilder();
        // Text nodes are appended and br becomes a newline. The span's text is expected not to
        // appear, so element children other than br add nothing.
        p.childNodes().forEach(new ActionConsumer(7, text));
        assertEquals("one\ntwo", text.toString());
    }

    @Test
    public void matchersPassAndFail() throws Exception {
        // The challenge carries only the NTLM flag. Predicate 2 passes a flag the challenge lacks
        // (SEAL) and fails the one it has.
        NtlmChallenge challenge = new NtlmChallenge(EnumSet.of(NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_NTLM));
        assertTrue(new MatchPredicate(2, challenge).test(NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_SEAL));
        assertFalse(new MatchPredicate(2, challenge).test(NtlmNegotiateFlag.NTLMSSP_NEGOTIATE_NTLM));
        Application app = RuntimeEnvironment.getApplication();
        // Passes for the app's own installed package name and fails for a name the package manager
        // does not know.
        assertTrue(new MatchPredicate(3, app.getPackageManager()).test(app.getPackageName()));
        assertFalse(new MatchPredicate(3, app.getPackageManager()).test("no.such.package"));
        // Passes for "media", which appears in the URL's host, and fails for "cdn", which does
        // not.
        assertTrue(new MatchPredicate(4, new URL("https://media.example.test/a")).test("media"));
        assertFalse(new MatchPredicate(4, new URL("https://media.example.test/a")).test("cdn"));
        assertTrue(new SwitchPredicate(9).test("Episode 1"));
        assertFalse(new SwitchPredicate(9).test("Season \u5b63"));
        // Both frames name the same class, so the outcome turns on the method name: getAll passes
        // and get fails.
        assertTrue(new SwitchPredicate(11).test(new StackTraceElement("org.chromium.base.BuildInfo", "getAll", null, 1)));
        assertFalse(new SwitchPredicate(11).test(new StackTraceElement("org.chromium.base.BuildInfo", "get", null, 1)));
        // The first entry of sources is the bare string "x", so predicate 19 must pass over
        // non-object entries and read imageName from the second. AUDIO_BADGE passes and LIVE
        // fails.
        String badges = "{'element':{'type':{'imageType':{'image':{'sources':['x',{'clientResource':{'imageName':'%s'}}]}}}}}";
        assertTrue(new SwitchPredicate(19).test(json(String.format(badges, "AUDIO_BADGE"))));
        assertFalse(new SwitchPredicate(19).test(json(String.format(badges, "LIVE"))));
    }
}
