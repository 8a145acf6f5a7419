/*
 * Gson model for one colouring-book category: its name, slug and image, filled by reflection from
 * the JSON keys of the same names and read through getters only.
 */
package com.briravik.easylearningforkidslearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColorBookCategory {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("image")
    @Expose
    private String image;

    public ColorBookCategory() {
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getImage() {
        return image;
    }
}
