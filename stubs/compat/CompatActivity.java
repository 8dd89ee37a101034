// Stand-in for AppCompat's activity base: the framework Activity, with its keys dispatched through e_2.
package compat;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.e_2;

import M.j_2;

public class CompatActivity extends Activity implements j_2 {

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        if (e_2.dispatchUnhandledKeyEvent(decorView, event)) return true;
        return e_2.dispatchKeyEvent(this, decorView, this, event);
    }
}
