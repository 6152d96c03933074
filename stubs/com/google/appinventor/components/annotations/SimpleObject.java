package com.google.appinventor.components.annotations;

/** Stand-in for the App Inventor runtime: marks a component part for the designer. */
public @interface SimpleObject {
    /**
     * No default here, unlike App Inventor's.
     */
    boolean external();
}
