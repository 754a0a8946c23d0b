package com.example.photoblender.Ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;

import com.example.photoblender.R;
import com.example.photoblender.ShareAppPrefData;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.widget.BannerAdView;

/**
 * The app's Application. At start it reads the stored purchase flag and registers the app-open ad
 * manager. Unpaid users get a banner and an interstitial on every second tab click.
 */
public class AppsController extends Application {
    public static boolean isUserHasPurchased;
    private int tabClicks;

    @Override
    public void onCreate() {
        super.onCreate();
        isUserHasPurchased = new ShareAppPrefData(this).getBooleanValue();
        registerActivityLifecycleCallbacks(new AppOpenASManager());
    }

    public static void addBannerFun(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.adViewContainer);
        container.addView(new BannerAdView(activity));
    }

    public static void showTwoClickAds(Activity activity) {
        AppsController app = (AppsController) activity.getApplication();
        if (!isUserHasPurchased && ++app.tabClicks % 2 == 0) {
            showVideoAd(activity);
        }
    }

    /**
     * Shows the ad video over the activity. A click on it, of either kind, closes it.
     */
    static void showVideoAd(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        MBridgeVideoView videoView = new MBridgeVideoView(activity);
        videoView.setAdClickListener(new MBridgeVideoView.AdClickListener() {
            @Override
            public void onTemplateClick() {
                dialog.dismiss();
            }

            @Override
            public void onEvent(String event) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(videoView);
        dialog.show();
    }
}
