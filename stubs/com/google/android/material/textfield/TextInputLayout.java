// Stand-in for Material's TextInputLayout: a frame holding its edit text e.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

public class TextInputLayout extends FrameLayout {
    public final EditText e;

    public TextInputLayout(Context context) {
        super(context);
        e = new EditText(context);
        addView(e);
    }
}
