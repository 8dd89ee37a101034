// Stand-in for the Material alert dialog: the framework Dialog.
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class AlertDialogBuilder extends Dialog {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
