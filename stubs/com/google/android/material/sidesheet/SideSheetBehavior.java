// Stand-in for Material's SideSheetBehavior: the sheet state (2 = settling) and its drag helper.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;

import java.util.ArrayList;
import java.util.function.IntConsumer;

public class SideSheetBehavior<V extends View> {
    public DragHelper i;
    public int h;
    public final ArrayList<IntConsumer> callbacks = new ArrayList<>();

    public void w(int state) {
        if (h == state) return;
        h = state;
        for (IntConsumer c : callbacks) c.accept(state);
    }
}
