package com.briravik.easylearningforkidslearningapp.ad;

/**
 * Remote settings read from the Firebase database node Learning_Kids_DB. The field names are the
 * database keys.
 */
public class LearningKidsDB {
    public boolean isEnableAds;
    /**
     * The interstitial shows on every setCountPosition-th screen opening.
     */
    public int setCountPosition;

    public LearningKidsDB() {
    }

    public LearningKidsDB(boolean isEnableAds, int setCountPosition) {
        this.isEnableAds = isEnableAds;
        this.setCountPosition = setCountPosition;
    }
}
