// Stand-in for Google Mobile Ads' AdListener: every callback is a no-op for subclasses to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    /** The stand-ins report failures through this form; by default it forwards the error code. */
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdLeftApplication() {}
}
