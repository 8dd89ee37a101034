/*
 * Robolectric tests for EpgLoader: refreshGuide downloads or reuses an XMLTV file, and loadGuide
 * matches its programmes to channels. MockWebServer serves the guides, and the test listens on the
 * default EventBus for each DownloadEvent. prog dates programmes relative to the current day, so
 * the today filter keeps or drops them as intended. setUp registers and starts the server before
 * each test, and tearDown undoes both.
 */
package app.tv.adapter;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bumptech.glide.e_2;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.EpgData;
import com.fongmi.android.tv.bean.Group;
import com.fongmi.android.tv.bean.Live;

import event.DownloadEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpgLoaderTest {
    /**
     * Holds each DownloadEvent posted on the default bus, in posting order.
     */
    private final List<DownloadEvent> events = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();

    @Subscribe
    public void onDownload(DownloadEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws IOException {
        EventBus.getDefault().register(this);
        server.start();
    }

    @After
    public void tearDown() throws IOException {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    /**
     * Builds a one-hour programme at hour on today plus day, formatted with EpgLoader's own
     * dateTimeFormat so it parses back; day 0 and hour 10 give 10:00 to 11:00 today.
     */
    private static String prog(String channel, int day, int hour, String title) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        String start = EpgLoader.dateTimeFormat.format(c.getTime());
        c.add(Calendar.HOUR_OF_DAY, 1);
        String stop = EpgLoader.dateTimeFormat.format(c.getTime());
        return "<programme start=\"" + start + "\" stop=\"" + stop + "\" channel=\"" + channel + "\"><title>" + title + "</title></programme>";
    }

    /**
     * Wraps the parts in a tv root and overwrites file as UTF-8.
     */
    private static File write(File file, String... parts) throws IOException {
        Files.write(file.toPath(), ("<tv>" + String.join("", parts) + "</tv>").getBytes(UTF_8));
        return file;
    }

    private static Channel channel(String tvgId, String tvgName, String name) {
        Channel channel = new Channel();
        channel.setTvgId(tvgId);
        channel.setTvgName(tvgName);
        channel.setName(name);
        return channel;
    }

    /**
     * All channels go into one group of a new Live.
     */
    private static Live live(Channel... channels) {
        Group group = new Group();
        for (Channel channel : channels) group.add(channel);
        Live live = new Live();
        live.getGroups().add(group);
        return live;
    }

    private static String title(Channel channel) {
        return channel.getData().getList().get(0).getTitle();
    }

    @Test
    public void refreshGuideDownloadsPlainAndGzippedGuidesAndReadsFileTarget() throws Exception {
        String xml = "<tv>" + prog("a", 0, 10, "News") + "</tv>";
        Buffer gz = new Buffer();
        try (GZIPOutputStream out = new GZIPOutputStream(gz.outputStream())) {
            out.write(xml.getBytes(UTF_8));
        }
        // MockWebServer answers in enqueue order whatever the path, so the loop must ask for the
        // plain guide first and the gzipped one second.
        server.enqueue(new MockResponse().setBody(xml));
        server.enqueue(new MockResponse().setBody(gz));
        // A guide extracted on an earlier day gives way to the new archive.
        write(e_2.getEpgFile("guide.xml"), prog("a", 0, 10, "Old"));
        for (String path : new String[] {"/plain.xml", "/guide.xml.gz"}) {
            Channel a = channel("a", "", "A");
            // A fresh channel on each pass means News must come from that pass's download.
            EpgLoader.refreshGuide(live(a), server.url(path).toString());
            assertEquals("News", title(a));
        }
        // Each download posts one event; the gzipped one succeeds and carries its own url.
        assertEquals(2, events.size());
        assertNull(events.get(1).getError());
        assertEquals(server.url("/guide.xml.gz").toString(), events.get(1).getTask().getUrl());
        // A stale local file is read as it is, without a download.
        File local = write(e_2.getEpgFile("local.xml"), prog("a", 0, 20, "Film"));
        // Aging the file by two days shows that age does not matter for a file Uri; 20:00 matches
        // the hour given to prog.
        local.setLastModified(System.currentTimeMillis() - 86400000L * 2);
        Channel a = channel("a", "", "A");
        EpgLoader.refreshGuide(live(a), Uri.fromFile(local).toString());
        assertEquals("20:00", a.getData().getList().get(0).getStart());
        assertEquals(2, server.getRequestCount());
        assertEquals(2, events.size());
    }

    @Test
    public void freshCachedGuideIsReusedWithoutRequest() throws Exception {
        // Written just now under the name that the URL's last segment maps to, so the file is
        // fresh and refreshGuide makes no request.
        write(e_2.getEpgFile("cached.xml"), prog("a", 0, 10, "News"));
        Channel a = channel("a", "", "A");
        EpgLoader.refreshGuide(live(a), server.url("/cached.xml").toString());
        assertEquals(0, server.getRequestCount());
        assertEquals("News", title(a));
    }

    @Test
    public void failedDownloadPostsErrorAndStaleFileIsRead() throws Exception {
        File stale = write(e_2.getEpgFile("stale.xml"), prog("a", 0, 10, "Old"));
        // Seven hours old, so refreshGuide tries to download it; shutting the server down first
        // makes that attempt fail with an IOException.
        stale.setLastModified(System.currentTimeMillis() - 7 * 3600000L);
        String url = server.url("/stale.xml").toString();
        server.shutdown();
        Channel a = channel("a", "", "A");
        EpgLoader.refreshGuide(live(a), url);
        // The failure is posted as an error event, and the old file is still read afterwards.
        assertTrue(events.get(0).getError() instanceof IOException);
        assertEquals("Old", title(a));
    }

    @Test
    public void loadGuideMatchesChannelsAndKeepsTodaysProgrammes() throws Exception {
        // Each channel exercises one match rule: tvg-id, tvg-name, name, a guide display-name, and
        // two channels that share tvg-id s1.
        Channel byId = channel("a1", "", "Alpha");
        Channel byTvgName = channel("", "bee", "Beta");
        Channel byName = channel("", "", "Delta");
        Channel byDisplayName = channel("", "", "Gamma");
        Channel one = channel("s1", "", "Sports");
        Channel two = channel("s1", "", "Sports HD");
        File xml = write(File.createTempFile("guide", ".xml"),
                "<channel id=\"g9\"><display-name/><display-name>Gamma</display-name></channel>",
                "<channel id=\"s1\"><icon src=\"\"/><icon src=\"http://logo/s1.png\"/></channel>",
                prog("a1", 0, 10, " News "), prog("a1", -1, 10, "Old"), prog("bee", 0, 11, "Film"),
                prog("Delta", 0, 12, "Talk"), prog("g9", 0, 13, "Show"), prog("s1", 0, 14, "Match"), prog("zz", 0, 9, "None"));
        EpgLoader.loadGuide(live(byId, byTvgName, byName, byDisplayName, one, two), xml);
        // zz matches no channel, and a1's programme from yesterday is dropped, which leaves byId
        // one entry.
        assertEquals(1, byId.getData().getList().size());
        EpgData news = byId.getData().getList().get(0);
        // The title " News " comes back trimmed.
        assertEquals("News", news.getTitle());
        assertEquals("10:00", news.getStart());
        assertEquals("11:00", news.getEnd());
        // End is exactly one hour after start, as prog wrote it.
        assertEquals(news.getStartTime() + 3600000L, news.getEndTime());
        // Channels without a tvg-id keep their own guide.
        assertEquals(1, byName.getData().getList().size());
        assertEquals("Film", title(byTvgName));
        assertEquals("Talk", title(byName));
        assertEquals("Show", title(byDisplayName));
        // Channels that share a tvg-id share one data object, and the logo skips the empty first
        // icon src.
        assertSame(one.getData(), two.getData());
        assertEquals("Match", title(two));
        assertEquals("http://logo/s1.png", two.getLogo());
        // The guide has no channel element for a1, so its logo stays empty.
        assertEquals("", byId.getLogo());
    }
}
