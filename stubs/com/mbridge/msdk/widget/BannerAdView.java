// Stand-in for the ad SDK, which no registry serves: own code, only what this project calls.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The banner: a plain strip that loads nothing.
 */
public class BannerAdView extends TextView {

    public BannerAdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }
}
