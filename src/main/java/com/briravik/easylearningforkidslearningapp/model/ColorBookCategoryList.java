/*
 * Gson model for a JSON object with one array of image paths per category key. Each getter returns
 * its list as read, or null if that key was absent.
 */
package com.briravik.easylearningforkidslearningapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Image paths of every colouring-book category, relative to StringUtils.host.
 */
public class ColorBookCategoryList {
    @SerializedName("abcd")
    @Expose
    private ArrayList<String> abcd;

    @SerializedName("animals")
    @Expose
    private ArrayList<String> animals;

    @SerializedName("birds")
    @Expose
    private ArrayList<String> birds;

    @SerializedName("cartoons")
    @Expose
    private ArrayList<String> cartoons;

    @SerializedName("flowers")
    @Expose
    private ArrayList<String> flowers;

    @SerializedName("fruits")
    @Expose
    private ArrayList<String> fruits;

    @SerializedName("vegetables")
    @Expose
    private ArrayList<String> vegetables;

    /**
     * Gson uses this no-argument constructor, so each list stays null until a matching key is
     * read.
     */
    public ColorBookCategoryList() {
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's state.
     */
    public ArrayList<String> getAbcd() {
        return abcd;
    }

    public ArrayList<String> getAnimals() {
        return animals;
    }

    public ArrayList<String> getBirds() {
        return birds;
    }

    public ArrayList<String> getCartoons() {
        return cartoons;
    }

    public ArrayList<String> getFlowers() {
        return flowers;
    }

    public ArrayList<String> getFruits() {
        return fruits;
    }

    public ArrayList<String> getVegetables() {
        return vegetables;
    }
}
