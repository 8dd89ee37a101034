/*
 * Starts the launcher activity under Robolectric and checks that App.instance is both the
 * activity's application and holds that activity. It then walks the decor view tree and writes
 * each view's class name to standard output, two spaces deeper per level, adding the text of any
 * TextView.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: App and the launcher activity created by Robolectric; prints the started screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsAppAndLauncher() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(App.instance, home.getApplication());
        assertSame(home, App.instance.activity);
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Only TextViews add their text, in quotes; other views print just the class name.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first: each child's whole subtree prints before its next sibling.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
