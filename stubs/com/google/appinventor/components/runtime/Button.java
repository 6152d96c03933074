package com.google.appinventor.components.runtime;

/** Stand-in for the App Inventor runtime: a button that raises Click. */
public class Button extends android.widget.Button implements Component {
    protected final Form form;

    /**
     * Here the component is the view itself; App Inventor's Button wraps one.
     */
    public Button(ComponentContainer container) {
        super(container.$form());
        form = container.$form();
        container.$add(this);
        setOnClickListener(view -> Click());
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    public void Text(String text) {
        setText(text);
    }

    public void BackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
