// Stand-in for AppCompat's dialog: the framework Dialog, with its keys dispatched through e_2.
package compat;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.bumptech.glide.e_2;

import M.j_2;

public class CompatDialog extends Dialog implements j_2 {

    public CompatDialog(Context context) {
        super(context);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return e_2.dispatchKeyEvent(this, getWindow().getDecorView(), this, event);
    }
}
