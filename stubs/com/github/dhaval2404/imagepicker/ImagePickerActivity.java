// Replacement for the image picker library, which no registry serves: own code, from this app's calls.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asks Android for the picture (see ImagePicker) and hands the processed file back to the caller,
 * or RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent pick;
        // With neither cameraOnly nor galleryOnly set, this stub starts Android's chooser; the
        // real library first shows its own dialog for choosing camera or gallery.
        if (!getIntent().hasExtra(ImagePicker.EXTRA_CAMERA_ONLY)) {
            pick = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        } else {
            pick = getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA_ONLY, false) ? camera : gallery;
        }
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Failures end in RESULT_CANCELED here, whereas the real library reports them with
        // ImagePicker.RESULT_ERROR and an error message.
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null) {
            try {
                setResult(RESULT_OK, new Intent().setData(save(read(data))));
            } catch (IOException | RuntimeException e) {
                // The picture could not be read or written: the caller gets RESULT_CANCELED.
            }
        }
        finish();
    }

    /** The gallery answers with a Uri, the camera without one with a small Bitmap in "data". */
    private Bitmap read(Intent data) throws IOException {
        if (data.getData() == null) {
            return (Bitmap) data.getExtras().get("data");
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private Uri save(Bitmap picture) throws IOException {
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth > 0 && maxHeight > 0 && (picture.getWidth() > maxWidth || picture.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / picture.getWidth(), (float) maxHeight / picture.getHeight());
            picture = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale),
                    Math.round(picture.getHeight() * scale), true);
        }
        int maxBytes = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_KB, 0) * 1024;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            picture.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (maxBytes > 0 && bytes.size() > maxBytes && quality > 0);

        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return Uri.fromFile(file);
    }
}
