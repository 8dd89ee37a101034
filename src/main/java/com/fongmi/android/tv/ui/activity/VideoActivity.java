/*
 * Plays the URL from its "url" extra. onCreate hands the URL to a PlayerManager and shows a
 * CustomSeekView bound to that player. refreshPosition redraws the view, and resetSeek clears the
 * pending seek.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fongmi.android.tv.ui.custom.CustomSeekView;

import player.PlayerManager;

public class VideoActivity extends Activity {

    public final PlayerManager player = new PlayerManager();
    /**
     * resetSeek swaps in a new Seek rather than zeroing fields, so anyone holding the old one
     * keeps its values.
     */
    public Seek seekState = new Seek();
    private CustomSeekView seek;

    // The pending relative seek (ms): offset on this screen, skip on the cast screen.
    public static class Seek {
        public long offset, skip;
    }

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Null when the activity is started without the extra.
        player.url = getIntent().getStringExtra("url");
        seek = new CustomSeekView(this);
        // The view reads this player on each refresh, so it is set before any refreshPosition
        // call.
        seek.player = player;
        setContentView(seek);
    }

    public void refreshPosition() {
        seek.refresh();
    }

    public void resetSeek() {
        seekState = new Seek();
    }
}
