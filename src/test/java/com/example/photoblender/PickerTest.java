/*
 * Drives PhotoBlender_Activity under Robolectric by clicking its buttons and carrying each picker
 * launch through the stubbed ImagePickerActivity. pick() walks a two-step chain: the screen starts
 * the picker, the picker starts Android's camera, gallery or chooser intent, the test answers that
 * intent, and the picker's result goes back to the screen. noisePicture() supplies the gallery
 * answers as real PNG files. The last test checks getRealPathFromURI on its own, with
 * MediaProvider registered under the "media" authority.
 */
package com.example.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.example.photoblender.Activities.PhotoBlender_Activity;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    private PhotoBlender_Activity screen;

    @Before
    public void start() throws Exception {
        // Each test gets a freshly launched screen, resolved through the manifest's launcher entry
        // by Start.launch.
        screen = Start.<PhotoBlender_Activity>launch(new Intent()).get();
    }

    /**
     * Runs the picker that the screen started for the request code, answers Android's intent with
     * the given result, and hands the picker's result back to the screen.
     */
    private Intent pick(int requestCode, String expectedAction, int resultCode, Intent answer) {
        // Takes the launch that the click queued; the request code ties it to the button, 101 for
        // the background buttons and 102 for the photos tab.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // setup() runs the picker's onCreate, which at once starts Android's intent, so that
        // intent can be read on the next line.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, started.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(expectedAction, system.intent.getAction());
        // This calls the picker's onActivityResult, which reads, scales, compresses and saves the
        // picture and then finishes.
        shadowOf(picker).receiveResult(system.intent, resultCode, answer);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the screen's onActivityResult, as Android
        // would once the picker finishes.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Null when the picker cancelled, because it then sets RESULT_CANCELED without an intent.
        return shadowOf(picker).getResultIntent();
    }

    private static Uri noisePicture(int width, int height) throws Exception {
        // Seed 1 makes the pixels the same on every run. Random noise compresses poorly, so the 1
        // MB check on the saved JPEG is not met trivially.
        int[] pixels = new Random(1).ints(width * height).toArray();
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void cameraPictureBecomesTheBackground() throws Exception {
        screen.findViewById(R.id.camera_background).performClick();
        Bitmap photo = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // The camera's answer has no Uri, only a Bitmap in "data", so the picker takes that path;
        // the result is still a file Uri because the picker writes its own file.
        Uri result = pick(101, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, new Intent().putExtra("data", photo)).getData();
        assertEquals("file", result.getScheme());
        ImageView background = screen.findViewById(R.id.image_view);
        // The background can appear only after posted work runs, so the main looper is run until a
        // drawable is there.
        Screens.idleUntil(() -> background.getDrawable() != null);
        assertEquals(View.GONE, screen.findViewById(R.id.lottie_layer).getVisibility());
    }

    @Test
    public void galleryPictureIsScaledAndCompressedToTheLimits() throws Exception {
        screen.findViewById(R.id.gallary_background).performClick();
        Uri result = pick(101, Intent.ACTION_GET_CONTENT, Activity.RESULT_OK, new Intent().setData(noisePicture(2000, 1500))).getData();
        Bitmap saved = BitmapFactory.decodeFile(result.getPath());
        // The width limit decides the scale: 1080 / 2000 = 0.54, and 1500 × 0.54 = 810, which
        // keeps the 4:3 shape.
        assertEquals(1080, saved.getWidth());
        assertEquals(810, saved.getHeight());
        assertTrue(new File(result.getPath()).length() <= 1024 * 1024);
        ImageView background = screen.findViewById(R.id.image_view);
        Screens.idleUntil(() -> background.getDrawable() != null);
    }

    @Test
    public void cancelledPickChangesNothing() {
        screen.findViewById(R.id.gallary_background).performClick();
        // A cancel carries no intent, so pick returns null and the screen keeps its placeholder
        // layer visible.
        assertNull(pick(101, Intent.ACTION_GET_CONTENT, Activity.RESULT_CANCELED, null));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lottie_layer).getVisibility());
    }

    @Test
    public void photosTabPictureBecomesTheOverlay() throws Exception {
        screen.findViewById(R.id.photos).performClick();
        // The photos tab sets neither cameraOnly nor galleryOnly, so the picker opens a chooser
        // rather than the camera or gallery directly.
        Uri result = pick(102, Intent.ACTION_CHOOSER, Activity.RESULT_OK, new Intent().setData(noisePicture(40, 30))).getData();
        ImageView overlay = screen.findViewById(R.id.overlay_image_view);
        assertNotNull(overlay.getDrawable());
        assertEquals(0.2f, overlay.getAlpha(), 0.001f);
        // The screen records the picked file's path in its static imagePath.
        assertEquals(result.getPath(), PhotoBlender_Activity.imagePath);
    }

    @Test
    public void realPathOfFileContentAndMediaDocumentUris() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("/sdcard/a.jpg", PhotoBlender_Activity.getRealPathFromURI(context, Uri.parse("file:///sdcard/a.jpg")));

        // MediaProvider answers a query with the Uri's path, plus "?" and the first selection
        // argument when there is one.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        assertEquals("/external/images/media/3",
                PhotoBlender_Activity.getRealPathFromURI(context, Uri.parse("content://media/external/images/media/3")));

        // Registering a provider for PROVIDER_INTERFACE under this authority lets
        // DocumentsContract recognise the Uri below as a document Uri.
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = new ProviderInfo();
        documents.providerInfo.authority = "com.android.providers.media.documents";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        Uri document = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:5");
        // "?5" shows that the id taken from "image:5" was passed as the first selection argument
        // of a query on external/images/media.
        assertEquals("/external/images/media?5",
                PhotoBlender_Activity.getRealPathFromURI(context, document));

        // An authority that is neither a file, media nor document source gives null.
        assertNull(PhotoBlender_Activity.getRealPathFromURI(context, Uri.parse("content://nobody/x")));
    }
}
