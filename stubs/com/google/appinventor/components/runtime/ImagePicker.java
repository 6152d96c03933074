package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.provider.MediaStore;

/** Stand-in for the App Inventor runtime: a button that asks the system for an image. */
public class ImagePicker extends Button {
    private String selection = "";

    public ImagePicker(ComponentContainer container) {
        super(container);
    }

    @Override
    public void Click() {
        form.picker = this;
        form.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    void resultReturned(Intent data) {
        selection = data.getData().toString();
        EventDispatcher.dispatchEvent(this, "AfterPicking");
    }

    /** The URI of the picked image. */
    public String Selection() {
        return selection;
    }
}
