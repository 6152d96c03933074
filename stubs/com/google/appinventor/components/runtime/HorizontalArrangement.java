package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for the App Inventor runtime: a row of components. */
public class HorizontalArrangement extends LinearLayout implements Component, ComponentContainer {
    private final Form form;

    public HorizontalArrangement(ComponentContainer container) {
        super(container.$form());
        form = container.$form();
        container.$add(this);
    }

    @Override
    public Form $form() {
        return form;
    }

    @Override
    public void $add(View view) {
        addView(view);
    }

    public void BackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** 1 is left, 2 right and 3 centre. */
    public void AlignHorizontal(int alignment) {
        // Any value other than 2 or 3 aligns left in this stub, while App Inventor reports an
        // error for an unknown alignment.
        setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    public boolean Visible() {
        return getVisibility() == VISIBLE;
    }

    public void Visible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
