/*
 * Lets the user pick one of a fixed set of stock background drawables from a three-column grid and
 * returns the pick to the activity that started it. onCreate builds the list of drawable ids and
 * passes it, with this activity as the listener, to the adapter. The adapter reports a tapped id
 * to onBackgroundClick, which sets the result and closes the screen.
 */
package com.example.photoblender.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.photoblender.Adapters.HorizontalbackgroundAdapter;
import com.example.photoblender.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stock screen: lists the stock backgrounds. A pick ends it with RESULT_OK and the chosen drawable
 * id in the extra "backgroundimage_res_id".
 */
public class BackgroundImage_Activity extends AppCompatActivity implements HorizontalbackgroundAdapter.OnBackgroundClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_image);

        // The order of this list is the order of the grid positions: s1 to s10 take positions 0 to
        // 9, n1 takes 10 and n2 takes 11. The stock screen test relies on position 11 being n2.
        ArrayList<Integer> images = new ArrayList<>(Arrays.asList(
                R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
                R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10,
                R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6,
                R.drawable.n7, R.drawable.n8, R.drawable.n9, R.drawable.n10, R.drawable.n11, R.drawable.n12,
                R.drawable.m1, R.drawable.m2, R.drawable.m3, R.drawable.m4, R.drawable.m5, R.drawable.m6,
                R.drawable.m7, R.drawable.m8, R.drawable.m9, R.drawable.m10, R.drawable.m11, R.drawable.m12));

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // With three columns, the 34 ids fill 11 full rows plus a twelfth row holding a single
        // item.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // This activity is both the context for inflating items and the click listener, so a tap
        // comes back to onBackgroundClick below.
        recyclerView.setAdapter(new HorizontalbackgroundAdapter(this, images, this));
    }

    @Override
    public void onBackgroundClick(int backgroundResId) {
        // The caller receives only the int drawable id. Leaving by back without a pick returns the
        // platform default instead: RESULT_CANCELED with no data.
        setResult(RESULT_OK, new Intent().putExtra("backgroundimage_res_id", backgroundResId));
        // The result is set before finish so that it is the one delivered to the caller.
        finish();
    }
}
