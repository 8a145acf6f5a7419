// Stand-in for Start.io's (StartApp) AdMob mediation adapter: only the extras it is handed are modelled; no ads are served.
package com.startapp.mediation.admob;

import android.os.Bundle;

public class StartappAdapter {

    public enum Mode { AUTOMATIC, FULLPAGE, OFFERWALL, VIDEO }

    public static class Extras {
        private Extras() {}

        /** Collects the adapter settings and writes them into a Bundle for AdRequest's custom-event extras. */
        public static class Builder {
            private final Bundle bundle = new Bundle();

            public Builder setAdTag(String adTag) {
                bundle.putString("adTag", adTag);
                return this;
            }

            public Builder enable3DBanner() {
                bundle.putBoolean("is3DBanner", true);
                return this;
            }

            public Builder setMinCPM(double minCpm) {
                bundle.putDouble("minCPM", minCpm);
                return this;
            }

            public Builder setInterstitialMode(Mode mode) {
                bundle.putString("interstitialMode", mode == null ? null : mode.name());
                return this;
            }

            public Builder muteVideo() {
                bundle.putBoolean("muteVideo", true);
                return this;
            }

            public Bundle toBundle() {
                return new Bundle(bundle);
            }
        }
    }
}
