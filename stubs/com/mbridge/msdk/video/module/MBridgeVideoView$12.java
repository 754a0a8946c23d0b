// Stand-in for the ad SDK, which no registry serves: own code, only what this project calls.
package com.mbridge.msdk.video.module;

/**
 * The video view's click callback, which gives MBridgeVideoView$12$1 the view as this$0.
 */
final class MBridgeVideoView$12 {
    final MBridgeVideoView this$0;

    MBridgeVideoView$12(MBridgeVideoView view) {
        this.this$0 = view;
    }
}
