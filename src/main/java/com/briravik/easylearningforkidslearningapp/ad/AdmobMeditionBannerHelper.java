/*
 * Loads a banner into a supplied AdView through the mobile ads SDK, adding StartApp adapter extras
 * to each request. It swaps visibility between the banner and a placeholder image depending on the
 * outcome. The last view passed to load is kept in a static field so the lifecycle methods can
 * pause, resume or destroy it. Calling load with another view replaces that reference. A failed
 * load is retried every 5 seconds while the view stays attached to a window.
 */
package com.briravik.easylearningforkidslearningapp.ad;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.mediation.admob.StartappAdapter;

public class AdmobMeditionBannerHelper {
    private static String TAG = "AdmobBannerHelper";
    /**
     * Holds only the view from the most recent load call, stored even when that view is null. The
     * lifecycle methods therefore act on one banner at a time and skip when the field is null.
     */
    public static AdView adView;

    public static void load(final AdView adVieww, final ImageView adContainer) {

        try {
            adView = adVieww;
            if(adVieww==null)
                return;
            // The listener is attached before the first loadAd call below, so it receives the
            // result of that first request as well as every retry.
            adVieww.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    // On failure the placeholder image replaces the empty banner; a later
                    // successful retry reverses this in onAdLoaded.
                    adContainer.setVisibility(View.VISIBLE);
                    adVieww.setVisibility(View.GONE);

                    Log.i(TAG, "onAdFailedToLoad:AdmobBanner:" + i.getMessage());
                    // Each failure schedules another attempt 5000 ms later on this thread's
                    // looper, until the banner's screen is gone (its view detached).
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // Ends the retry chain once the view is no longer attached to a
                            // window; no further attempt is scheduled.
                            if (!adVieww.isAttachedToWindow())
                                return;

                            // Extras are rebuilt for each retry with the same tag, 3D banner mode
                            // and 0.01 minimum CPM as the first request.
                            Bundle bundle = new StartappAdapter.Extras.Builder()
                                    .setAdTag("bannerTagFromAdRequest")
                                    .enable3DBanner()
                                    .setMinCPM(0.01)
                                    .toBundle();

                            // The retry request matches the initial one exactly, including the
                            // listed test devices and the adapter extras.
                            adVieww.loadAd(new AdRequest.Builder()
                                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                    .addTestDevice("6E9EECC6B0228DBBD0BA4CE1EC9ECB2F")
                                    .addTestDevice("D7DD1249918E70D02A71A701A2319FBD")
                                    .addTestDevice("0DC29DC7CE2A960E9B2DBEE723EAA718")
                                    .addTestDevice("1A1AE87781AD277E86218812C604588F")
                                    .addCustomEventExtrasBundle(StartappAdapter.class, bundle)
                                    .build());
                        }
                    }, 5000);

                }

                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "onAdLoaded:AdmobBanner");
                    adVieww.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "onAdLoaded:onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdLoaded:onAdClosed");
                }

                @Override
                public void onAdClicked() {
                    Log.i(TAG, "onAdLoaded:onAdClicked");
                }

                @Override
                public void onAdImpression() {
                    Log.i(TAG, "onAdLoaded:onAdImpression");
                }
            });

            // Extras for the StartApp adapter, used when mediation selects it for this banner.
            Bundle bundle = new StartappAdapter.Extras.Builder()
                    .setAdTag("bannerTagFromAdRequest")
                    .enable3DBanner()
                    .setMinCPM(0.01)
                    .toBundle();

            // First load; success and failure both arrive in the listener set above.
            adVieww.loadAd(new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("6E9EECC6B0228DBBD0BA4CE1EC9ECB2F")
                    .addTestDevice("D7DD1249918E70D02A71A701A2319FBD")
                    .addTestDevice("0DC29DC7CE2A960E9B2DBEE723EAA718")
                    .addTestDevice("1A1AE87781AD277E86218812C604588F")
                    .addCustomEventExtrasBundle(StartappAdapter.class, bundle)
                    .build());

        } catch (Exception e) {
            // Any exception during setup is only logged. The caller gets no signal, and both views
            // keep whatever visibility they had.
            Log.i(TAG, "AdmobBanner" + e.getMessage());
        }
    }

    /**
     * Each lifecycle method does nothing when no banner is stored, so it can be called from the
     * host's callbacks even if load was never called.
     */
    public static void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public static void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The reference is kept after destroy; only a new load call replaces it.
     */
    public static void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

}
