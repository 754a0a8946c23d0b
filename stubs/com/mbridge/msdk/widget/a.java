package com.mbridge.msdk.widget;

import android.view.View;

/**
 * Stand-in for the ad SDK's click listener (no registry serves the SDK): hands each click to a(View).
 */
public abstract class a implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        a(view);
    }

    protected abstract void a(View view);
}
