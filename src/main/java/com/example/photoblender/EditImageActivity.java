/*
 * Opens the image named by the launch Intent in a PhotoEditor canvas with brush drawing switched
 * on, and offers undo, save and close. onCreate wires the three buttons. Save writes a JPEG
 * through the editor's asynchronous saveAsFile, and only its success callback returns the file to
 * the caller. A failed save leaves the screen open with a toast, so the user can try again.
 */
package com.example.photoblender;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;

/**
 * Editor for the captured card: the picture of extra "IMAGE_URI" is drawn on with the brush. Save
 * ends the screen with RESULT_OK and the saved file's Uri as data; close ends it with
 * RESULT_CANCELED.
 */
public class EditImageActivity extends AppCompatActivity {
    /**
     * Built in onCreate and used by the undo and save click handlers, which can only run after
     * onCreate.
     */
    private PhotoEditor photoEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);

        PhotoEditorView photoEditorView = findViewById(R.id.photoEditorView);
        photoEditorView.getSource().setImageURI(Uri.parse(getIntent().getStringExtra("IMAGE_URI")));
        photoEditor = new PhotoEditor.Builder(this, photoEditorView).build();
        // Brush mode is on from the start, so touches on the drawing view draw strokes at once
        // without choosing a tool.
        photoEditor.setBrushDrawingMode(true);

        findViewById(R.id.imgUndo).setOnClickListener(v -> photoEditor.undo());
        findViewById(R.id.imgSave).setOnClickListener(v -> saveImage());
        findViewById(R.id.imgClose).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void saveImage() {
        // getExternalFilesDir(null) is app-specific storage. mkdirs returns false when the folder
        // already exists, and that return value is ignored here.
        File folder = new File(getExternalFilesDir(null), "SavedImages");
        folder.mkdirs();
        // Each save gets a new file named from the current time in milliseconds, so earlier saves
        // are kept.
        File file = new File(folder, "EDIT_" + System.currentTimeMillis() + ".jpg");
        SaveSettings settings = new SaveSettings.Builder().setCompressFormat(Bitmap.CompressFormat.JPEG).build();
        photoEditor.saveAsFile(file.getAbsolutePath(), settings, new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                // RESULT_OK is only set here. The data is a file Uri of the path the library
                // reports, which the caller then reads back.
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(imagePath))));
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                // Neither a result nor finish happens here, so the screen stays open until a save
                // succeeds or close is pressed.
                Toast.makeText(EditImageActivity.this, "Failed to save image", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
