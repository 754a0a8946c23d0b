/*
 * Layers a foreground photo over a background, which can be a camera or gallery photo, a bundled
 * drawable, a stock pick or a solid color. The user can drag, pinch and twist the foreground and
 * tune its opacity and edge fade, then snapshot the composited card into a file for an editor.
 * onCreate wires views, listeners, bottom navigation and defaults in that order, then fills a
 * horizontal strip of bundled backgrounds. Picker and editor results return through
 * onActivityResult, keyed by request codes 101 (background), 102 (overlay), 103 (stock background)
 * and 100 (edited image). The edited image is copied into the shared Pictures collection, its URI
 * is appended to a preferences list, and it is shown in ResultActivity. Gesture state lives in
 * fields shared by successive touch events of one gesture.
 */
package com.example.photoblender.Activities;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.photoblender.Adapters.HorizontalbackgroundAdapter;
import com.example.photoblender.Ads.AppOpenASManager;
import com.example.photoblender.Ads.AppsController;
import com.example.photoblender.EditImageActivity;
import com.example.photoblender.R;
import com.example.photoblender.Utils.FadingEdgeImageView;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import yuku.ambilwarna.AmbilWarnaDialog;

public class PhotoBlender_Activity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, HorizontalbackgroundAdapter.OnBackgroundClickListener{
    /**
     * Request code for the editor; it differs from the picker codes 101 to 103 so onActivityResult
     * can tell the results apart.
     */
    private static final int IMAGE_EDIT_REQUEST_CODE = 100 ;
    LinearLayout adjustLayout,opacityLayout,fadingLayout;
    private ImageView backArrow;
    /**
     * Public static flag, set to false when the user picks their own overlay photo through request
     * 102.
     */
    public static boolean stockOvlerLay;
    private ImageView cameraBackground, galleryBackground, stockBackground, colorBackground,editButton;
    private ImageView backgroundImageView;
    private FadingEdgeImageView overlayImageView;
    private BottomNavigationView bottomNavigationView;
    private ConstraintLayout constraintLayout;
    private HorizontalbackgroundAdapter adapter;
    private boolean isConstraintLayoutVisible = true; // Track visibility state of constraint layout
    private boolean isSeekbarVisible = true; // Track visibility state of both seekbars
    private SeekBar transparencySeekBar,edgeSeekBar,eraseSeekBar;
    private LottieAnimationView lottieAnimationView;
    private int defaultColor;
    private RecyclerView recyclerView;
    private CardView cardView;
    /**
     * Offset between the overlay's position and the finger's raw screen position, captured at
     * ACTION_DOWN; e.g. view x 200 and finger raw x 350 give -150, so a finger at 400 places the
     * view at 250.
     */
    private  float xCoOrdinate = 1;
    private  float yCoOrdinate = 1;
    /**
     * Snapshot taken when a second finger lands; the pinch target scale is the current finger
     * distance divided by startDistance, times startScale.
     */
    private float startDistance = 0f;
    private float startScale = 0.1f;
    /**
     * Finger angle minus the view's rotation at the second touch, so the rotation target starts
     * equal to the current rotation and only changes as the fingers turn.
     */
    private float startAngle = 0f;
    /**
     * Percent value used as the initial opacity seek bar progress; 50 becomes alpha 0.5.
     */
    private int defaultTransparency = 50;
    /**
     * Filesystem path resolved from the chosen overlay URI; it stays null when the provider
     * exposes no DATA column.
     */
    public static String imagePath;
    private TextView opacitytext,fadingtext;
    public static int imageResource = -1;



    @Override
    public void onBackgroundClick(int backgroundResId) {
        // Called by the adapter with one of the drawable ids from the strip; only the background
        // changes, while the overlay keeps its image and transform.
        backgroundImageView.setImageResource(backgroundResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_blender);

        // initViews must run first because the following setup methods dereference the views it
        // finds.
        initViews();
        setupListeners();
        setupBottomNavigationView();
        setupDefaultSettings();



        // A banner is added only while the purchase flag is false.
        if (!AppsController.isUserHasPurchased) {
            AppsController.addBannerFun(PhotoBlender_Activity.this);
        }

        // The adjustment panel starts visible, so opacity and fade can be tuned straight away.
        showSeekBars();


        // Same alpha as progress 50 gives, reapplied after setupDefaultSettings.
        overlayImageView.setAlpha(0.5f);


        // Thirty drawables in three groups of ten, shown in this order; taps come back through
        // onBackgroundClick because this activity is passed as the adapter's listener.
        ArrayList<Integer> mImages = new ArrayList<>();
        mImages.add(R.drawable.s1);
        mImages.add(R.drawable.s2);
        mImages.add(R.drawable.s3);
        mImages.add(R.drawable.s4);
        mImages.add(R.drawable.s5);
        mImages.add(R.drawable.s6);
        mImages.add(R.drawable.s7);
        mImages.add(R.drawable.s8);
        mImages.add(R.drawable.s9);
        mImages.add(R.drawable.s10);
        mImages.add(R.drawable.n1);
        mImages.add(R.drawable.n2);
        mImages.add(R.drawable.n3);
        mImages.add(R.drawable.n4);
        mImages.add(R.drawable.n5);
        mImages.add(R.drawable.n6);
        mImages.add(R.drawable.n7);
        mImages.add(R.drawable.n8);
        mImages.add(R.drawable.n9);
        mImages.add(R.drawable.n10);
        mImages.add(R.drawable.m1);
        mImages.add(R.drawable.m2);
        mImages.add(R.drawable.m3);
        mImages.add(R.drawable.m4);
        mImages.add(R.drawable.m5);
        mImages.add(R.drawable.m6);
        mImages.add(R.drawable.m7);
        mImages.add(R.drawable.m8);
        mImages.add(R.drawable.m9);
        mImages.add(R.drawable.m10);

        adapter = new HorizontalbackgroundAdapter(this, mImages, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // INVISIBLE keeps the strip's layout space; the Background navigation item makes it
        // visible.
        recyclerView.setVisibility(View.INVISIBLE);



    }



    private void initViews() {
        cameraBackground = findViewById(R.id.camera_background);
        galleryBackground = findViewById(R.id.gallary_background);
        stockBackground = findViewById(R.id.stock_background);
        colorBackground = findViewById(R.id.color_background);
        backgroundImageView = findViewById(R.id.image_view);
        overlayImageView = findViewById(R.id.overlay_image_view);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        constraintLayout = findViewById(R.id.background_constraint);
        transparencySeekBar = findViewById(R.id.transparencyseekbar);
        edgeSeekBar = findViewById(R.id.fadeseekbar);
        editButton = findViewById(R.id.edit_button);
        cardView = findViewById(R.id.cardview);
        eraseSeekBar = findViewById(R.id.eraseseekbar);
        backArrow = findViewById(R.id.back_arrow);
        lottieAnimationView = findViewById(R.id.lottie_layer);
        adjustLayout = findViewById(R.id.adjustlayout);
        opacityLayout = findViewById(R.id.opacityLayout);
        fadingLayout = findViewById(R.id.fadingLayout);
        opacitytext = findViewById(R.id.opacitytext);
        fadingtext = findViewById(R.id.fadingtext);
        recyclerView = findViewById(R.id.rcv);

        // Delegates to onBackPressed so the arrow behaves like the system back action.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }



    private void setupListeners() {
        editButton.setOnClickListener(v -> {
            // Capture the blended image and open it in the editor
            captureCardViewBitmap();

        });

        cameraBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera-only capture with cropping, compressed to about 1024 KB and capped at
                // 1080x1080; the result returns under 101 and becomes the background.
                ImagePicker.with(PhotoBlender_Activity.this)
                        .crop()
                        .cameraOnly()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start(101);

                // The flag is cleared each time this screen launches a picker, and again when a
                // result arrives.
                AppOpenASManager.showOpenAdSimple = false;
            }
        });

        galleryBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ImagePicker.with(PhotoBlender_Activity.this)
                        .crop()
                        .galleryOnly()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start(101);
                AppOpenASManager.showOpenAdSimple = false;
            }

        });

        // The stock screen's result returns under 103 with the chosen drawable id in the
        // backgroundimage_res_id extra.
        stockBackground.setOnClickListener(view -> {
            Intent intent = new Intent(PhotoBlender_Activity.this, BackgroundImage_Activity.class);
            startActivityForResult(intent, 103);
        });

        colorBackground.setOnClickListener(view -> openColorPickerDialog());

        // Only the overlay responds to touch; the background stays fixed.
        overlayImageView.setOnTouchListener(this::handleImageTouch);

        // Temporary value; setupDefaultSettings later sets progress 50, which fires the listener
        // below and brings alpha to 0.5.
        overlayImageView.setAlpha(1.0f);
        // Progress maps straight to alpha, so progress 35 gives 0.35.
        transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adjust image transparency based on seek bar progress
                overlayImageView.setAlpha(progress / 100.0f); // Convert progress to 0.0 - 1.0 range
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }
        });

        // Initialize fade size to 0 (no fade effect)
        overlayImageView.setFadeSize(0);


        // Progress is passed unchanged to the fading view; setupDefaultSettings raises the bar's
        // maximum to 500.
        edgeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                overlayImageView.setFadeSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not needed for this implementation
            }
        });

    }



    private void setupBottomNavigationView() {
        // The activity itself handles item selections in onNavigationItemSelected.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    private void setupDefaultSettings() {
        // The background panel starts hidden.
        constraintLayout.setVisibility(View.GONE);
        // The transparency listener is already registered, so this call also updates the overlay
        // alpha.
        transparencySeekBar.setProgress(defaultTransparency);
        updateOverlayTransparency();
        // Progress is set to 0 before the maximum changes; 0 lies within any maximum, so the order
        // clips nothing.
        edgeSeekBar.setProgress(0);
        edgeSeekBar.setMax(500);
        overlayImageView.setHorizontalFadingEdgeEnabled(false);
        // The launching screen may pass two URI strings: the first becomes the background and the
        // second the overlay, and each one hides the Lottie placeholder.
        String firstImageUriString = getIntent().getStringExtra("firstImageUri");
        String secondImageUriString = getIntent().getStringExtra("secondImageUri");

        if (firstImageUriString != null) {
            Uri firstImageUri = Uri.parse(firstImageUriString);
            backgroundImageView.setImageURI(firstImageUri);
            lottieAnimationView.setVisibility(View.GONE);
        }

        if (secondImageUriString != null) {
            Uri secondImageUri = Uri.parse(secondImageUriString);
            overlayImageView.setImageURI(secondImageUri);
            lottieAnimationView.setVisibility(View.GONE);

        }

        // -1 means the extra is absent. This drawable is applied last, so it replaces a background
        // set from firstImageUri.
        int backgroundImageResId = getIntent().getIntExtra("backgroundimage_res_id", -1);

        if (backgroundImageResId != -1) {
            backgroundImageView.setImageResource(backgroundImageResId);
            lottieAnimationView.setVisibility(View.GONE);
        }
    }




    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {


        // Background item: shows the drawable strip and hides the seek bars, their labels and the
        // background panel.
        if (menuItem.getItemId() == R.id.background) {
            AppsController.showTwoClickAds(this);
            recyclerView.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
            transparencySeekBar.setVisibility(View.GONE);
            edgeSeekBar.setVisibility(View.GONE);
            fadingtext.setVisibility(View.GONE);
            opacitytext.setVisibility(View.GONE);
            return true;
        }

        else if (menuItem.getItemId() == R.id.photos) {
            // Photos item: the picker offers both camera and gallery, and the result returns under
            // 102 as the overlay.
            AppsController.showTwoClickAds(this);
            AppOpenASManager.showOpenAdSimple = false;
            recyclerView.setVisibility(View.INVISIBLE);
            ImagePicker.with(this)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .start(102);
            // The picker starts asynchronously, so these panels are hidden before its result comes
            // back.
            constraintLayout.setVisibility(View.GONE);
            transparencySeekBar.setVisibility(View.GONE);
            edgeSeekBar.setVisibility(View.GONE);
            fadingtext.setVisibility(View.GONE);
            opacitytext.setVisibility(View.GONE);
            return true;
        }

        else if (menuItem.getItemId() == R.id.adjust) {
            // Adjust item: hides the strip and background panel, then shows the adjustment
            // controls.
            AppsController.showTwoClickAds(this);
            recyclerView.setVisibility(View.INVISIBLE);
            constraintLayout.setVisibility(View.GONE);

            // Show the adjustment controls
            if (overlayImageView != null) {
                showSeekBars();
            } else {
                Toast.makeText(this, "First Select Images Please", Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        // Other ids return false so the navigation view does not mark them as selected.
        return false;
    }

    /**
     * Restores everything the Background and Photos branches hide, plus the containing layouts.
     */
    private void showSeekBars() {
        // Show both seekbars and their labels
        adjustLayout.setVisibility(View.VISIBLE);
        opacityLayout.setVisibility(View.VISIBLE);
        fadingLayout.setVisibility(View.VISIBLE);
        transparencySeekBar.setVisibility(View.VISIBLE);
        edgeSeekBar.setVisibility(View.VISIBLE);
        fadingtext.setVisibility(View.VISIBLE);
        opacitytext.setVisibility(View.VISIBLE);
    }



    /**
     * Snapshot, then file, then editor; each stage that yields null shows its own toast. The
     * editor's result returns under IMAGE_EDIT_REQUEST_CODE.
     */
    private void captureCardViewBitmap() {
        Bitmap cardViewBitmap = getCardViewBitmap(cardView);

        if (cardViewBitmap != null) {
            // Save bitmap to a file and get its URI
            Uri bitmapUri = saveBitmapToFile(cardViewBitmap);

            if (bitmapUri != null) {
                Intent intent = new Intent(PhotoBlender_Activity.this, EditImageActivity.class);
                intent.putExtra("IMAGE_URI", bitmapUri.toString());
                startActivityForResult(intent, IMAGE_EDIT_REQUEST_CODE); // Start for result
                Log.d("MainActivity", "CardView bitmap captured and sent to EditImageActivity successfully.");
            } else {
                Toast.makeText(this, "Failed to save bitmap to file.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Failed to capture CardView as a bitmap.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes into the app-specific external files directory under SavedImages, naming the file
     * from the current millisecond and writing at quality 100. Returns a file URI, or null if
     * writing throws IOException.
     */
    private Uri saveBitmapToFile(Bitmap bitmap) {
        File cachePath = new File(getExternalFilesDir(null), "SavedImages");
        if (!cachePath.exists()) {
            cachePath.mkdirs();
        }
        String imageFileName = "IMG_" + System.currentTimeMillis() + ".png";
        File imageFile = new File(cachePath, imageFileName);
        try (FileOutputStream stream = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            return Uri.fromFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns true for the handled actions so the view keeps receiving the rest of the gesture;
     * any other action returns false.
     */
    private boolean handleImageTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Store initial touch position
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Second finger down: remember starting distance, scale and angle
                startDistance = calculateDistance(event);
                // Two fingers closer than 1 pixel would give a meaningless ratio, so the scale and
                // angle snapshot is skipped in that case.
                if (startDistance > 1) {
                    startScale = view.getScaleX();
                    startAngle = calculateRotation(event) - view.getRotation();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // One finger drags. Raw screen coordinates are used because the view's own
                // coordinates move with it, and a zero duration applies the position at once.
                if (event.getPointerCount() == 1) {
                    // Drag mode: image follows one finger
                    view.animate()
                            .x(event.getRawX() + xCoOrdinate)
                            .y(event.getRawY() + yCoOrdinate)
                            .setDuration(0)
                            .start();
                } else if (event.getPointerCount() == 2) {
                    // Two fingers: pinch to scale and twist to rotate
                    float currentDistance = calculateDistance(event);
                    if (currentDistance > 1) {
                        // Use a softer factor (0.1) instead of 1.0 for smooth scaling
                        float scaleFactor = 0.1f; // Softer scaling factor for smoother zoom
                        // Target scale, clamped to 0.1..15; e.g. startDistance 200, startScale 1
                        // and a current distance of 300 give 1.5.
                        float newScale = Math.max(0.1f, Math.min(currentDistance / startDistance * startScale, 15f));
                        float currentScale = view.getScaleX();
                        // Moves 10% of the way toward the target on each event: from 1.0 toward
                        // 1.5 gives 1.05, and repeated moves approach 1.5.
                        float scale = currentScale + (newScale - currentScale) * scaleFactor;
                        float currentScaleY = view.getScaleY();
                        float scaleY = currentScaleY + (newScale - currentScaleY) * scaleFactor;

                        // Apply the smoothed scale
                        view.setScaleX(scale);
                        view.setScaleY(scaleY);
                    }
                    // Rotation: Apply a damping factor for smoother rotation
                    float newAngle = calculateRotation(event) - startAngle;
                    float currentRotation = view.getRotation();
                    float rotationFactor = 0.1f; // Adjust this value to control rotation smoothness
                    // Rotation uses the same 10% damping. A target of 30° from 0° gives 3° after
                    // one event. The gap is wrapped to -180..180 so that fingers crossing the
                    // atan2 boundary turn the view the short way.
                    float gap = newAngle - currentRotation;
                    // Example: a target of 170 and a rotation of -170 give a gap of 340;
                    // round(0.944) is 1, so the gap becomes -20 and the view turns to -172.
                    gap -= 360f * Math.round(gap / 360f);
                    float smoothedRotation = currentRotation + gap * rotationFactor;

                    view.setRotation(smoothedRotation);
                }
                break;

            case MotionEvent.ACTION_UP:
            // The start values are kept until the next ACTION_POINTER_DOWN overwrites them.
            case MotionEvent.ACTION_POINTER_UP:
                // Nothing to do when a finger is lifted
                break;

            default:
                return false;
        }
        return true;
    }

    // Helper method to calculate distance between two points
    private float calculateDistance(MotionEvent event) {
        // Reads pointer indices 0 and 1 in view-local coordinates, so it is called only when at
        // least two pointers are down.
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    // Helper method to calculate angle between two points
    private float calculateRotation(MotionEvent event) {
        // atan2 gives -180..180 degrees for the line from pointer 1 to pointer 0; pointer 0 at
        // (100,0) and pointer 1 at (0,0) give 0, while pointer 0 at (0,100) gives 90.
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }


    /**
     * Maps a content, document or file URI to a filesystem path, or null. Document URIs are first
     * rewritten into a query target that the content branch below can handle.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) throws URISyntaxException {
        String filePath = null;
        String selection = null;
        String[] selectionArgs = null;

        // Check if the URI is a document URI
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), contentUri)) {
            // External storage documents
            if (isExternalStorageDocument(contentUri)) {
                // Document ids here have the form volume:path; only the path part is appended, so
                // "primary:DCIM/a.jpg" becomes the external storage directory plus /DCIM/a.jpg.
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");

                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            // Downloads
            else if (isDownloadsDocument(contentUri)) {
                final String id = DocumentsContract.getDocumentId(contentUri);
                // Long.valueOf requires the downloads document id to be numeric; the id becomes a
                // row in the public downloads collection.
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            }
            // Media content
            else if (isMediaDocument(contentUri)) {
                // An id such as "image:42" selects the images collection and the row with _id 42;
                // an unknown type keeps the document URI but still applies the selection.
                final String docId = DocumentsContract.getDocumentId(contentUri);
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri mediaUri = contentUri;
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
                contentUri = mediaUri;
            }
        }
        // MediaStore (and general)
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(contentUri, proj, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read; an empty result returns null.
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                // The path cannot be resolved; null is returned
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            // File URIs already carry the path.
            filePath = contentUri.getPath();
        }

        return filePath;
    }

    // Helper methods to determine the type of document URI
    public static boolean isExternalStorageDocument(Uri uri) {
        // Each helper identifies a system document provider by comparing the URI authority.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying data are handled; cancelled picks skip straight to the
        // alpha reset at the end.
        if (resultCode == RESULT_OK && data != null) {
            AppOpenASManager.showOpenAdSimple = false;
            if (requestCode == 101) { // Handle background image result
                AppOpenASManager.showOpenAdSimple = false;
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    // Glide loads the picked image asynchronously into the background.
                    Glide.with(this).load(imageUri).into(backgroundImageView);
                    lottieAnimationView.setVisibility(View.GONE);
                }
            }

            else if (requestCode == 102) { // Handle overlay image result
                Uri selectedImageUri = data.getData();
                try {
                    // A URISyntaxException is rethrown unchecked; a null path is accepted.
                    imagePath  = getRealPathFromURI(this, selectedImageUri);
                } catch (URISyntaxException e) {
                    throw new RuntimeException(e);
                }

                if (selectedImageUri != null) {
                    // Marks the overlay as the user's own photo before it is shown.
                    PhotoBlender_Activity.stockOvlerLay =false;
                    overlayImageView.setImageURI(selectedImageUri);
                    // fadeIn animates alpha 0 to 0.5 over one second.
                    fadeIn(overlayImageView);
                    lottieAnimationView.setVisibility(View.GONE);
                    overlayImageView.setAlpha(0.2F);
                } else {
                    Toast.makeText(this, "Failed to get edited image URI", Toast.LENGTH_SHORT).show();
                }

            }
            else if (requestCode == 103) { // Handle stock background result
                // Falls back to resource id 0 if the extra is missing.
                backgroundImageView.setImageResource(data.getIntExtra("backgroundimage_res_id", 0));
                lottieAnimationView.setVisibility(View.GONE);
            }
            else if (requestCode == IMAGE_EDIT_REQUEST_CODE && resultCode == RESULT_OK) { // Handle edited image result
                // The edited image is copied into the gallery first, then shown in ResultActivity.
                Uri editedImageUri = data.getData();
                if (editedImageUri != null) {
                    saveImageToGallery(editedImageUri);
                    // Start ResultActivity to display the final edited image
                    Intent intent = new Intent(PhotoBlender_Activity.this, ResultActivity.class);
                    intent.putExtra("imageUri", editedImageUri.toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Failed to get edited image URI", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Runs for every result, cancelled ones included; the overlay alpha becomes 0.2 while the
        // seek bar keeps its old progress.
        overlayImageView.setAlpha(0.2F);
    }



    private void updateOverlayTransparency() {
        if (overlayImageView != null) {
            // Percent to alpha: 50 becomes 0.5.
            overlayImageView.setAlpha(defaultTransparency / 100f); // Set alpha based on defaultTransparency (0.0 to 1.0)
        }
    }

    private void fadeIn(View view) {
        // Animates alpha from 0 to 0.5 over 1000 ms; the animator starts on a later frame.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f);
        fadeInAnimator.setDuration(1000);
        fadeInAnimator.start();
        view.setAlpha(0.2F);
    }

    public void openColorPickerDialog() {
        // applyColor removes the background drawable, so the user is asked first only when one is
        // present. A previously chosen color is a background color rather than a drawable, so
        // choosing again skips the prompt.
        if (backgroundImageView.getDrawable() == null) {
            applyColor();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Changing the color will remove the current image. Do you want to continue?")
                    .setPositiveButton("Yes", (dialog, which) -> applyColor())
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    private void applyColor() {
        // The dialog opens with the last chosen color; before any choice this is the int field
        // default 0.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, defaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                defaultColor = color;
                // The color is painted as the view background and the drawable is removed so the
                // color shows through.
                backgroundImageView.setBackgroundColor(defaultColor);
                backgroundImageView.setImageDrawable(null);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // Do nothing
            }
        });
        dialog.show();
    }

    private Bitmap getCardViewBitmap(FrameLayout cardView) {
        // createBitmap requires a width and height above zero, so this works only after the card
        // has been laid out. RGB_565 has no alpha channel, so the snapshot is opaque.
        Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        cardView.draw(canvas);
        return bitmap;
    }
    private void saveImageUriToSharedPreferences(Uri imageUri) {
        SharedPreferences sharedPreferences = getSharedPreferences("MyAlbums", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String existingUris = sharedPreferences.getString("imageUris", "");
        if (!existingUris.isEmpty()) {
            existingUris += ",";
        }
        existingUris += imageUri.toString();

        editor.putString("imageUris", existingUris);
        editor.apply();
    }

    /**
     * Inserts a MediaStore row under Pictures/PhotoBlender with a timestamped name, copies the
     * source bytes into it 1 KB at a time, then records the source URI in preferences.
     */
    private void saveImageToGallery(Uri imageUri) {
        ContentResolver resolver = getContentResolver();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "IMG_" + timeStamp + ".jpg";

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PhotoBlender");

        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (uri != null) {
            // try-with-resources closes both streams, even when copying throws.
            try (OutputStream outputStream = resolver.openOutputStream(uri); InputStream inputStream = resolver.openInputStream(imageUri)) {
                // If either stream is null, nothing is copied and no toast appears.
                if (outputStream != null && inputStream != null) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    Toast.makeText(this, "Image saved to gallery", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to save image to gallery", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Failed to save image to gallery", Toast.LENGTH_SHORT).show();
        }

        // Records the source URI passed in, not the new MediaStore row, whether or not the copy
        // succeeded.
        saveImageUriToSharedPreferences(imageUri);
    }
}
