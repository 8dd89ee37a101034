/*
 * Robolectric tests that drive TaskRunnable kinds and animation helpers on the main looper, moving
 * time forward by hand with idle. They cover springs run frame by frame, a side sheet settle loop,
 * activity recreation, process lifecycle events, hiding a fragment and loading an emoji font.
 * loadEmoji and FontProvider share only the static fontFile and fontCode, so loadEmoji sets both
 * before the provider is queried.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.FontRequest;
import android.view.View;
import android.widget.FrameLayout;
import androidx.emoji2.text.n_2;
import androidx.fragment.app.O_2;
import androidx.fragment.app.a_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.m_2;
import anim.PhysicsAnimation;
import anim.Spring;
import app.tv.adapter.ActionConsumer;
import com.google.android.material.sidesheet.SideSheetBehavior;
import drag.DragHelper;
import fontload.FontLoadCallback;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import sheet.SheetSettler;
import spider.SpiderOwner;
import vod.VodFragment;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTasksTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Moves the main looper clock forward by ms and runs every task that falls due in that span.
     */
    private static void idle(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    // One frame per 16 ms of looper time (unpaused, Robolectric runs all frames at once).
    private static void paced() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Steps 16 ms at a time while the animation runs. Because n++ comes after the running check,
     * an animation that stops after one frame returns 1, while one still running at the cap
     * returns max + 1 (a cap of 10 gives 11).
     */
    private static int frames(PhysicsAnimation a, int max) {
        int n = 0;
        while (a.running && n++ < max) idle(16);
        return n;
    }

    /**
     * Paces frames first, then starts a spring on translationX that the tests expect to come to
     * rest at 100.
     */
    private PhysicsAnimation start(View view, double damping) {
        paced();
        PhysicsAnimation a = new PhysicsAnimation(view, View.TRANSLATION_X, new Spring(200, damping, 100));
        a.start();
        return a;
    }

    @Test
    public void springRunsFrameByFrameToRestInEachDampingRegime() {
        // Runs under-damped, critically damped and over-damped springs (0.5, 1, 2), each on a
        // fresh view.
        for (double damping : new double[] {0.5, 1, 2}) {
            View view = new View(ctx);
            PhysicsAnimation a = start(view, damping);
            float max = 0;
            int n = 0;
            while (a.running && n++ < 500) {
                idle(16);
                max = Math.max(max, view.getTranslationX());
            }
            // More than 10 frames shows the motion was spread over frames; reaching the 500 cap
            // leaves n at 501 and fails this check.
            assertTrue(n > 10 && n < 500);
            assertEquals(100f, view.getTranslationX(), 0f);
            assertEquals(damping < 1, max > 100.5f); // only under-damped overshoots
        }
        // No frame is posted once no animation is left.
        assertTrue(PhysicsAnimation.getScheduler().animations.isEmpty());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void newFinalPositionMidWayAndSkipToEnd() {
        View view = new View(ctx);
        PhysicsAnimation a = start(view, 1);
        frames(a, 5);
        // Retargets after five frames; the same animation keeps running and must come to rest at
        // -50.
        a.pendingPosition = -50;
        frames(a, 500);
        assertEquals(-50f, view.getTranslationX(), 0f);
        a = start(view, 1);
        frames(a, 3);
        a.skipToEnd = true;
        // Skipping midway must finish on the very next frame, which frames reports as 1, and land
        // on 100.
        assertEquals(1, frames(a, 10));
        assertEquals(100f, view.getTranslationX(), 0f);
    }

    @Test
    public void settleLoopRunsUntilTheDragHelperStops() {
        // Lays out a 100-pixel sheet at left 0, then has the drag helper settle it to left 300.
        paced();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View sheet = new View(activity);
        root.addView(sheet, 100, 100);
        activity.setContentView(root);
        idle(100);
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.i = new DragHelper(sheet);
        behavior.i.settleTo(300, 0);
        // h starts at 2, and settle(3) passes the value h must hold once the drag helper stops.
        behavior.h = 2;
        SheetSettler settler = new SheetSettler(behavior, sheet);
        settler.settle(3);
        idle(100);
        // After 100 ms the sheet is midway and h is still 2, so h changes only at the end.
        assertTrue(settler.scheduled && behavior.h == 2 && sheet.getLeft() > 0 && sheet.getLeft() < 300);
        for (int i = 0; i < 100 && settler.scheduled; i++) idle(16);
        assertEquals(3, behavior.h);
        assertEquals(300, sheet.getLeft());
    }

    @Test
    public void recreateMakesANewActivityUnlessFinishing() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        Activity first = c.get();
        new TaskRunnable(16, first).run();
        idle(100);
        Activity second = c.get();
        assertNotSame(first, second);
        second.finish();
        new TaskRunnable(16, second).run();
        idle(100);
        assertSame(second, c.get());
    }

    @Test
    public void processLifecycleSendsPauseThenStopOnceNothingIsResumed() {
        // With b at 1, kind 19 sends nothing; once b is 0 it sends ON_PAUSE then ON_STOP, in that
        // order, and sets both c and d.
        D_2 owner = new D_2();
        List<m_2> events = new ArrayList<>();
        owner.f.observers.add(events::add);
        owner.b = 1;
        new TaskRunnable(19, owner).run();
        assertTrue(events.isEmpty());
        owner.b = 0;
        new TaskRunnable(19, owner).run();
        assertEquals(List.of(m_2.ON_PAUSE, m_2.ON_STOP), events);
        assertTrue(owner.c && owner.d);
    }

    @Test
    public void fragmentHidesOnlyThroughItsOwnManager() {
        // mine gets tx.q as its s, so hiding it through tx succeeds once committed; other gets a
        // separate O_2 and is refused.
        a_2 tx = new a_2(new O_2());
        VodFragment mine = new VodFragment(), other = new VodFragment();
        mine.s = tx.q;
        new ActionConsumer(13, tx).accept(mine);
        tx.commit();
        assertTrue(mine.hidden);
        other.s = new O_2();
        Exception e = assertThrows(IllegalStateException.class, () -> new ActionConsumer(13, tx).accept(other));
        assertTrue(e.getMessage().startsWith("Cannot hide Fragment attached to a different FragmentManager"));
        assertTrue(tx.ops.isEmpty());
    }

    /**
     * These are static because Robolectric creates the FontProvider instance itself, so loadEmoji
     * can reach it only through class fields.
     */
    static File fontFile;
    static int fontCode;

    // The font provider of the FontRequest: one font of result code fontCode, opened from fontFile.
    public static class FontProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }
        /**
         * Always returns one row; a nonzero fontCode makes the loader report a failed fetch with
         * that code.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "result_code"});
            cursor.addRow(new Object[] {1, fontCode});
            return cursor;
        }
        /**
         * ParcelFileDescriptor.open throws FileNotFoundException when fontFile is absent, which
         * the loader reports as "Unable to open file."
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(fontFile, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) {
            return null;
        }
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // Runs kind 17 through the font provider, for a result of this code whose file holds these bytes (null: no file).
    private Object loadEmoji(int code, byte[] font) throws Exception {
        fontCode = code;
        fontFile = new File(ctx.getCacheDir(), "emoji.ttf");
        // Deleting first means a null font leaves no file at all, rather than one written by an
        // earlier call.
        fontFile.delete();
        if (font != null) Files.write(fontFile.toPath(), font);
        // The same cert goes into the package signature and into the FontRequest, so the request's
        // certificate matches the installed package.
        byte[] cert = {1, 2, 3};
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "fonts.provider";
        pkg.signatures = new Signature[] {new Signature(cert)};
        ProviderInfo info = new ProviderInfo();
        info.authority = "fonts.test";
        info.name = FontProvider.class.getName();
        pkg.providers = new ProviderInfo[] {info};
        shadowOf(ctx.getPackageManager()).installPackage(pkg);
        Robolectric.setupContentProvider(FontProvider.class, info.authority);
        List<Object> out = new ArrayList<>();
        n_2 loader = new n_2(ctx, new FontRequest(info.authority, pkg.packageName, "emoji", List.of(List.of(cert))));
        // Each outcome appends one entry: the repo on success, or the failure message otherwise.
        loader.h = new FontLoadCallback() {
            public void onLoaded(SpiderOwner repo) {
                out.add(repo);
            }
            public void onFailed(Throwable t) {
                out.add(t.getMessage());
            }
        };
        // Runs kind 17 synchronously; afterwards the loader must have dropped its callback and
        // reported exactly one outcome.
        new TaskRunnable(17, loader).run();
        assertNull(loader.h);
        assertEquals(1, out.size());
        return out.get(0);
    }

    // An OpenType file with one 'meta' table (at 28) holding one entry (Emji: 'mapTag') of 4 bytes.
    private static byte[] font(int mapTag) {
        // ByteBuffer writes big-endian, as OpenType does. A 12-byte header and one 16-byte record
        // put the table at 28, and the entry's offset of 28 from there lands on byte 56, where 42
        // fills the last 4 of the 60 bytes.
        return ByteBuffer.allocate(60).putInt(0x00010000).putShort((short) 1).putShort((short) 0).putInt(0)
                .putInt(0x6D657461).putInt(0).putInt(28).putInt(32).putInt(1).putInt(0).putInt(0).putInt(1)
                .putInt(mapTag).putInt(28).putInt(4).putInt(42).array();
    }

    @Test
    public void emojiFontLoadsOrFails() throws Exception {
        // A valid file gives a repo with a typeface whose metadata starts with the 42 at byte 56.
        // Result code 2, a missing file and a map tag of 0 each fail with their own message.
        SpiderOwner repo = (SpiderOwner) loadEmoji(0, font(0x456D6A69));
        assertEquals(42, repo.metadata.getInt(0));
        assertNotNull(repo.typeface);
        assertEquals("fetchFonts result is not OK. (2)", loadEmoji(2, font(0x456D6A69)));
        assertEquals("Unable to open file.", loadEmoji(0, null));
        assertEquals("Cannot read metadata.", loadEmoji(0, font(0)));
    }
}
