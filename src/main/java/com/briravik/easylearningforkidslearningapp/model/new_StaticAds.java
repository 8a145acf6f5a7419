/*
 * Top-level result of the static ads response: Gson fills the base string and the two lists of
 * banner and full-screen entries from the keys imageBase, banners and fullscreen.
 */
package com.briravik.easylearningforkidslearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class new_StaticAds {


    @SerializedName("imageBase")
    @Expose
    private String imageBase;

    /**
     * Starts null and stays null when the response lacks the key, so a reader must check for null
     * as well as for an empty list.
     */
    @SerializedName("banners")
    @Expose
    private ArrayList<BannerStaticAd> bannerStaticAds = null;

    @SerializedName("fullscreen")
    @Expose
    private ArrayList<FullScreenStaticAd> fullScreenStaticAds = null;

    public String getImageBase() {
        return imageBase;
    }

    public void setImageBase(String imageBase) {
        this.imageBase = imageBase;
    }

    public ArrayList<BannerStaticAd> getBannerStaticAds() {
        return bannerStaticAds;
    }

    public void setBannerStaticAds(ArrayList<BannerStaticAd> bannerStaticAds) {
        this.bannerStaticAds = bannerStaticAds;
    }

    public ArrayList<FullScreenStaticAd> getFullScreenStaticAd() {
        return fullScreenStaticAds;
    }

    public void setFullScreenStaticAd(ArrayList<FullScreenStaticAd> fullScreenStaticAd) {
        this.fullScreenStaticAds = fullScreenStaticAd;
    }


}
