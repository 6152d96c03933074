package com.google.appinventor.components.common;

/** Stand-in for the App Inventor runtime: the designer's palette sections. */
public enum ComponentCategory {
    /**
     * Only EXTENSION here; App Inventor's enum also lists its built-in sections.
     */
    EXTENSION
}
