package com.google.appinventor.components.runtime;

import android.view.View;

/** Stand-in for the App Inventor runtime: a form or arrangement that holds components. */
public interface ComponentContainer {
    Form $form();

    /**
     * Here $add takes a View, not App Inventor's AndroidViewComponent.
     */
    void $add(View view);
}
