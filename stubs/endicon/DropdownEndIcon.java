// Stand-in for Material's dropdown end icon delegate: the icon looks expanded while the popup shows.
package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownEndIcon {
    public final AutoCompleteTextView autoComplete;
    public boolean expanded;
    private final View icon;

    public DropdownEndIcon(AutoCompleteTextView autoComplete, View icon) {
        this.autoComplete = autoComplete;
        this.icon = icon;
    }

    public void setExpanded(boolean checked) {
        icon.setActivated(checked);
    }
}
