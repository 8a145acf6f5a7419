/*
 * Holds app-wide state in public static fields that any class can read or replace directly, with
 * no synchronization or lifecycle of its own. The lists start empty and the three size counters
 * start at -1. AlphabetActivity reads bannerStaticAdView to pick a random banner. Being static,
 * the values last only as long as the process.
 */
package com.briravik.easylearningforkidslearningapp.custom;

import android.graphics.Bitmap;

import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.CategoriesInfo;
import com.briravik.easylearningforkidslearningapp.model.ColorBookCategory;
import com.briravik.easylearningforkidslearningapp.model.ColorBookCategoryList;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;

import java.util.ArrayList;

/**
 * Class Contains Variables which are used through out the app
 */


public class Temp {
     /**
      * Bitmaps shared across screens; they stay null until some code assigns them.
      */
     public static Bitmap selectedFrame, lastDrawnBitmap;
    public static ArrayList<CategoriesInfo> categoriesList = new ArrayList<>();
    public static ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    public static ArrayList<FullScreenStaticAd> fullscreenStaticAdView = new ArrayList<>();
    public static ArrayList<ColorBookCategory> colorBookCategory = new ArrayList<>();
    public static ArrayList<ColorBookCategoryList> colorBookCategoryList = new ArrayList<>();
    public static ArrayList<String> colorBookBirdsList = new ArrayList<>();
    public static ArrayList<String> colorBookAnimalsList = new ArrayList<>();
    public static ArrayList<String> colorBookFlowersList = new ArrayList<>();
    public static ArrayList<String> colorBookCartoonsList = new ArrayList<>();
    public static ArrayList<String> colorBookFruitsList = new ArrayList<>();
    public static ArrayList<String> colorBookABCDList = new ArrayList<>();
    public static ArrayList<String> colorVegetablesList = new ArrayList<>();
    public static ArrayList<Bitmap> colorBitmapList = new ArrayList<>();
    /**
     * -1 differs from any real list size, including 0 for an empty list.
     */
    public static int size = -1,color_book_size = -1,color_book_list_size = -1;
}
