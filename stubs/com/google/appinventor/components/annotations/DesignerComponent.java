package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/** Stand-in for the App Inventor runtime: marks a component part for the designer. */
public @interface DesignerComponent {
    /**
     * The elements here lack App Inventor's defaults.
     */
    int version();
    String description();
    ComponentCategory category();
    boolean nonVisible();
    String iconName();
}
