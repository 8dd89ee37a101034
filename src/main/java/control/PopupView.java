/*
 * A bare view that carries the DialogWrapper of its popup and a callback.
 */
package control;

import android.content.Context;
import android.view.View;

import support.DialogWrapper;

public class PopupView extends View {

    public DialogWrapper dialog;
    public Runnable callback;

    public PopupView(Context context) {
        super(context);
    }
}
