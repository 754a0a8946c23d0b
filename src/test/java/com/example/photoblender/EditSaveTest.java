/*
 * Robolectric tests of the edit-and-save flow. The blender screen captures its card to a file, the
 * editor draws on it and saves, and the screen then copies the result into the media store,
 * records its Uri in the "MyAlbums" preferences and opens the result screen. A test content
 * provider under the "media" authority records the inserted values and the bytes written to it,
 * and can be set to fail inserts.
 */
package com.example.photoblender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.photoblender.Activities.PhotoBlender_Activity;
import com.example.photoblender.Activities.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditSaveTest {
    private PhotoBlender_Activity screen;

    @Before
    public void start() throws Exception {
        screen = Start.<PhotoBlender_Activity>launch(new Intent()).get();
        // The provider is registered for "media" so the screen's MediaStore insert reaches it.
        // failInserts is static, so it is reset for each test.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MediaProvider.failInserts = false;
    }

    /**
     * Returns the recorded Uris joined by commas, or an empty string when none has been recorded.
     */
    private String albums() {
        return screen.getSharedPreferences("MyAlbums", Context.MODE_PRIVATE).getString("imageUris", "");
    }

    @Test
    public void editedCardIsCopiedToTheGalleryRecordedAndShown() throws Exception {
        // Both image views are given content so that the captured card has something to show.
        screen.onBackgroundClick(R.drawable.s1);
        ((ImageView) screen.findViewById(R.id.overlay_image_view)).setImageResource(R.drawable.s2);
        screen.findViewById(R.id.edit_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Edit is started for a result with code 100. Its IMAGE_URI extra names a file holding the
        // card at the size of cardview.
        assertEquals(100, started.requestCode);
        Bitmap card = BitmapFactory.decodeFile(Uri.parse(started.intent.getStringExtra("IMAGE_URI")).getPath());
        assertEquals(screen.findViewById(R.id.cardview).getWidth(), card.getWidth());
        assertEquals(screen.findViewById(R.id.cardview).getHeight(), card.getHeight());

        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View drawing = ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getDrawingView$photoeditor_release();
        float y = drawing.getHeight() / 2f;
        // Draws a horizontal stroke at mid-height from 5 pixels in on each side, so it passes
        // through the centre pixel checked below.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, drawing.getWidth() - 5, y, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, drawing.getWidth() - 5, y, 0));
        editor.findViewById(R.id.imgSave).performClick();
        // Saving is asynchronous, so the test waits until the success callback has finished the
        // editor.
        Screens.idleUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent edited = shadowOf(editor).getResultIntent();
        Bitmap saved = BitmapFactory.decodeFile(edited.getData().getPath());
        int stroke = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The centre is near black after the stroke, so the saved file holds the drawing and not
        // just the card.
        assertTrue(Color.red(stroke) + Color.green(stroke) + Color.blue(stroke) < 60);

        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, edited);
        // The media store receives exactly the editor's bytes, and the insert asks for the
        // Pictures/PhotoBlender folder.
        assertArrayEquals(Files.readAllBytes(new File(edited.getData().getPath()).toPath()),
                Files.readAllBytes(MediaProvider.written.toPath()));
        assertEquals("Pictures/PhotoBlender", MediaProvider.inserted.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // After one save the record is just that Uri, with no separator.
        assertEquals(edited.getData().toString(), albums());
        // The screen then starts ResultActivity, whose image view loads the Uri it was given.
        Intent shown = shadowOf(screen).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shown).setup().get();
        assertNotNull(((ImageView) result.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void failedGalleryInsertIsToldAndTheUrisAreStillRecorded() throws Exception {
        // Every insert fails in this test.
        MediaProvider.failInserts = true;
        // Two rounds show how a second Uri is appended to the record.
        for (String name : new String[]{"aaa", "bbb"}) {
            screen.findViewById(R.id.edit_button).performClick();
            Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
            // Empty temp files are enough, because the failure comes from the insert and not from
            // the file.
            Uri edited = Uri.fromFile(File.createTempFile(name, ".jpg"));
            shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(edited));
        }
        assertEquals("Failed to save image to gallery", ShadowToast.getTextOfLatestToast());
        // Both Uris are still recorded, in order and joined by a comma.
        assertTrue(albums().matches("file:.*aaa.*\\.jpg,file:.*bbb.*\\.jpg"));
    }
}
