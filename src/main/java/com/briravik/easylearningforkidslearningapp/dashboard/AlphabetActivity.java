/*
 * Shows the alphabet as a two-column image grid with banner, native and interstitial ads. onCreate
 * sets an untitled, unbounded window, binds views and starts Firebase and Mobile Ads. init then
 * raises a stored visit counter, runs loadAds and calls getAlphabetList, which chains
 * getAlphabetImageList and setLayoutManager so the adapter is built only after both resource-id
 * lists are filled. Taps on grid items arrive at getTapEventOnList, which opens
 * AlphabetDisplayActivity with the position and image list. Each resume picks a new random static
 * banner from Temp, and pause and resume set StringUtils.isNative true and false.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.briravik.easylearningforkidslearningapp.EasyLearning;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionBannerHelper;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionNativeHelper;
import com.briravik.easylearningforkidslearningapp.adapter.AlphabetAdapter;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class AlphabetActivity extends BaseActivity {

    @BindView(R.id.av_banner)
    AdView bannerView;
    @BindView(R.id.ib_back)
    ImageButton backImage;
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.rv_alphabetListView)
    RecyclerView alphabetImagesRecyclerView;
    @BindView(R.id.iv_static)
    ImageView staticImage;
    @BindView(R.id.ll_native_view)
    LinearLayout nativeView;
    @BindView(R.id.native_ad_container)
    FrameLayout adContainerFrameLayout;
    @BindView(R.id.llNative_ad_container)
    LinearLayout llNative_ad_container;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView scrollview;

    AlphabetAdapter alphabetAdapter;
    String currentVersion = "";
    /**
     * randomBannerInt is the index of the static banner last shown. onClickBannerStaticView reuses
     * it, so a tap opens the store link of that same banner.
     */
    int randomBannerInt, selectedIDs;
    int[] ids;
    boolean isExecuting = false;
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    ArrayList<FullScreenStaticAd> fullScreenAdView = new ArrayList<>();
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Resource ids from alphabet_ids and alphabet_img_ids respectively, filled in array order and
     * passed together to AlphabetAdapter.
     */
    ArrayList<Integer> alphabetDataView = new ArrayList<>();
    ArrayList<Integer> alphabetImgDataView = new ArrayList<>();
    EasyLearning easyLearningApp;
    PrefManager prefManager;
    SharedPreferences updatePreferences;
    SharedPreferences adsharedpreferences;
    SharedPreferences sharedpreferences;
    /**
     * Stored visit counter, raised by one in init. loadUniversalAd shows the interstitial only on
     * multiples of setCountPosition.
     */
    int downloadPosition = 0;
    int selectedImageIndex = 0;
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which otherwise throws.
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the usual screen bounds, such as under
        // the system bars.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_alphabet);
        // Binding must come before init, which uses the bound views. Any exception is logged and
        // leaves the screen partly set up.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);
            // The completion callback is empty, so the ad loads started in init do not wait for
            // initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            init();

        } catch (Exception e) {
            Log.e("AlphabetActivity++", "onCreate()-> exception:" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();

        } catch (Exception e) {
            Log.e("AlphabetActivity+++", "onDestroy()->exception:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the flag is true while this screen is paused and false while it is
        // in the foreground.
        StringUtils.isNative = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StringUtils.isNative = false;
        try {
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("AlphabetActivity+++", "onResume()->exception:" + e.getMessage());
        }
        // A new random banner is picked on every resume, so returning from AlphabetDisplayActivity
        // can show a different one. The field is also replaced here by Temp's list reference.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Math.random() is in [0, 1), so the index runs from 0 to size-1; for example,
                // size 4 and 0.6 give 2. With an empty list the index is 0, get throws, and the
                // exception is logged with nothing loaded.
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                        .placeholder(R.drawable.dummy_ad_type)
                        .into(adContainer);
            } catch (Exception e) {
                Log.e("AlphabetActivity+++", "static Ads exception" + e.getMessage());
            }
        }
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            // Read, add one, write back: a stored 4 becomes 5 for this visit.
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = ++downloadPosition;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            // With nested scrolling off, the grid scrolls as part of the NestedScrollView rather
            // than on its own.
            ViewCompat.setNestedScrollingEnabled(alphabetImagesRecyclerView, false);
            // Posted so it runs after layout. It then scrolls the page to nativeView's own scroll
            // offset.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.scrollTo(0, nativeView.getScrollY());
                }
            });

            loadAds();
            getAlphabetList();
        } catch (Exception e) {
            Log.e("AlphabetActivity+++", "init()->exception:" + e.getMessage());
        }
    }

    private void loadAds() {
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // Same random pick as in onResume. This first pick is replaced when onResume runs
            // right after onCreate.
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                    .placeholder(R.drawable.dummy_ad_type)
                    .into(adContainer);
        } catch (Exception e) {
            Log.e("AlphabetActivity++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
        loadNativeAds();
    }

    private void loadUniversalAd() {
        try {
            if (MainActivity.interstitialAd != null) {
                // Shows only if the ad is already loaded, ads are enabled, and the counter is a
                // multiple of setCountPosition; with setCountPosition 3, visits 3, 6 and 9 show
                // it. A setCountPosition of 0 throws ArithmeticException, which is caught and
                // logged.
                if (MainActivity.interstitialAd.isLoaded() && downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0 && easyLearningApp.learningKidsDB.isEnableAds) {
                    MainActivity.interstitialAd.show();
                }
            }
        } catch (Exception e) {
            Log.e("AlphabetActivity++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("AlphabetActivity++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }

    private void loadNativeAds() {
        try {
            // Without a connection nothing is requested, and isNative is set true even when ads
            // are disabled.
            if (StringUtils.isConnectingToInternet(this)) {
                StringUtils.isNative = true;
                if (easyLearningApp.learningKidsDB.isEnableAds) {
                    AdmobMeditionNativeHelper.color_loadAd(this, adContainerFrameLayout, llNative_ad_container, staticImage, nativeView);
                }
            }
        } catch (Exception e) {
            Log.e("AlphabetActivity++", "loadNativeAds()->native_Ad_exception" + e.getMessage());
        }
    }

    private void getAlphabetList() {
        try {
            // getResourceId returns 0 for an entry that is not a resource reference, and such
            // zeros are added to the list as they are.
            TypedArray imgs = getResources().obtainTypedArray(R.array.alphabet_ids);
            ids = new int[imgs.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = imgs.getResourceId(i, 0);
                alphabetDataView.add(imgs.getResourceId(i, 0));
            }
            // The TypedArray is recycled after use, before the next array is obtained.
            imgs.recycle();
            // Chained rather than called from init, so a failure here stops the grid from being
            // built.
            getAlphabetImageList();
        } catch (Exception e) {
            Log.e("AlphabetActivity+++", "getAlphabetList()-> Error--:" + e.getMessage());
        }
    }

    private void getAlphabetImageList() {
        try {
            TypedArray imgs = getResources().obtainTypedArray(R.array.alphabet_img_ids);
            ids = new int[imgs.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = imgs.getResourceId(i, 0);
                alphabetImgDataView.add(imgs.getResourceId(i, 0));
            }
            imgs.recycle();
            setLayoutManager();

        } catch (Exception e) {
            Log.e("AlphabetActivity+++", "getAlphabetImageList()-> Error--:" + e.getMessage());
        }
    }

    private void setLayoutManager() {
        try {
            alphabetImagesRecyclerView.setVisibility(View.VISIBLE);
            alphabetAdapter = new AlphabetAdapter(this, alphabetDataView, alphabetImgDataView);
            // Two columns: items fill left to right, then wrap to the next row.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            alphabetImagesRecyclerView.setLayoutManager(mLayoutManager);
            alphabetImagesRecyclerView.setAdapter(alphabetAdapter);
        } catch (Exception e) {
            Log.e("AlphabetActivity+++", "setLayoutManager()-> Error--:" + e.getMessage());
        }
    }

    /**
     * Opens playlink with ACTION_VIEW, letting the system pick an app to handle it. Offline, only
     * a toast is shown. If no app can handle the link, startActivity throws and the error is
     * logged.
     */
    private void openPlayWeb(String playlink) {
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(playlink));
                startActivity(goToMarket);
            } catch (Exception e) {
                Log.e("AlphabetActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        }
    }

    /**
     * One-second gate shared by the banner and back buttons: an accepted tap on either blocks both
     * until the posted reset runs. Example: a banner tap at 0 ms passes, a back tap at 300 ms is
     * ignored, and a back tap at 1200 ms passes.
     */
    private boolean checkValidation() {
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        return true;
    }

    /**
     * The list is wrapped with Parcels so it can travel as a Parcelable extra, and the next screen
     * gets the whole image list along with the position.
     */
    public void getTapEventOnList(int pos) {
        selectedImageIndex = pos;
        Intent new_intent = new Intent(this, AlphabetDisplayActivity.class);
        new_intent.putExtra(StringUtils.IMAGEARRAY_POSITION, pos);
        new_intent.putExtra(StringUtils.IMAGEARRAY_LIST, Parcels.wrap(alphabetImgDataView));
        startActivity(new_intent);

    }
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            ImageView bannerStaticView = findViewById(R.id.ad_container);
            bannerStaticView.startAnimation(buttonClick);
            try {
                // Uses the index of the banner currently shown. An empty banner list makes get
                // throw, and the exception is logged.
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("AlphabetActivity+++", "onClickBannerStaticView()->exception:" + e.getMessage());
            }
        }
    }
    @OnClick(R.id.ib_back)
    public void onClickBack() {
        if (checkValidation()) {
            backImage.startAnimation(buttonClick);
            onBackPressed();
        }
    }
}
