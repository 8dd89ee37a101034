/*
 * Wraps one CustomRecyclerView made for the given context; the list dialog uses it as its content
 * view.
 */
package binding;

import android.content.Context;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class ListBinding {

    public final CustomRecyclerView recycler;

    public ListBinding(Context context) {
        recycler = new CustomRecyclerView(context);
    }
}
