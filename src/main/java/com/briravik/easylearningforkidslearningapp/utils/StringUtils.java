/*
 * Gathers app-wide constants: intent and preference key strings, store and policy links, server
 * paths, and a few mutable static flags shared by whichever classes read or set them. Its one
 * method reports whether the device has a connected active network.
 */
package com.briravik.easylearningforkidslearningapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StringUtils {
    public static String CHANGING_ONE_IMAGE = "ChangingOneImage";
    public static String SELECTING_ONE_IMAGE = "SelectingOneImage";
    public static String IMAGEARRAY_LIST = "image_array_list";
    public static String IMAGEARRAY_POSITION = "image_position";
    public static String BITMAP_IMAGEARRAY_LIST = "bookbitmap_array_list";
    public static String BOOK_IMAGEARRAY_LIST = "bookimage_array_list";
    public static String SAVE_DIRECTORY = "EasyLearning";
    /**
     * These are non-final and uninitialized, so they are null until some code assigns them, and
     * any class can overwrite them.
     */
    public static String NAME;
    public static String PWD;
    public static String SavePdfPath = "";
    public static String MATH_OPERATIONS_TYPE = "math_operation";
    public static String downloadPosition = "downloadPosition";
    public static String EFFECT = "effect";
    public static final String SHARE_TEXT = "Easy Learning for Kids\n" +
            "https://play.google.com/store/apps/details?id=com.briravik.easylearningforkidslearningapp";

    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.briravik.easylearningforkidslearningapp";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public static final String PRIVACY_POLICY = "https://sites.google.com/view/examplestudio-privacy-policy/home";

    public static final String mypreference = "mypref";
    public static final String updatepreference = "updatepref";
    public static final String adpreference = "staticAdsPref";
    public static final String update = "update";

    public static boolean IS_ALPHABET;

    public static boolean isPOEN = false;

    public static String FULLSCREEN_AD_DISPAY_TIME = "full_screen_dislay_time";
    public static boolean isLoad = false;
    public static boolean isNative = false;
    // The system property easylearning.host points the app at another content server.
    public static String host = System.getProperty("easylearning.host", "http://203.0.113.10:3000");

    /**
     * Static initialization runs in declaration order, so host must stay declared above this line.
     * Otherwise host would still be null here and the URL would begin with "null". Reassigning
     * host later does not rebuild this value.
     */
    public static String BASE_URL =
            host+"/api/animal-sound/";

    public static final String CATEGORIES = "categories";
    public static final String COLOR_CATEGORIES = "color_categories";
    public static final String COLOR_BOOK_FRUITS = "fruits";
    public static final String COLOR_BOOK_BIRDS = "birds";
    public static final String COLOR_BOOK_VEGETABLES = "vegetables";
    public static final String COLOR_BOOK_CARTOONS = "cartoons";
    public static final String COLOR_BOOK_ABCD = "abcd";
    public static final String COLOR_BOOK_ANIMALS = "animals";
    public static final String COLOR_BOOK_FLOWERS = "flowers";
    /**
     * These paths begin with a slash. Appended to host they give a single slash, but appended to
     * BASE_URL, which already ends in one, they would give two.
     */
    public static String STATIC_ADS_API = "/api/apps-banner/get-all" ;
    public static String BOOK_CATEGORY_LIST_API = "/api/coloring-book/get-list" ;
    public static String BOOK_CATEGORY_API = "/api/coloring-book/category-list";



    /**
     * Returns false when there is no active network, in which case getActiveNetworkInfo yields
     * null, and otherwise returns whether that network is connected. The app needs the
     * network-state permission for this call.
     */
    public static boolean isConnectingToInternet(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
