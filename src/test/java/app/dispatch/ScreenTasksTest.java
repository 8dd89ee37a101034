/*
 * Robolectric tests that run TaskRunnable kinds against screens, spider loaders, players and
 * popups. They log side effects in seen and check the exact sequence. Registering the test itself
 * on the default EventBus catches player events, and JUnit builds a fresh instance for each test
 * method, so seen starts empty every time.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.media.session.p_2;
import com.bumptech.glide.*;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.custom.*;
import com.github.catvod.crawler.Spider;
import control.*;
import crawler.CrawlerHandle;
import event.PlayerEvent;
import j$.util.concurrent.ConcurrentHashMap;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.greenrobot.eventbus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import player.*;
import spider.SpiderOwner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTasksTest {

    final List<Object> seen = new ArrayList<>();

    /**
     * Turns invalidateOptionsMenu into a visible title change so that kind 13's call can be
     * checked.
     */
    public static class Menu extends compat.CompatActivity {
        @Override
        public void invalidateOptionsMenu() {
            setTitle("menu");
        }
    }

    @Subscribe
    public void on(PlayerEvent event) {
        // Logs the key and type joined together, so type 5 for key k logs k5.
        seen.add(event.key + event.type);
    }

    static void run(int kind, Object target) {
        new TaskRunnable(kind, target).run();
    }

    /**
     * Logs its name, then throws; all four names being logged shows that one failing destroy does
     * not stop the rest.
     */
    Spider spider(String name) {
        return new Spider() {
            @Override
            public void destroy() throws Exception {
                seen.add(name);
                throw new Exception(name);
            }
        };
    }

    @Test
    public void bootLiveOff() {
        run(0, null);
        var intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Kind 0 leaves boot_live read back as false and starts LiveActivity with
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting from a non-activity
        // context.
        assertEquals(List.of("false", LiveActivity.class.getName(), Intent.FLAG_ACTIVITY_NEW_TASK),
                List.of(f_2.getString("boot_live", "true"), intent.getComponent().getClassName(), intent.getFlags()));
    }

    @Test
    public void spiders() {
        var jar = new SpiderOwner();
        jar.spiders.put("a", spider("a"));
        jar.spiders.put("b", spider("b"));
        CrawlerHandle handle = new CrawlerHandle(), js = new CrawlerHandle();
        var jsMap = new ConcurrentHashMap<String, Spider>();
        jsMap.put("c", spider("c"));
        js.spider = jsMap;
        var py = new p_2();
        py.b.put("d", spider("d"));
        handle.spider = jar;
        handle.next = js;
        handle.session = py;
        run(1, handle);
        // Kind 1 destroys the spiders in jar, js, then python order and empties each map.
        assertEquals(List.of("a", "b", "c", "d"), seen);
        assertTrue(jar.spiders.isEmpty() && jsMap.isEmpty() && py.b.isEmpty());
    }

    @Test
    public void smallTasks() {
        run(2, new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() {
                seen.add("closed");
            }
        });
        run(3, (work.DeferredTask) () -> seen.add("ran"));
        // Code 7 gives the "Error:" prefix and code 2 gives "Failed to load:".
        new ErrorToastRunnable(seen::add, new Exception("y"), 7).run();
        new ErrorToastRunnable(seen::add, new Exception("z"), 2).run();
        assertEquals(List.of("closed", "ran", "Error: y", "Failed to load: z"), seen);
        var menu = Robolectric.buildActivity(Menu.class).setup().get();
        run(13, menu);
        assertEquals("menu", menu.getTitle());
    }

    @Test
    public void playerTasks() {
        var a = Robolectric.buildActivity(CastActivity.class).setup().get();
        var cast = new CastSeekTask();
        var video = new VideoSeekTask();
        cast.activity = video.activity = a;
        // With no url the seek is not applied and skip stays 5000; once url is set, kind 25 moves
        // the player to 5000 and clears skip.
        cast.offset = a.seekState.skip = 5000;
        run(25, cast);
        assertEquals(5000, a.seekState.skip);
        a.player.url = "u";
        run(25, cast);
        assertEquals(List.of(0L, 5000L), List.of(a.seekState.skip, a.player.getPosition()));
        // Kinds 26 and 27 add the 60000 offset to the 5000 position, giving 65000, shown as 01:05
        // (1 min 5 s), and clear the offset.
        video.offset = a.seekState.offset = 60000;
        run(26, video);
        var view = new CustomSeekView(a);
        view.player = a.player;
        run(27, view);
        assertEquals(List.of(0L, 65000L, "01:05"), List.of(a.seekState.offset, a.player.getPosition(), view.getText().toString()));
        var title = new CustomTitleView(a);
        title.locked = true;
        run(28, title);
        var holder = new PlayerHolder();
        // The first run gets a holder with no player; the second releases the player, clearing its
        // url, and empties the holder.
        run(6, holder);
        holder.player = a.player;
        run(6, holder);
        assertTrue(!title.locked && holder.player == null && a.player.url == null);
        EventBus.getDefault().register(this);
        // Kind 7 posts a PlayerEvent of type 5 for this player's key.
        run(7, a.player);
        EventBus.getDefault().unregister(this);
        var listener = new Listener();
        listener.items.add(() -> seen.add(1));
        listener.items.add(() -> seen.add(2));
        run(8, listener);
        assertEquals(List.of(a.player.key + 5, 1, 2), seen);
    }

    @Test
    public void popupOnce() {
        Robolectric.buildActivity(VideoActivity.class).setup();
        var owner = new PopupOwner();
        owner.view = new PopupView(RuntimeEnvironment.getApplication());
        run(29, owner);
        Dialog dialog = owner.view.dialog.dialog;
        // A second run reuses the same dialog and shows nothing new.
        run(29, owner);
        var at = dialog.getWindow().getAttributes();
        // The dialog spans 80% of the screen width with no dimming.
        assertEquals(List.of(dialog, 1, (int) (e_2.getScreenWidth() * 0.8f), 0f),
                List.of(owner.view.dialog.dialog, ShadowDialog.getShownDialogs().size(), at.width, at.dimAmount));
    }
}
