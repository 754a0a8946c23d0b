/*
 * Handles a click for the enclosing video view: it tags where the click came from, then picks one
 * of two enclosing-class actions by the reward template mode.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.a;

final class MBridgeVideoView$12$1 extends a {

    final MBridgeVideoView$12 this$1;

    MBridgeVideoView$12$1(
            MBridgeVideoView$12 videoView$12) {
        super();
        this.this$1 = videoView$12;
    }

    @Override
    protected final void a(View view) {
        // Click source: 1 when a text view was clicked, 2 otherwise
        if (view instanceof TextView) {
            this.this$1.this$0.b_3.setTriggerClickSource(1);
        } else {
            this.this$1.this$0.b_3.setTriggerClickSource(2);
        }
        // The null check guards the call to f(); a missing template mode falls to the else branch,
        // which passes the "video_play_click" label.
        if (this.this$1.this$0.b_3.getRewardTemplateMode() != null && this.this$1.this$0.b_3.getRewardTemplateMode().f() == 902) {
            MBridgeVideoView.access$10200(this.this$1.this$0);
        } else {
            MBridgeVideoView.access$10300(this.this$1.this$0, "video_play_click");
        }
    }
}
