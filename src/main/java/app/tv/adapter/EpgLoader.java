/*
 * Fetches or reuses an XML programme guide and attaches today's entries and channel logos to the
 * channels of a Live source. refreshGuide decides whether the cached file is fresh, downloads it
 * over HTTP when it is not, unpacks a .gz copy if needed and then calls loadGuide. loadGuide
 * matches each programme to a live channel and groups today's programmes into Epg objects keyed by
 * tvg id. It then hands those maps, together with the logos, back to the groups.
 */
package app.tv.adapter;

import android.net.Uri;

import com.bumptech.glide.e_2;
import com.bumptech.glide.manager.u_2;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Channel;
import com.fongmi.android.tv.bean.Epg;
import com.fongmi.android.tv.bean.EpgData;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Tv;

import archive.Gzip;
import date.DateUtils;
import download.Download;
import event.DownloadEvent;
import epg.EpgMaps;
import net.OkHttp;

import j$.util.Collection$_EL;
import j$.util.Map$_EL;
import j$.util.Optional;
import j$.util.stream.Collectors;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

import org.simpleframework.xml.core.Persister;

public abstract class EpgLoader {
    /**
     * The three formats are shared statics: dateFormat labels today's Epg, dateTimeFormat parses
     * programme start and stop stamps of fourteen digits, a space and a zone offset, and
     * timeFormat renders hour:minute text.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Builds one display entry from a programme: the title, plus start and end both as hour:minute
     * text and as epoch millis. Any exception yields a blank EpgData instead, so the caller still
     * appends an entry.
     */
    public static EpgData toEpgData(Date start, Date end, Tv.Programme programme) {
        try {
            EpgData data = new EpgData();
            data.setTitle(u_2.trim(programme.getTitle()));
            data.setStart(timeFormat.format(start));
            data.setEnd(timeFormat.format(end));
            data.setStartTime(start.getTime());
            data.setEndTime(end.getTime());
            return data;
        } catch (Exception e) {
            return new EpgData();
        }
    }

    public static void loadGuide(Live live, File xml) throws Exception {
        // Channels of every group are collected into a map; when two share a key, ChannelMerger
        // picks the kept value instead of toMap throwing.
        Map<String, Channel> channels2 = (Map) Collection$_EL.stream(live.getGroups()).flatMap(new MappingFunction(6)).flatMap(new MappingFunction(7)).collect(Collectors.toMap(new MappingFunction(0), new MappingFunction(1), new ChannelMerger(0), new SupplierFactory(0)));
        // Simple XML reads the guide non-strictly, so elements with no mapping in Tv are ignored.
        Tv tv = (Tv) new Persister().read(Tv.class, xml, false);
        // This toMap has no merge function, so two guide channels with the same key make collect
        // throw IllegalStateException.
        Map<String, Tv.Channel> tv_channels = (Map) Collection$_EL.stream(tv.getChannel()).collect(Collectors.toMap(new MappingFunction(4), new MappingFunction(5)));
        String today = dateFormat.format(new Date());
        HashMap<String, Epg> epg2Map = new HashMap<>();
        HashMap<String, String> logo2Map = new HashMap<>();
        for (Tv.Programme program : tv.getProgramme()) {
            String id = program.getChannel();
            Channel channel = channels2.get(id);
            if (channel == null) {
                // When the programme's channel id is not a key of the live map, the guide channel
                // with that id is passed to ChannelLookup to find a live channel. If neither
                // lookup succeeds, the programme is dropped.
                channel = (Channel) Optional.ofNullable(tv_channels.get(id)).flatMap(new ChannelLookup(channels2, 0)).orElse(null);
            }
            if (channel != null) {
                Date start = DateUtils.parse(dateTimeFormat, program.getStart());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(start.getTime());
                // Only programmes starting on today's day of month, in the default zone, are kept.
                int day = cal.get(Calendar.DAY_OF_MONTH);
                Calendar cal2 = Calendar.getInstance();
                if (day == cal2.get(Calendar.DAY_OF_MONTH)) {
                    String key = channel.getTvgId();
                    Date end = DateUtils.parse(dateTimeFormat, program.getStop());
                    // Programmes are grouped under the live channel's tvg id. The first one
                    // creates the Epg through Epg.create with the key and today's date, and later
                    // ones append to its list.
                    Epg epg = (Epg) Map$_EL.computeIfAbsent(epg2Map, key, new ParsingFunction(today, 0));
                    epg.getList().add(toEpgData(start, end, program));
                    // A guide channel that has a src contributes it as the logo for this tvg id;
                    // only the first src per key is kept.
                    Optional.ofNullable(tv_channels.get(id)).filter(new SwitchPredicate(2)).ifPresent(new ActionConsumer2(logo2Map, key, 0));
                }
            }
        }
        EpgMaps epg_maps = new EpgMaps(4, false);
        epg_maps.epgs = epg2Map;
        epg_maps.icons = logo2Map;
        // The programme and logo maps reach, through EpgMaps, each item that MappingFunction(3)
        // yields from the groups.
        Collection$_EL.stream(live.getGroups()).flatMap(new MappingFunction(3)).forEach(new ActionConsumer(1, epg_maps));
    }

    public static void refreshGuide(Live live, String target) throws Exception {
        // The cache file is named after the last path segment of the target URI.
        File file = e_2.getEpgFile(Uri.parse(target).getLastPathSegment());
        // a file modified today and within the last six hours is reused
        boolean fresh = false;
        if (e_2.hasContent(file)) {
            Calendar modified = Calendar.getInstance();
            modified.setTimeInMillis(file.lastModified());
            fresh = modified.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) && System.currentTimeMillis() - file.lastModified() <= TimeUnit.HOURS.toMillis(6);
        }
        if (!fresh) {
            Download task = new Download(target, file);
            // Targets starting with file are never fetched; the cache file is loaded as it stands.
            if (!target.startsWith("file")) {
                try {
                    Response response = OkHttp.client().newCall(new Request.Builder().url(target).tag(target).build()).execute();
                    try {
                        e_2.prepareFile(file);
                        // Content-Length defaults to "1" when the header is missing, so the size
                        // passed to write is 1 rather than absent.
                        task.write(response.body().byteStream(), Double.parseDouble(response.header("Content-Length", "1")));
                        App.post(new DownloadEvent(task));
                    } catch (Throwable throwable) {
                        // On failure the response is closed and any close error is attached as
                        // suppressed; the original throwable then goes on to the outer catch.
                        if (response != null) {
                            try {
                                response.close();
                            } catch (Throwable ed) {
                                throwable.addSuppressed(ed);
                            }
                        }
                        throw throwable;
                    }
                    response.close();
                } catch (Exception e) {
                    // A failed download is reported as an event and not rethrown, so loading
                    // continues with whatever cache file exists.
                    App.post(new DownloadEvent(task, e));
                }
            }
        }
        if (file.getName().endsWith(".gz")) {
            // Every ".gz" in the name is removed, e.g. "guide.xml.gz" becomes "guide.xml".
            // Extraction happens when the archive was not reused as fresh, or that file does not yet exist.
            File unzipped = e_2.getEpgFile(file.getName().replace(".gz", ""));
            if (!fresh || !unzipped.exists()) {
                Gzip.extract(file, unzipped);
            }
            loadGuide(live, unzipped);
            return;
        }
        loadGuide(live, file);
    }
}
