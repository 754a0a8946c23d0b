// Stand-in for the ad SDK, which no registry serves: own code, only what this project calls.
package com.mbridge.msdk.video.module;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * The ad video view: a blank view that plays nothing and loads nothing. A click goes through
 * MBridgeVideoView$12$1, which hands it on to the listener as the 902 template's click or as a
 * named event.
 */
public class MBridgeVideoView extends FrameLayout {

    public interface AdClickListener {
        void onTemplateClick();

        void onEvent(String event);
    }

    public final AdRecord b_3 = new AdRecord();
    private AdClickListener listener;

    public MBridgeVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(new MBridgeVideoView$12$1(new MBridgeVideoView$12(this)));
    }

    public void setAdClickListener(AdClickListener listener) {
        this.listener = listener;
    }

    static void access$10200(MBridgeVideoView view) {
        view.listener.onTemplateClick();
    }

    static void access$10300(MBridgeVideoView view, String event) {
        view.listener.onEvent(event);
    }
}
