/*
 * Finds the launcher activity at run time instead of naming its class, so PickerTest and start()
 * open whatever activity the manifest declares. launch() returns a controller that has already
 * been through setup, and start() draws that window into a bitmap.
 */
package com.example.photoblender;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part: starts the launcher activity that the manifest names, resolved through the
 * package manager as a launcher would, and writes a picture of its screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent extras) throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first matching activity and throws if the manifest declares no
        // launcher.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo;
        // An explicit component makes the built activity receive exactly this intent, with the
        // caller's extras merged in.
        main.setClassName(info.packageName, info.name).putExtras(extras);
        // The cast is unchecked: a caller asking for the wrong activity type fails only where it
        // uses the result.
        return Robolectric.buildActivity((Class<T>) Class.forName(info.name), main).setup();
    }

    @Test
    public void start() throws Exception {
        View screen = launch(new Intent()).get().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
