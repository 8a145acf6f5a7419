/*
 * Creates and loads interstitial ads through the mobile ads SDK, adding StartApp adapter extras,
 * and is reached through a lazily created singleton. Each load call returns a new InterstitialAd
 * at once, before it has loaded. Readiness is reported through the static onLoadAdListener, which
 * has to be registered with setLoadListener before any load finishes. Closing is reported to the
 * onInterstitialAdListener passed to that call. Failed loads retry every 5 seconds on the same ad
 * object.
 */
package com.briravik.easylearningforkidslearningapp.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.briravik.easylearningforkidslearningapp.R;
import com.startapp.mediation.admob.StartappAdapter;

public class AdmobMeditionInterstitialHelper {
    /**
     * Created once by getInstance and then shared by every caller.
     */
    private static AdmobMeditionInterstitialHelper instance;
    String TAG = "AdmobMeditionInterstitialHelper";
    /**
     * One static listener serves every load call; setting a new one replaces the old. All
     * interstitials therefore report loading to whichever listener was set last.
     */
    public static onLoadAdListener onLoad;

    /**
     * Checks without the lock first and locks only when the instance is missing. It checks again
     * inside the lock, so two threads arriving together do not both create one.
     */
    public static AdmobMeditionInterstitialHelper getInstance() {
        try {
            if (instance == null)
                synchronized (AdmobMeditionInterstitialHelper.class) {
                    if (instance == null) {
                        instance = new AdmobMeditionInterstitialHelper();
                    }
                }
        } catch (Exception e) {
            Log.i("InterstitialHelper", "AdmobInterstitial:" + e.getMessage());
        }
        return instance;
    }
    public static void setLoadListener(onLoadAdListener ongLoad) {
        onLoad = ongLoad;
    }

    /**
     * Callers should show the returned ad only after onLoad fires. The context is held by the
     * retry callback, and if it is an Activity, retries end once it is destroyed.
     */
    public InterstitialAd load(final Context context, final onInterstitialAdListener adListener) {

        final InterstitialAd interstitial = new InterstitialAd(context);
        try {
            interstitial.setAdUnitId(context.getString(R.string.interstitialId));

            // Asks the StartApp adapter for offerwall mode, muted video and a 0.01 minimum CPM.
            Bundle extras = new StartappAdapter.Extras.Builder()
                    .setAdTag("interstitialTagFromAdRequest")
                    .setInterstitialMode(StartappAdapter.Mode.OFFERWALL)
                    .muteVideo()
                    .setMinCPM(0.01)
                    .toBundle();

            interstitial.loadAd(new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("6E9EECC6B0228DBBD0BA4CE1EC9ECB2F")
                    .addTestDevice("D7DD1249918E70D02A71A701A2319FBD")
                    .addTestDevice("0DC29DC7CE2A960E9B2DBEE723EAA718")
                    .addTestDevice("1A1AE87781AD277E86218812C604588F")
                    .addCustomEventExtrasBundle(StartappAdapter.class, extras)
                    .build());
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobInterstitial");
                    // Calls the shared static listener rather than adListener, so it fires for
                    // whichever interstitial finishes loading, with no ad passed along.
                    onLoad.onLoad();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.i(TAG, "onAdFailedToLoad:AdmobInterstitial:" + i);
                    // Rebuilds an identical request and retries after 5000 ms. Every further
                    // failure repeats this, until the calling activity is destroyed.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // For a context that is not an Activity this check never stops the
                            // retries.
                            if (context instanceof Activity && ((Activity) context).isDestroyed())
                                return;

                            Bundle extras = new StartappAdapter.Extras.Builder()
                                    .setAdTag("interstitialTagFromAdRequest")
                                    .setInterstitialMode(StartappAdapter.Mode.OFFERWALL)
                                    .muteVideo()
                                    .setMinCPM(0.01)
                                    .toBundle();

                            AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                    .addTestDevice("6E9EECC6B0228DBBD0BA4CE1EC9ECB2F")
                                    .addTestDevice("D7DD1249918E70D02A71A701A2319FBD")
                                    .addTestDevice("0DC29DC7CE2A960E9B2DBEE723EAA718")
                                    .addTestDevice("1A1AE87781AD277E86218812C604588F")
                                    .addCustomEventExtrasBundle(StartappAdapter.class, extras)
                                    .build();
                            // Reloads the same InterstitialAd object, so the instance returned
                            // from load remains the one to show.
                            interstitial.loadAd(adRequest);
                        }
                    }, 5000);
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdOpened:AdmobInterstitial");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i(TAG, "onAdLeftApplication:AdmobInterstitial");
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed:AdmobInterstitial");
                    // Only closing reaches the per-call listener; opening and leaving the
                    // application are just logged.
                    adListener.onClosed();
                }
            });
        } catch (Exception e) {
            // Setup exceptions are only logged, and the ad object is still returned even if no
            // request was issued.
            Log.i("InterstitialHelper", "AdmobInterstitial:" + e.getMessage());
        }
        return interstitial;
    }

    public interface onInterstitialAdListener {
        void onClosed();
    }
    /**
     * Registered globally through setLoadListener rather than passed to each load call.
     */
    public interface onLoadAdListener {
        void onLoad();
    }

}
