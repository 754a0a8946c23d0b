// Replacement for the image picker library, which no registry serves: own code, from this app's calls.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * The picker's builder. ImagePickerActivity hands the picking to Android (the camera, the gallery,
 * or a chooser of both), then scales the picture down to fit maxResultSize, compresses it to JPEG
 * of at most compress KB, writes it to a file of the app and returns that file's Uri as the
 * result's data. crop() is accepted but offers no crop screen: the picture is kept whole.
 */
public class ImagePicker {
    static final String EXTRA_CAMERA_ONLY = "cameraOnly";
    static final String EXTRA_MAX_KB = "maxKb";
    static final String EXTRA_MAX_WIDTH = "maxWidth";
    static final String EXTRA_MAX_HEIGHT = "maxHeight";

    private final Activity activity;
    private final Intent intent;

    private ImagePicker(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, ImagePickerActivity.class);
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker crop() {
        return this;
    }

    public ImagePicker cameraOnly() {
        intent.putExtra(EXTRA_CAMERA_ONLY, true);
        return this;
    }

    public ImagePicker galleryOnly() {
        intent.putExtra(EXTRA_CAMERA_ONLY, false);
        return this;
    }

    public ImagePicker compress(int maxSizeKb) {
        intent.putExtra(EXTRA_MAX_KB, maxSizeKb);
        return this;
    }

    public ImagePicker maxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_WIDTH, width).putExtra(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
