/*
 * A text view that shows its player's position as elapsed time.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TextView;

import player.PlayerManager;

public class CustomSeekView extends TextView {

    public PlayerManager player;

    public CustomSeekView(Context context) {
        super(context);
    }

    public void refresh() {
        // Position is in ms, so 75000 becomes 75 s and shows as 01:15; player must be set before
        // refresh.
        setText(DateUtils.formatElapsedTime(player.getPosition() / 1000));
    }
}
