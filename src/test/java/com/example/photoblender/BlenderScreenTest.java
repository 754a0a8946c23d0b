/*
 * Robolectric tests of the blender screen, run with native graphics at a fixed 411 by 891 dp so
 * that layout sizes and drawn pixels are real. Each test starts from a fresh screen through open,
 * which also keeps the background and overlay image views. Tab clicks idle the main looper so
 * posted work runs before the assertions. The tests cover the initial state, the launch extras,
 * the colour dialogs, the strip and stock picks, the opacity and fade bars, and one- and
 * two-finger gestures on the overlay.
 */
package com.example.photoblender;

import static com.example.photoblender.Screens.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.photoblender.Activities.BackgroundImage_Activity;
import com.example.photoblender.Activities.PhotoBlender_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class BlenderScreenTest {
    /**
     * These fields are set by open and replaced on every call, so after a second open they refer
     * to the new screen.
     */
    private PhotoBlender_Activity screen;
    private ImageView background;
    private ImageView overlay;

    @Before
    public void start() throws Exception {
        open(new Intent());
    }

    private void open(Intent extras) throws Exception {
        screen = Start.<PhotoBlender_Activity>launch(extras).get();
        background = screen.findViewById(R.id.image_view);
        overlay = screen.findViewById(R.id.overlay_image_view);
    }

    private void tab(int itemId) {
        screen.findViewById(itemId).performClick();
        // Idling runs work the click posted to the main thread, such as visibility changes, before
        // the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTheStripHiddenAndTheAdjustControlsShown() throws Exception {
        RecyclerView strip = screen.findViewById(R.id.rcv);
        // The strip holds 30 items, unlike the 34 in the stock screen's grid.
        assertEquals(30, strip.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, strip.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adjustlayout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fadeseekbar).getVisibility());
        LottieAnimationView animation = screen.findViewById(R.id.lottie_layer);
        // Lottie loads its composition asynchronously, so the test waits for it before checking
        // visibility.
        Screens.idleUntil(() -> animation.getComposition() != null);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // Opacity is the transparency bar's progress divided by 100, so the starting progress of
        // 50 gives an alpha of 0.5.
        assertEquals(0.5f, overlay.getAlpha(), 0.001f);
        assertEquals(50, ((SeekBar) screen.findViewById(R.id.transparencyseekbar)).getProgress());
    }

    @Test
    public void extrasSetTheImagesAndTheStockResourceWins() throws Exception {
        // A real 20 by 20 PNG is written to disk so that both image views can decode the file Uri.
        File picture = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String uri = Uri.fromFile(picture).toString();
        open(new Intent().putExtra("firstImageUri", uri).putExtra("secondImageUri", uri));
        assertNotNull(background.getDrawable());
        assertNotNull(overlay.getDrawable());
        // The animation is hidden once an image is set.
        assertEquals(View.GONE, screen.findViewById(R.id.lottie_layer).getVisibility());

        // When both a first image and a stock id are given, the background shows the stock
        // drawable, s2.
        open(new Intent().putExtra("firstImageUri", uri).putExtra("backgroundimage_res_id", R.drawable.s2));
        assertShows(R.drawable.s2, background);
        assertEquals(View.GONE, screen.findViewById(R.id.lottie_layer).getVisibility());
    }

    /**
     * Presses a button on the newest alert and idles, so any dialog that the press opens exists
     * before this returns.
     */
    private AlertDialog answerLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void colourAsksFirstOnlyWhenAnImageShows() {
        View colour = screen.findViewById(R.id.color_background);
        colour.performClick();
        // With no image shown, the colour click opens the colour picker directly, and confirming
        // it sets a ColorDrawable background.
        AlertDialog picker = answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // The picker is recognised by the ambilwarna hue view in its layout.
        assertNotNull(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue));
        assertTrue(background.getBackground() instanceof ColorDrawable);

        // A stock image is set so that the next colour click asks a question first.
        screen.onBackgroundClick(R.drawable.s1);
        colour.performClick();
        AlertDialog question = answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(question).getMessage().toString().startsWith("Changing the color"));
        // A negative answer opens no picker after the question, and the image stays.
        assertSame(question, ShadowAlertDialog.getLatestAlertDialog());
        assertShows(R.drawable.s1, background);

        colour.performClick();
        // The first positive answer confirms the question and the second confirms the picker,
        // which clears the image.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(background.getDrawable());
    }

    @Test
    public void backArrowFinishesTheScreen() {
        screen.findViewById(R.id.back_arrow).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backgroundTabShowsTheStripAndAnItemBecomesTheBackground() {
        tab(R.id.background);
        RecyclerView strip = screen.findViewById(R.id.rcv);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Position 2 shows s3, so the strip starts at s1 in the same order as the stock grid.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertShows(R.drawable.s3, background);
    }

    @Test
    public void stockScreenPickBecomesTheBackground() {
        screen.findViewById(R.id.stock_background).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The stock screen is started for a result with request code 103.
        assertEquals(103, started.requestCode);
        assertEquals(BackgroundImage_Activity.class.getName(), started.intent.getComponent().getClassName());

        // A cancelled result changes nothing: the background stays empty and the animation keeps
        // showing.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNull(background.getDrawable());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lottie_layer).getVisibility());

        // The stock screen is built from the same Intent that the blender screen started.
        BackgroundImage_Activity stock = Robolectric.buildActivity(BackgroundImage_Activity.class, started.intent).setup().get();
        RecyclerView list = stock.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 11 is n2: the ten s ids take positions 0 to 9 and n1 takes 10.
        list.findViewHolderForAdapterPosition(11).itemView.performClick();
        assertTrue(stock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(stock).getResultCode());
        Intent pick = shadowOf(stock).getResultIntent();
        assertEquals(R.drawable.n2, pick.getIntExtra("backgroundimage_res_id", 0));

        // Feeding the pick back shows n2 and hides the animation.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, pick);
        assertShows(R.drawable.n2, background);
        assertEquals(View.GONE, screen.findViewById(R.id.lottie_layer).getVisibility());
    }

    /**
     * Draws the overlay into an offscreen bitmap and returns the alpha of the left-edge pixel at
     * mid-height. The centre pixel is passed back through the one-element array.
     */
    private int edgeAndCentreAlpha(int[] centre) {
        Bitmap drawn = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(drawn));
        centre[0] = drawn.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2);
        return Color.alpha(drawn.getPixel(0, overlay.getHeight() / 2));
    }

    @Test
    public void adjustBarsSetOpacityAndEdgeFade() {
        tab(R.id.background);
        tab(R.id.adjust);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.transparencyseekbar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fadingtext).getVisibility());
        ((SeekBar) screen.findViewById(R.id.transparencyseekbar)).setProgress(80);
        assertEquals(0.8f, overlay.getAlpha(), 0.001f);

        // A ColorDrawable has no intrinsic size, so ImageView stretches it over the whole view,
        // and edge and centre then differ only by the fade.
        overlay.setImageDrawable(new ColorDrawable(Color.RED));
        int[] centre = new int[1];
        ((SeekBar) screen.findViewById(R.id.fadeseekbar)).setProgress(120);
        // At fade 120 the left-edge pixel is almost transparent while the centre stays full red.
        assertTrue(edgeAndCentreAlpha(centre) < 10);
        assertEquals(Color.RED, centre[0]);
        ((SeekBar) screen.findViewById(R.id.fadeseekbar)).setProgress(0);
        // At fade 0 the edge is fully opaque again.
        assertEquals(255, edgeAndCentreAlpha(centre));
    }

    /**
     * Builds an event with one pointer per x,y pair. Ids are assigned 0, 1 and so on in order, so
     * each pointer's index equals its id.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void oneFingerDragsTheOverlay() {
        float x = overlay.getX();
        float y = overlay.getY();
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 150));
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the finger 30 right and 50 down moves the overlay by the same amount.
        assertEquals(x + 30, overlay.getX(), 0.01f);
        assertEquals(y + 50, overlay.getY(), 0.01f);
    }

    @Test
    public void twoFingersPinchAndTwistATenthOfTheWayPerMove() {
        // This is a pointer-down for index 1, with the index packed into the action bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        overlay.dispatchTouchEvent(touch(secondDown, 100, 100, 300, 100));
        // The fingers start 200 apart and end 400 apart, a ratio of 2. A tenth of the way from
        // scale 1 toward 2 gives 1.1.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 500, 100));
        assertEquals(1.1f, overlay.getScaleX(), 0.001f);
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 500, 100));
        // The same positions again give 1.1 + 0.1 × (2 − 1.1) = 1.19, so each move closes a tenth
        // of the remaining gap to the target.
        assertEquals(1.19f, overlay.getScaleY(), 0.001f);
        assertEquals(0f, overlay.getRotation(), 0.001f);

        // Pointer 1 turned 30 degrees around pointer 0, at the same distance: the target is -30.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100 + 400 * 0.8660254f, 100 - 400 * 0.5f));
        // 0 + 0.1 × (−30 − 0) = −3.
        assertEquals(-3f, overlay.getRotation(), 0.01f);

        // Turned 30 degrees the other way, the finger angle crosses 180 to -150: the target is 30.
        overlay.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100 + 400 * 0.8660254f, 100 + 400 * 0.5f));
        // −3 + 0.1 × (30 + 3) = 0.3, so the crossing of ±180 causes no jump of nearly 360 degrees.
        assertEquals(0.3f, overlay.getRotation(), 0.01f);
    }
}
