/*
 * Drives the app's activities under Robolectric: a VIEW intent opening an M3U file or a web URL,
 * the setting, file-list and custom-setting screens, the VOD filter and the microphone view.
 * Checks cover the shared live config holder `instance` and the activity each flow starts. A
 * shared M3U fixture is written to the cache directory. Loading finishes asynchronously, so await
 * polls while idling the main looper. setUp clears the holder before each test so earlier state
 * cannot leak in.
 */
package app.tv.adapter;

import static config.LiveConfigHolder.instance;
import static org.junit.Assert.*;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.*;
import app.dispatch.TaskRunnable;
import com.bumptech.glide.e_2;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.CustomMic;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenActionsTest {

    /**
     * Granted before every test. The file test later denies it to reach the finishing path.
     */
    static final String PERM = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * The header points the guide at g.xml. The three entries fall in groups N, N and K. Only the
     * first carries tvg-id, tvg-name and logo, and its display name "A, 1" keeps the comma that
     * follows the first one.
     */
    static final String M3U = "#EXTM3U x-tvg-url=\"file:///g.xml\"\n#EXTINF:-1 tvg-id=\"a1\" tvg-name=\"A\" tvg-logo=\"l\" group-title=\"N\",A, 1\nu\n"
            + "#EXTINF:-1 group-title=\"N\",B\nb\n#EXTINF:-1 group-title=\"K\",C\nc\n";

    @Before
    public void setUp() {
        instance.clear();
        app().grantPermissions(PERM);
    }

    static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    static Intent started() {
        return app().getNextStartedActivity();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
     * round so posted callbacks run. The final assertion turns a timeout into a failure.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * setup runs the activity through create, start and resume with the given VIEW intent.
     */
    static void view(String uri) {
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup();
    }

    /**
     * Each call overwrites the same cache file with the fixture.
     */
    static File m3u() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tv.m3u");
        Files.writeString(file.toPath(), M3U);
        return file;
    }

    @Test
    public void viewM3u() throws Exception {
        // Start and stop both equal the current time, so the programme falls at the moment the
        // guide is looked up for channel a1.
        String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss Z").format(new Date());
        // Written to the path e_2.getEpgFile gives for "g.xml", the file name the fixture's header
        // refers to.
        Files.writeString(e_2.getEpgFile("g.xml").toPath(), "<tv><programme start=\"" + now + "\" stop=\"" + now
                + "\" channel=\"a1\"><title>News</title></programme></tv>");
        view("file://" + m3u());
        await(() -> instance.live != null);
        var groups = instance.live.getGroups();
        var a = groups.get(0).getChannel().get(0);
        // Guide data arrives after the live list itself, so a second wait is needed before reading
        // the programme title.
        await(() -> a.getData() != null);
        assertEquals("News", a.getData().getList().get(0).getTitle());
        // Groups keep first-seen order (N, then K), N holds two channels, and the first channel
        // keeps every parsed attribute.
        assertEquals(List.of("N", "K", 2, "a1", "A", "l", "A, 1", "u"), List.of(groups.get(0).getName(), groups.get(1).getName(),
                groups.get(0).getChannel().size(), a.getTvgId(), a.getTvgName(), a.getLogo(), a.getName(), a.getUrl()));
        assertEquals(LiveActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void viewM3uWithoutGuide() throws Exception {
        File file = m3u();
        // The guide now names a file that does not exist. The fixed sleep and idle give that load
        // time to fail before the test checks that no toast appeared.
        Files.writeString(file.toPath(), M3U.replace("g.xml", "none.xml"));
        view("file://" + file);
        await(() -> instance.live != null);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(2, LiveActivity.class.getName()), List.of(instance.live.getGroups().size(), started().getComponent().getClassName()));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void viewVideo() {
        view("http://h/v");
        var intent = started();
        assertEquals(List.of(VideoActivity.class.getName(), "http://h/v"), List.of(intent.getComponent().getClassName(), intent.getStringExtra("url")));
    }

    @Test
    public void setting() throws Exception {
        String url = "file:/" + m3u();
        Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("url", url)).setup();
        // assertSame means Config.find must hand back the very instance the activity stored for
        // this URL and type 1.
        assertSame(Config.find(url, 1), instance.config);
        await(() -> instance.live != null);
    }

    @Test
    public void file() throws Exception {
        var root = Environment.getExternalStorageDirectory();
        // Created out of order; the activity is expected to list them sorted by name.
        for (String name : List.of("b.txt", "a.m3u")) new File(root, name).createNewFile();
        Activity file = Robolectric.buildActivity(FileActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) file.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(List.of("a.m3u", "b.txt"), List.of(list.getItemAtPosition(0), list.getItemAtPosition(1)));
        app().denyPermissions(PERM);
        file = Robolectric.buildActivity(FileActivity.class).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED. With permission denied, the screen is expected
        // to finish.
        file.onRequestPermissionsResult(16, new String[]{PERM}, new int[]{-1});
        assertTrue(file.isFinishing());
    }

    @Test
    public void settingCustom() {
        // Two configs are registered so the dialog list has more than one entry, and the second
        // becomes current.
        Config.find("http://x/a.m3u", 1);
        instance.config = Config.find("http://x/b.m3u", 1);
        Robolectric.buildActivity(SettingCustomActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView list = (GridView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Expected: dialog width 70% of the screen width, no dimming, one grid cell per known
        // config, and the current config preselected.
        assertEquals(List.of((int) (e_2.getScreenWidth() * 0.7f), 0f, Config.all.size(), Config.all.indexOf(instance.config)),
                List.of(dialog.getWindow().getAttributes().width, dialog.getWindow().getAttributes().dimAmount,
                        list.getCount(), list.getSelectedItemPosition()));
    }

    @Test
    public void vodFilter() {
        var vod = Robolectric.buildActivity(VodActivity.class).setup().get();
        var seen = new ArrayList<>();
        // The controller callback and the adapter observer both write into seen, so one list
        // records their combined order.
        vod.getController().callback = seen::add;
        vod.filterBinding.adapter.observers.add((start, count) -> seen.add(start + "+" + count));
        vod.filterBinding.items.addAll(List.of("area", "year"));
        var type = new Class();
        new ActionConsumer(12, vod).accept(type);
        type.setFilter(false);
        new ActionConsumer(12, vod).accept(type);
        new TaskRunnable(23, vod.filterBinding).run();
        // Expected: one callback value true, then two change notifications each covering both
        // filter items (start 0, count 2).
        assertEquals(List.of(true, "0+2", "0+2"), seen);
    }

    @Test
    public void mic() {
        var activity = Robolectric.buildActivity(VodActivity.class).setup().get();
        var mic = new CustomMic(activity);
        activity.setContentView(mic);
        // A null input is enough to start listening. The recognizer gets a RECOGNIZE_SPEECH
        // intent, and the view ends up focused and activated.
        new ActionConsumer(9, mic).accept(null);
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", ((ShadowSpeechRecognizer) Shadow.extract(mic.recognizer)).getLastRecognizerIntent().getAction());
        assertTrue(mic.isFocused() && mic.isActivated());
    }
}
