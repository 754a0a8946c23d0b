/*
 * Displays the single image whose Uri string is passed in the launching Intent.
 */
package com.example.photoblender.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.photoblender.R;

/**
 * Shows the saved picture of the extra "imageUri".
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        ImageView imageView = findViewById(R.id.imageView);
        // The launcher must set this extra, because a missing one hands a null string to
        // Uri.parse.
        imageView.setImageURI(Uri.parse(getIntent().getStringExtra("imageUri")));
    }
}
