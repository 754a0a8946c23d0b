// Stand-in for the ad SDK, which no registry serves: own code, only what this project calls.
package com.mbridge.msdk.widget;

import android.view.View;

/**
 * A click listener that hands each click to a(View).
 */
public abstract class a implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        a(view);
    }

    protected abstract void a(View view);
}
