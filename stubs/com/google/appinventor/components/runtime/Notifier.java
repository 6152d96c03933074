package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Toast;

/** Stand-in for the App Inventor runtime: alerts as toasts, and dialogs whose answers are events. */
public class Notifier extends AndroidNonvisibleComponent {
    private int length = Toast.LENGTH_LONG;
    private int backgroundColor = Color.DKGRAY;

    public Notifier(ComponentContainer container) {
        super(container.$form());
    }

    /** 0 is short and 1 long, as Toast counts them. */
    public void NotifierLength(int length) {
        this.length = length;
    }

    public void BackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * Ignores BackgroundColor, which App Inventor's Notifier applies to alerts rather than
     * dialogs.
     */
    public void ShowAlert(String notice) {
        Toast.makeText(form, notice, length).show();
    }

    /**
     * Here cancelable adds no Cancel button and raises no ChoosingCanceled, unlike App Inventor's
     * Notifier.
     */
    public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
        show(dialog(message, title, cancelable)
                .setPositiveButton(button1Text, (d, which) -> EventDispatcher.dispatchEvent(this, "AfterChoosing", button1Text))
                .setNegativeButton(button2Text, (d, which) -> EventDispatcher.dispatchEvent(this, "AfterChoosing", button2Text)));
    }

    /** A cancelable dialog has a Cancel button that only closes it. */
    public void ShowTextDialog(String message, String title, boolean cancelable) {
        EditText input = new EditText(form);
        AlertDialog.Builder builder = dialog(message, title, cancelable).setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> EventDispatcher.dispatchEvent(this, "AfterTextInput", input.getText().toString()));
        show(cancelable ? builder.setNegativeButton(android.R.string.cancel, null) : builder);
    }

    /** A dark dialog theme keeps the text readable on the dark background. */
    private AlertDialog.Builder dialog(String message, String title, boolean cancelable) {
        return new AlertDialog.Builder(form, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage(message).setTitle(title).setCancelable(cancelable);
    }

    private void show(AlertDialog.Builder builder) {
        AlertDialog alert = builder.show();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
}
