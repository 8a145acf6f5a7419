/*
 * Holds one banner ad entry as Gson reads it from JSON: each private field is filled from the key
 * named in its @SerializedName, and the getters and setters only read and write that field. Any
 * key missing from the JSON leaves its field null.
 */
package com.briravik.easylearningforkidslearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerStaticAd {
    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("appName")
    @Expose
    private String appName;

    /**
     * A boxed Boolean, so it is null rather than false when the JSON has no isActive key, and
     * unboxing it in a plain condition would then throw.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;

    @SerializedName("bannerURL")
    @Expose
    private String bannerURL;

    @SerializedName("adsType")
    @Expose
    private String adsType;

    @SerializedName("appStoreURL")
    @Expose
    private String appStoreURL;

    @SerializedName("createdon")
    @Expose
    private String createdon;

    /**
     * Gson can build instances through this no-argument constructor before it assigns the fields
     * by reflection.
     */
    public BannerStaticAd() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public String getAppStoreURL() {
        return appStoreURL;
    }

    public void setAppStoreURL(String appStoreURL) {
        this.appStoreURL = appStoreURL;
    }

    public String getCreatedon() {
        return createdon;
    }

    public void setCreatedon(String createdon) {
        this.createdon = createdon;
    }
}
