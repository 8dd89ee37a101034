/*
 * Checks e_2's directional focus geometry against one fixed source rectangle in each of the four
 * directions, plus rejection of any other direction. It also sends one key event through an
 * activity and a CompatDialog with SDK_INT forced to 27. Both windows must record that event, and
 * the original SDK value is restored afterwards.
 */
package com.bumptech.glide;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import compat.CompatDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    /**
     * Spans 100 to 200 on both axes, so its centre is (150, 150).
     */
    private static final Rect SRC = new Rect(100, 100, 200, 200);

    @Test
    public void focusGeometryInEachDirection() {
        int[] dirs = {17, 33, 66, 130}; // left, up, right, down
        // near: in the beam, 50 away, centre 20 across; off: out of the beam, same side.
        Rect[] near = {new Rect(0, 120, 50, 220), new Rect(120, 0, 220, 50), new Rect(250, 120, 350, 220), new Rect(120, 250, 220, 350)};
        Rect[] off = {new Rect(0, 300, 90, 400), new Rect(300, 0, 400, 90), new Rect(210, 300, 300, 400), new Rect(300, 210, 400, 300)};
        for (int i = 0; i < 4; i++) {
            int d = dirs[i];
            // For left, near spans x 0 to 50, so the gap is 100 - 50 = 50. Its centre y is 170, 20
            // from the source's 150. The source compared with itself is never far enough.
            assertTrue(e_2.isFarEnough(d, SRC, near[i]) && !e_2.isFarEnough(d, SRC, SRC));
            assertEquals(50, e_2.getAxisGap(d, SRC, near[i]));
            assertEquals(20, e_2.getCenterDistance(d, SRC, near[i]));
            assertTrue(e_2.isInBeam(d, SRC, near[i]) && !e_2.isInBeam(d, SRC, off[i]));
            assertTrue(e_2.isBetterBeamCandidate(d, SRC, near[i], off[i]));
            assertFalse(e_2.isBetterBeamCandidate(d, SRC, off[i], near[i]));
        }
        // 1 is none of the four directions, so each helper throws.
        assertThrows(IllegalArgumentException.class, () -> e_2.isFarEnough(1, SRC, SRC));
        assertThrows(IllegalArgumentException.class, () -> e_2.getAxisGap(1, SRC, SRC));
        assertThrows(IllegalArgumentException.class, () -> e_2.isInBeam(1, SRC, SRC));
    }

    @Test
    public void keyEventReachesTheScreenAndTheDialogThroughTheKeyDispatch() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Integer> keys = new ArrayList<>();
        View field = new View(activity);
        field.setFocusableInTouchMode(true);
        field.setOnKeyListener((v, code, e) -> keys.add(code));
        activity.setContentView(field);
        // The focused field gets the activity's key events. Its listener returns true because
        // List.add returns true.
        field.requestFocus();
        CompatDialog dialog = new CompatDialog(activity);
        dialog.setOnKeyListener((d, code, e) -> !keys.add(-code)); // left unhandled
        dialog.show();
        ShadowLooper.idleMainLooper();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        int sdk = Build.VERSION.SDK_INT;
        // Restored in finally so later tests see the real SDK value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            // The field consumed the event, so the activity reports it handled. The dialog's
            // listener returned false, so the dialog does not.
            assertTrue(activity.dispatchKeyEvent(down));
            assertFalse(dialog.dispatchKeyEvent(down));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // 21 is KEYCODE_DPAD_LEFT, recorded once by the field and once, negated, by the dialog.
        assertEquals(List.of(21, -21), keys);
        // Both windows' keys went through the unhandled-key step, which marks their decor views.
        for (Window window : List.of(activity.getWindow(), dialog.getWindow())) {
            // The very same event object is expected under this tag on each decor view.
            assertSame(down, ((M.P_2) window.getDecorView().getTag(2131428209)).lastDispatchedPreViewKeyEvent.get());
        }
    }
}
