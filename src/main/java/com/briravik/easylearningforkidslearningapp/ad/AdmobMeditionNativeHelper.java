/*
 * Loads one native ad into a caller-supplied layout, or shows a random static full-screen image if
 * the load fails. Both public entry points call load, which builds an AdLoader for the nativeId
 * string resource and sends one request. On success, the ad held in the static nativeAd field is
 * destroyed first, and the new ad replaces it inside a headline-only ad view. On failure,
 * showStaticAd picks an image from Temp.fullscreenStaticAdView. Both paths end in show. Because
 * nativeAd is static, all callers share it, so a newer load on any screen releases the ad that an
 * earlier screen displays.
 */
package com.briravik.easylearningforkidslearningapp.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.custom.Temp;

/**
 * Static helper that holds one native ad at a time. A loaded ad is shown in the given FrameLayout;
 * when the load fails, a random static full-screen ad from Temp takes its place in the ImageView.
 */
public class AdmobMeditionNativeHelper {
    private static String TAG = "AdmobNativeHelper";
    /**
     * The ad now on display. It is null before the first successful load and after onDestroy.
     */
    public static UnifiedNativeAd nativeAd;

    /**
     * The dashboard's form: the card holding the native area is shown once an ad or a static image
     * is in it.
     */
    public static void loadMainNativeAd(Context context, CardView cardView, FrameLayout adContainer, LinearLayout llNativeAdContainer, ImageView staticImage, LinearLayout nativeView) {
        load(context, cardView, adContainer, llNativeAdContainer, staticImage, nativeView);
    }

    /**
     * Colouring-screen form: no card is passed, so show only makes nativeView visible.
     */
    public static void color_loadAd(Context context, FrameLayout adContainer, LinearLayout llNativeAdContainer, ImageView staticImage, LinearLayout nativeView) {
        load(context, null, adContainer, llNativeAdContainer, staticImage, nativeView);
    }

    /**
     * An exception thrown while building the loader or starting the request is only logged. In
     * that case neither callback fires and the views keep their current visibility.
     */
    private static void load(final Context context, final CardView cardView, final FrameLayout adContainer, final LinearLayout llNativeAdContainer, final ImageView staticImage, final LinearLayout nativeView) {
        try {
            // The callbacks capture the views passed in, so whichever answer arrives updates
            // exactly those views.
            AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.nativeId))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Log.i(TAG, "onUnifiedNativeAdLoaded:AdmobNative");
                            // The earlier ad is released before the field is overwritten.
                            // Otherwise it would no longer be reachable through nativeAd, and
                            // onDestroy could not release it.
                            onDestroy();
                            nativeAd = unifiedNativeAd;
                            // Only the headline is bound: a TextView is added to the ad view and
                            // registered with setHeadlineView before setNativeAd attaches the ad.
                            UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                            TextView headline = new TextView(context);
                            headline.setText(unifiedNativeAd.getHeadline());
                            adView.addView(headline);
                            adView.setHeadlineView(headline);
                            adView.setNativeAd(unifiedNativeAd);
                            // Clearing the container first keeps repeated loads from stacking ad
                            // views inside it.
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            // The native container and the static image swap visibility here, the
                            // reverse of what showStaticAd does.
                            llNativeAdContainer.setVisibility(View.VISIBLE);
                            staticImage.setVisibility(View.GONE);
                            show(cardView, nativeView);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(TAG, "onAdFailedToLoad:AdmobNative:" + loadAdError.getMessage());
                            showStaticAd(context, cardView, llNativeAdContainer, staticImage, nativeView);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.i(TAG, "AdmobNative" + e.getMessage());
        }
    }

    /**
     * With no static full-screen ad to show, the native area stays as it is.
     */
    private static void showStaticAd(Context context, CardView cardView, LinearLayout llNativeAdContainer, ImageView staticImage, LinearLayout nativeView) {
        if (Temp.fullscreenStaticAdView.isEmpty()) {
            return;
        }
        // Math.random() lies in [0,1), so the index is in 0..size-1. For example, size 3 and 0.7
        // give (int) 2.1 = 2.
        int randomInt = (int) (Temp.fullscreenStaticAdView.size() * Math.random());
        llNativeAdContainer.setVisibility(View.GONE);
        staticImage.setVisibility(View.VISIBLE);
        // Glide shows the dummy_ad_type drawable until the chosen ad's banner URL has loaded into
        // staticImage.
        Glide.with(context).load(Temp.fullscreenStaticAdView.get(randomInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(staticImage);
        show(cardView, nativeView);
    }

    /**
     * Common final step for both outcomes. cardView is null when the call came through
     * color_loadAd.
     */
    private static void show(CardView cardView, LinearLayout nativeView) {
        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);
        }
        nativeView.setVisibility(View.VISIBLE);
    }

    /**
     * Calling this again, or before any ad has loaded, does nothing because nativeAd is null.
     */
    public static void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
