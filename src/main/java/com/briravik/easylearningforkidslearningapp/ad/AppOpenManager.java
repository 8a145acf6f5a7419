/*
 * Shows an app-open ad when the app returns to the foreground. The constructor registers the
 * instance for activity lifecycle callbacks and starts the first fetch. onActivityStarted and
 * onActivityStopped keep a count of started activities, and the count reaching 1 triggers
 * showAdIfAvailable. A loaded ad stays in appOpenAd until it is dismissed; then it is cleared and
 * fetchAd loads the next one, so at most one ad is held.
 */
package com.briravik.easylearningforkidslearningapp.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.briravik.easylearningforkidslearningapp.R;

/**
 * Loads an app-open ad and shows it each time the app comes to the foreground, that is when its
 * first activity starts after none was started, if one is loaded by then.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppOpenManager";
    /**
     * Static, so it spans all instances. It is set only once the ad is actually on screen, not
     * when show is called.
     */
    private static boolean isShowingAd = false;
    private final Application myApplication;
    private AppOpenAd appOpenAd = null;
    /**
     * Started minus stopped activities. It reaches 1 only when the app goes from no started
     * activity to one.
     */
    private int startedActivities = 0;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // Returns early while an ad is held. A loaded ad is stored only from the load callback.
        if (appOpenAd != null) {
            return;
        }
        // Loads in portrait orientation with the appOpenId string resource. A failure is only
        // logged, which leaves appOpenAd null until the next fetchAd.
        AppOpenAd.load(myApplication, myApplication.getString(R.string.appOpenId), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "onAppOpenAdFailedToLoad:" + loadAdError.getMessage());
                    }
                });
    }

    public void showAdIfAvailable(Activity activity) {
        // With no ad held, or one already on screen, it requests an ad so a later foregrounding
        // can show it, and shows nothing now.
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal clears both pieces of state and preloads the next ad.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Example: launching sets the count to 1 and tries to show. Moving from screen A to B
        // starts B (2) before A stops (1), so no ad shows. Leaving the app drops the count to 0,
        // and returning makes it 1 again.
        if (startedActivities == 1) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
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
