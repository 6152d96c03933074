package com.google.appinventor.components.runtime;

/** Stand-in for the App Inventor runtime: marks a component of a form. */
public interface Component {
}
