/*
 * Robolectric tests of the ad and purchase rules. For an unpaid user they cover the banner, the
 * interstitial on every second tab click and the app-open ad on return to the foreground, with one
 * return skipped after a picker. They also check that a paid user sees none of this, that the
 * stored purchase flag persists, and how the ad video view routes clicks to its listener. Both ad
 * kinds appear as Dialogs, so the tests count them through ShadowDialog.
 */
package com.example.photoblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.photoblender.Activities.PhotoBlender_Activity;
import com.example.photoblender.Ads.AppOpenASManager;
import com.mbridge.msdk.video.module.AdRecord;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.widget.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Pausing and stopping, then restarting and resuming, takes the started-activity count to zero
     * and back. The app-open manager treats that as a return from the background.
     */
    private static void leaveAndComeBack(ActivityController<?> app) {
        app.pause().stop();
        app.restart().resume();
    }

    @Test
    public void unpaidUserGetsBannerEverySecondTabAdAndTheAppOpenAd() throws Exception {
        // The flag is static and outlives a test, so setting it first keeps the run independent of
        // earlier tests.
        AppOpenASManager.showOpenAdSimple = true;
        ActivityController<PhotoBlender_Activity> app = Start.launch(new Intent());
        PhotoBlender_Activity screen = app.get();
        ViewGroup container = screen.findViewById(R.id.adViewContainer);
        // For an unpaid user, the banner is the container's first child.
        assertTrue(container.getChildAt(0) instanceof BannerAdView);

        screen.findViewById(R.id.adjust).performClick();
        // The first tab click makes the click counter 1, which is odd, so no dialog appears yet.
        assertNull(ShadowDialog.getLatestDialog());
        screen.findViewById(R.id.adjust).performClick();
        // The second click makes the counter 2, which is even, so the video dialog is shown.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // setContentView places the video view as the first child of the dialog's content view.
        MBridgeVideoView video = (MBridgeVideoView) ((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0);
        // The click reaches the listener that showVideoAd set, which dismisses the dialog.
        video.performClick();
        assertFalse(interstitial.isShowing());

        // The counts below show this click clears the app-open flag. The first return therefore
        // adds no dialog and only resets the flag.
        screen.findViewById(R.id.gallary_background).performClick();
        leaveAndComeBack(app);
        // The one dialog so far is still the interstitial from the second tab click.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        leaveAndComeBack(app);
        // The flag was reset to true on the skipped return, so this second return shows the
        // app-open ad.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidUserSeesNoAds() throws Exception {
        // The flag is stored before onCreate is run again, because onCreate reads it into the
        // static isUserHasPurchased.
        new ShareAppPrefData(RuntimeEnvironment.getApplication()).setBooleanValue(true);
        RuntimeEnvironment.getApplication().onCreate();
        PhotoBlender_Activity screen = Start.<PhotoBlender_Activity>launch(new Intent()).get();
        // No banner was added.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.adViewContainer)).getChildCount());
        screen.findViewById(R.id.adjust).performClick();
        screen.findViewById(R.id.adjust).performClick();
        // Two clicks reach an even count, yet no dialog is shown.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void purchaseFlagIsKeptAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        // In a fresh test environment the unset flag reads false.
        assertFalse(new ShareAppPrefData(context).getBooleanValue());
        // A separate instance reads what another one stored, so the value lives in storage and not
        // in the object.
        new ShareAppPrefData(context).setBooleanValue(true);
        assertTrue(new ShareAppPrefData(context).getBooleanValue());
    }

    @Test
    public void videoClickSetsTheSourceAndTakesThe902PathOrTheEvent() {
        Context context = RuntimeEnvironment.getApplication();
        MBridgeVideoView video = new MBridgeVideoView(context);
        List<String> clicks = new ArrayList<>();
        video.setAdClickListener(new MBridgeVideoView.AdClickListener() {
            @Override
            public void onTemplateClick() {
                clicks.add("902");
            }

            @Override
            public void onEvent(String event) {
                clicks.add(event);
            }
        });
        // Taking the view's own click listener from the shadow lets the test call it with a
        // different View as the click source.
        View.OnClickListener listener = shadowOf(video).getOnClickListener();

        // A click from another view sets source 1 and goes to onEvent with "video_play_click".
        listener.onClick(new TextView(context));
        assertEquals(1, video.b_3.getTriggerClickSource());
        // With template mode 902, performClick sets source 2 and goes to onTemplateClick, recorded
        // here as "902".
        video.b_3.setRewardTemplateMode(new AdRecord.TemplateMode(902));
        video.performClick();
        assertEquals(2, video.b_3.getTriggerClickSource());
        // Mode 901 sends the next click back to onEvent, which gives the third entry in the list
        // below.
        video.b_3.setRewardTemplateMode(new AdRecord.TemplateMode(901));
        video.performClick();
        assertEquals(List.of("video_play_click", "902", "video_play_click"), clicks);
    }
}
