/*
 * Runs the splash screen: it loads remote setup data in a fixed chain, then always hands off to
 * MainActivity and finishes itself. onCreate starts Firebase and Mobile Ads, then reads
 * Learning_Kids_DB once; whatever that read returns, getData runs. When online, getData starts
 * three requests in order: static ads, then color book categories, then category image lists, and
 * each step starts the next only on success. Results are kept on the application object and in
 * static fields of Temp for later screens. Connectivity is rechecked before every request, and
 * every branch ends in MainActivity, some after a 1.5 or 2 second delay.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.briravik.easylearningforkidslearningapp.EasyLearning;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.ad.LearningKidsDB;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.ColorBookCategory;
import com.briravik.easylearningforkidslearningapp.model.ColorBookCategoryList;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.model.new_StaticAds;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Assigned in onCreate before getFirebaseData runs, because the database listener writes the
     * loaded LearningKidsDB record onto this application object.
     */
    EasyLearning learningKidsApp;
    SharedPreferences sharedpreferences;
    /**
     * These two lists are cleared and refilled by getStaticAdsView and then stored in Temp by
     * reference, so Temp sees the same list objects this activity filled.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    ArrayList<FullScreenStaticAd> fullscreenStaticAdView = new ArrayList<>();

    /**
     * Replaced by the parsed server response in getStaticAdsView; the default instance is only a
     * placeholder until then.
     */
    new_StaticAds staticAd = new new_StaticAds();
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Passed back into getColorBookCategory, which clears it, fills it from the response and
     * publishes it to Temp.
     */
    ArrayList<ColorBookCategory> colorBookCategory = new ArrayList<>();
    ArrayList<ColorBookCategoryList> colorBookCategoryList = new ArrayList<>();
    /**
     * The seven string lists below are filled in getColorBookCategoryList, each entry being an
     * image path with StringUtils.host in front.
     */
    ArrayList<String> animalsList = new ArrayList<>();
    ArrayList<String> birdList = new ArrayList<>();
    ArrayList<String> cartoonsList = new ArrayList<>();
    ArrayList<String> flowersList = new ArrayList<>();
    ArrayList<String> fruitsList = new ArrayList<>();
    ArrayList<String> abcdList = new ArrayList<>();
    ArrayList<String> vegetablesList = new ArrayList<>();
    ColorBookCategory colorBookCategoryModel = new ColorBookCategory();
    ColorBookCategoryList colorBookCategoryListModel = new ColorBookCategoryList();

    /**
     * The window calls come before setContentView, since a window feature must be requested before
     * content is added. FLAG_LAYOUT_NO_LIMITS lets the splash layout draw under the system bars.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash);
        // Firebase must be set up before getFirebaseData calls FirebaseDatabase.getInstance, so
        // this call stays ahead of it.
        FirebaseApp.initializeApp(this);
        // The completion listener is empty, so the splash flow does not wait for ad setup before
        // it starts loading data.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        sharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);

        learningKidsApp = (EasyLearning) getApplication();
        getFirebaseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Called from every outcome of getFirebaseData. Offline, it opens MainActivity at once, so no
     * ad or color book data reaches Temp. Online, it starts the three-request chain.
     */
    private void getData() {
        if (StringUtils.isConnectingToInternet(this)) {
            getStaticAdsView(bannerStaticAdView, fullscreenStaticAdView);
        } else {

            startActivity(new Intent(this, MainActivity.class));
            finish();

        }
    }


    /**
     * push() adds a child under a new generated key, so each call adds another record instead of
     * overwriting one. The result is only logged; nothing else reacts to success or failure.
     */
    private void createFireBaseData() {
        LearningKidsDB kidsDB = new LearningKidsDB(true, 5);
        FirebaseDatabase.getInstance().getReference()
                .child("Learning_Kids_DB").push().setValue(kidsDB)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        Log.e("SplashScreen+++", "Firebase Create Res: Coloring_Book_DB " + "Success");
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("SplashScreen+++", "Firebase Coloring_Book_DB Create Err: " + e.toString());
            }
        });
    }

    /**
     * Reads the node once, not as a live listener. getData is reached from all three outcomes:
     * data, cancellation and an exception thrown while setting up the read. This keeps the splash
     * from stalling when the database fails.
     */
    public void getFirebaseData() {

        try {
            FirebaseDatabase.getInstance().getReference()
                    .child("Learning_Kids_DB")
                    .addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // Each child overwrites learningKidsDB, so the last child read
                                    // is the one kept. getData runs once, also when there is no child.
                                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                        LearningKidsDB learningKidsDB = snapshot.getValue(LearningKidsDB.class);
                                        learningKidsApp.learningKidsDB = learningKidsDB;
                                        Log.e("SplashActivity++", "Firebase Coloring_Book_DB Res: " + "Success");
                                    }
                                    getData();
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    // The chain goes on before the error is logged, so a cancelled
                                    // read still leads to MainActivity.
                                    getData();
                                    Log.e("SplashActivity++", "Firebase Coloring_Book_DB Err: " + databaseError.getMessage());
                                }
                            });
        } catch (Exception e) {
            Log.e("SplashActivity++", "firebase exception " + e.getMessage());
            getData();
        }

    }


    /**
     * The parameters are the activity's own list fields. Both are cleared before the request so
     * that the list index i matches the response index i in the loops below; leftover entries
     * would shift them.
     */
    public void getStaticAdsView(ArrayList<BannerStaticAd> BannerStaticAdView, ArrayList<FullScreenStaticAd> FullscreenStaticAdView) {
        if (StringUtils.isConnectingToInternet(SplashActivity.this)) {
            BannerStaticAdView.clear();
            FullscreenStaticAdView.clear();
            // The package name goes in the appName query parameter. The tag ties the request to
            // this activity, and low priority lets other queued requests go first.
            AndroidNetworking.get(StringUtils.host + StringUtils.STATIC_ADS_API)
                    .addQueryParameter("appName", "com.briravik.easylearningforkidslearningapp")
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(new_StaticAds.class, new ParsedRequestListener<new_StaticAds>() {
                        @Override
                        public void onResponse(new_StaticAds data) {
                            staticAd = data;

                            // Image URLs in the response are relative, so this base is prepended
                            // to each one. For example, a base of "B/" and a banner URL of "x.png"
                            // give "B/x.png".
                            String ImageBase = data.getImageBase().toString();

                            // Temp.size holds the number of banner ads in this response.
                            Temp.size = data.getBannerStaticAds().size();
                            // Ad image URLs are relative to the image base returned by the server
                            for (int i = 0; i < data.getBannerStaticAds().size(); i++) {
                                // The list holds the same objects the response holds, so
                                // setBannerURL below also changes the entries inside staticAd.
                                BannerStaticAdView.add(staticAd.getBannerStaticAds().get(i));
                                BannerStaticAdView.get(i).setBannerURL(ImageBase + staticAd.getBannerStaticAds().get(i).getBannerURL());
                            }
                            Temp.bannerStaticAdView = BannerStaticAdView;


                            // Full-screen ads get the same base-prefix treatment as the banners,
                            // with their own index j.
                            for (int j = 0; j < data.getFullScreenStaticAd().size(); j++) {
                                FullscreenStaticAdView.add(staticAd.getFullScreenStaticAd().get(j));
                                FullscreenStaticAdView.get(j).setBannerURL(ImageBase + staticAd.getFullScreenStaticAd().get(j).getBannerURL());
                            }
                            Temp.fullscreenStaticAdView = FullscreenStaticAdView;

                            // The category request starts only after the ads have been stored in
                            // Temp; an ad error skips the rest of the chain.
                            getColorBookCategory(colorBookCategory);


                        }

                        @Override
                        public void onError(ANError anError) {

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                            Log.e("SplashActivity+++", "Error : " + anError.getMessage());
                            if (anError.getErrorCode() == 500) {
                                Log.e("SplashActivity+APICall", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.e("SplashActivity+APICall", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200) {
                                Log.e("SplashActivity+APICall", "ERROR! Response status is" + anError.getErrorCode());
                            }
                        }
                    });
        } else {
            // Connectivity can drop between getData and here, so this branch opens MainActivity
            // directly.
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }


    /**
     * The parameter shadows the field of the same name; it is called with that field, so clearing
     * it empties the field.
     */
    public void getColorBookCategory(ArrayList<ColorBookCategory> colorBookCategory) {
        if (StringUtils.isConnectingToInternet(SplashActivity.this)) {
            colorBookCategory.clear();
            AndroidNetworking.get(StringUtils.host + StringUtils.BOOK_CATEGORY_API)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObjectList(ColorBookCategory.class, new ParsedRequestListener<List<ColorBookCategory>>() {
                        @Override
                        public void onResponse(List<ColorBookCategory> data) {
                            Log.d("SplashActivity---", "AnimalDataList Size : " + data.size());
                            // An empty category list ends the chain, so the per-category image
                            // request runs only when at least one category came back.
                            if (!data.isEmpty()) {
                                colorBookCategory.addAll(data);
                                // Temp gets the list itself, and Temp.color_book_size its count
                                // after the response has been added.
                                Temp.colorBookCategory = colorBookCategory;
                                Temp.color_book_size = colorBookCategory.size();

                                getColorBookCategoryList(colorBookCategoryList);

                            } else {
                                // No categories: nothing more to fetch.
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                            Log.d("SplashActivity---", "Error : " + anError.getMessage());
                            if (anError.getErrorCode() == 500) {
                                Log.d("MYLOG", "Server is not responding! try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.d("MYLOG", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200) {
                                Log.d("MYLOG", "ERROR! Response status is" + anError.getErrorCode());
                            }
                        }
                    });
        } else {
            // Offline at this step, the splash stays visible for 1500 ms before moving on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1500);
        }
    }


    /**
     * The response object carries seven separate path lists. Each is copied into its own string
     * list with the host prepended and then published to a matching Temp field.
     */
    public void getColorBookCategoryList(ArrayList<ColorBookCategoryList> colorBookCategoryList) {
        if (StringUtils.isConnectingToInternet(SplashActivity.this)) {
            colorBookCategoryList.clear();
            AndroidNetworking.get(StringUtils.host + StringUtils.BOOK_CATEGORY_LIST_API)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(ColorBookCategoryList.class, new ParsedRequestListener<ColorBookCategoryList>() {
                        @Override
                        public void onResponse(ColorBookCategoryList data) {


                            // The model field is set to the response first, so the loops below
                            // read through colorBookCategoryListModel; it is the same object as
                            // data.
                            colorBookCategoryListModel = data;

                            // Image paths are relative to the host
                            for (int i = 0; i < data.getAbcd().size(); i++) {

                                // Paths are relative to the host. For example, a host of "H/" and
                                // a path of "a/b.png" store "H/a/b.png".
                                abcdList.add(StringUtils.host + colorBookCategoryListModel.getAbcd().get(i));
                            }
                            Temp.colorBookABCDList = abcdList;

                            for (int i = 0; i < data.getAnimals().size(); i++) {
                                animalsList.add(StringUtils.host + colorBookCategoryListModel.getAnimals().get(i));
                            }
                            Temp.colorBookAnimalsList = animalsList;
                            for (int i = 0; i < data.getBirds().size(); i++) {
                                birdList.add(StringUtils.host + colorBookCategoryListModel.getBirds().get(i));
                            }
                            Temp.colorBookBirdsList = birdList;

                            for (int i = 0; i < data.getCartoons().size(); i++) {
                                cartoonsList.add(StringUtils.host + colorBookCategoryListModel.getCartoons().get(i));
                            }
                            Temp.colorBookCartoonsList = cartoonsList;


                            for (int i = 0; i < data.getFlowers().size(); i++) {
                                flowersList.add(StringUtils.host + colorBookCategoryListModel.getFlowers().get(i));
                            }
                            Temp.colorBookFlowersList = flowersList;

                            for (int i = 0; i < data.getFruits().size(); i++) {
                                fruitsList.add(StringUtils.host + colorBookCategoryListModel.getFruits().get(i));
                            }
                            Temp.colorBookFruitsList = fruitsList;

                            for (int i = 0; i < data.getVegetables().size(); i++) {
                                vegetablesList.add(StringUtils.host + colorBookCategoryListModel.getVegetables().get(i));
                            }
                            Temp.colorVegetablesList = vegetablesList;


                            // MainActivity opens only after all seven Temp lists are set, so it
                            // can read them when it starts.
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                            startActivity(intent);
                            finish();


                        }

                        @Override
                        public void onError(ANError anError) {
                            // postDelayed returns at once, so the error is logged right away and
                            // MainActivity opens after 2000 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 2000);
                            Log.d("SplashActivity+++", "Error : " + anError.getMessage());
                            // As in the other error handlers, a 500 or 404 also matches the != 200
                            // check, so two lines are logged.
                            if (anError.getErrorCode() == 500) {
                                Log.d("SplashActivity+APICall", "Server is not responding! Sorry try again later..");
                            }
                            if (anError.getErrorCode() == 404) {
                                Log.d("SplashActivity+APICall", "Sorry! Page not found! Check the URL");
                            }
                            if (anError.getErrorCode() != 200) {
                                Log.d("SplashActivity+APICall", "ERROR! Response status is" + anError.getErrorCode());
                            }
                        }
                    });
        } else {
            // Offline at the last step, the ad and category data already in Temp is kept, and
            // MainActivity opens after a 2000 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);

        }
    }


}
