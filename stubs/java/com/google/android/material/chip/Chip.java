// Stand-in for Material's Chip: only the members this app calls.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.internal.h_2;

public class Chip extends CheckBox {
    // The app's own checked-change listener.
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    // The internal listener, set while the chip is in a group.
    public h_2 onCheckedChangeListenerInternal;

    public Chip(Context context) {
        super(context);
    }
}
