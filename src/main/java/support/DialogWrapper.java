/*
 * Builds a CompatDialog on App.instance.activity with the given content and places its window by
 * gravity; that activity must exist first.
 */
package support;

import android.view.View;

import com.fongmi.android.tv.App;

import compat.CompatDialog;

public class DialogWrapper {

    public final CompatDialog dialog;

    public DialogWrapper(View content, int gravity) {
        dialog = new CompatDialog(App.instance.activity);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(gravity);
    }
}
