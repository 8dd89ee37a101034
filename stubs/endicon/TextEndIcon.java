// Stand-in for Material's clear-text end icon delegate: shows or hides the end icon view.
package endicon;

import android.view.View;

public class TextEndIcon {
    private final View icon;

    public TextEndIcon(View icon) {
        this.icon = icon;
    }

    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
