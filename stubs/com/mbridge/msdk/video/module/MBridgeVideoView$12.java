package com.mbridge.msdk.video.module;

/**
 * Stand-in for the ad SDK (no registry serves it): the video view's click callback, which gives
 * MBridgeVideoView$12$1 the view as this$0.
 */
final class MBridgeVideoView$12 {
    final MBridgeVideoView this$0;

    MBridgeVideoView$12(MBridgeVideoView view) {
        this.this$0 = view;
    }
}
