// Stand-in for Google Mobile Ads' FullScreenContentCallback: no-op callbacks for a full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdShowedFullScreenContent() {}
}
