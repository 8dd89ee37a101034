// Stand-in for Material's Slider: only the active thumb index (-1 = none).
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

public class Slider extends View {
    public int activeThumbIndex = -1;

    public Slider(Context context) {
        super(context);
    }

    public void setActiveThumbIndex(int index) {
        activeThumbIndex = index;
    }
}
