// Stand-in for AppCompat's dialog: the framework Dialog.
package compat;

import android.app.Dialog;
import android.content.Context;

public class CompatDialog extends Dialog {

    public CompatDialog(Context context) {
        super(context);
    }
}
