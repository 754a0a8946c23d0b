package com.example.photoblender.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Shows the app-open ad to an unpaid user when the app comes back to the foreground. Clearing
 * showOpenAdSimple, as the screen does before it leaves for a picker, skips the next one only.
 */
public class AppOpenASManager implements Application.ActivityLifecycleCallbacks {
    public static boolean showOpenAdSimple = true;
    private int startedActivities;
    private boolean wentToBackground;

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wentToBackground && !AppsController.isUserHasPurchased) {
            if (showOpenAdSimple) {
                AppsController.showVideoAd(activity);
            }
            showOpenAdSimple = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
