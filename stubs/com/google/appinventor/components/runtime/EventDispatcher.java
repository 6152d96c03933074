package com.google.appinventor.components.runtime;

import java.util.ArrayList;

/** Stand-in for the App Inventor runtime: hands a component's events to the forms that handle them. */
public final class EventDispatcher {
    /** Each registration is {form, componentName, eventName}. */
    private static final ArrayList<Object[]> registrations = new ArrayList<>();

    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        registrations.add(new Object[] {form, componentName, eventName});
    }

    /** Returns whether a handler ran. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        for (Object[] registration : registrations) {
            if (registration[2].equals(eventName)) {
                handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
            }
        }
        return handled;
    }
}
