/*
 * Shows a two-column grid of shapes read from resource arrays, with a static banner, an AdMob
 * banner, a native ad and a possible interstitial around it. onCreate binds the views and starts
 * Firebase and the Mobile Ads SDK. init then raises a stored open counter, loads the ads and
 * builds the grid through getShapeList, getShapeImageList and setLayoutManager, each calling the
 * next only if it succeeded. A grid tap opens ShapeDisplayActivity with the tapped position and
 * the drawable id list. The static banner index is picked on load and again on each resume, and a
 * tap on the banner reuses it.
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
import com.briravik.easylearningforkidslearningapp.adapter.ShapeAdapter;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ShapeActivity extends BaseActivity {
    /**
     * Fades a tapped view from fully opaque to 0.8 alpha as press feedback; the back button and
     * the static banner both use it.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1.0F, 0.8F);
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.av_banner)
    AdView bannerView;
    @BindView(R.id.ib_back)
    ImageButton backImage;
    @BindView(R.id.iv_static)
    ImageView staticImage;
    @BindView(R.id.ll_native_view)
    LinearLayout nativeView;
    @BindView(R.id.native_ad_container)
    FrameLayout adContainerFrameLayout;
    @BindView(R.id.rv_shapeListView)
    RecyclerView shapeRecyclerView;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.llNative_ad_container)
    LinearLayout llNative_ad_container;
    /**
     * Starts as an empty list, but loadAds and onResume replace it with the shared
     * Temp.bannerStaticAdView list, so randomBannerInt always indexes that shared list.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    ShapeAdapter shapeAdapter;
    SharedPreferences sharedpreferences;
    SharedPreferences updatePreferences;
    SharedPreferences adsharedpreferences;
    PrefManager prefManager;
    EasyLearning easyLearningApp;
    ArrayList<Integer> shapeDataView = new ArrayList<>();
    ArrayList<Integer> shapeImgDataView = new ArrayList<>();
    int[] ids;
    /**
     * Open counter, read from PrefManager and raised by one in init; loadUniversalAd tests it
     * against setCountPosition.
     */
    int downloadPosition = 0;
    /**
     * Index of the banner now shown, kept so a tap on the banner opens the link of that same
     * entry.
     */
    public int randomBannerInt;
    int selectedImageIndex = 0;
    /**
     * Tap guard for checkValidation: true for one second after an accepted tap.
     */
    boolean isExecuting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_shapes);
        // Binding and setup share one try block, so an exception, for example from a missing view
        // during binding, is logged and the rest of setup is skipped.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);
            // The completion callback is empty, so nothing waits for the SDK; the ad loads in init
            // start without waiting for it.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // init uses the bound scrollview and recycler view, so it has to run after
            // ButterKnife.bind.
            init();
        } catch (Exception e) {
            Log.e("ShapeActivity++", "onCreate()->" +" exception:" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // bannerView stays null if binding failed in onCreate.
            if (this.bannerView != null) {
                this.bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "onDestroy()->" + "exception:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, without the superclass handler, so the back key always closes
        // this screen.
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
        // Shared static flag, set true while this screen is paused and cleared in onResume.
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
            // Runs on every resume, including the first one after onCreate. That first run comes
            // after loadNativeAds has already called the native helper from init.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "onResume()->" + "exception:" + e.getMessage());
        }
        // The check is made on the current field and the bound view. The field is then replaced by
        // Temp's list.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Math.random is in [0, 1). For example, with 4 banners the product is in [0, 4)
                // and the cast gives 0 to 3. With an empty list the index is 0, so get throws and
                // the exception is logged.
                randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());
                // A new random banner is loaded on each resume, so the image can change every time
                // the user returns to this screen.
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("ShapeActivity+++", "static Ads exception" + e.getMessage());
            }
        }
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            // For example, a stored 4 becomes 5 and is saved back under
            // StringUtils.downloadPosition.
            downloadPosition = prefManager.getInt("downloadPosition", 0) + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            // With nested scrolling turned off, the NestedScrollView scrolls the whole page, with
            // the grid inside it.
            ViewCompat.setNestedScrollingEnabled(shapeRecyclerView, false);
            // Posting waits until the views are laid out. getScrollY gives nativeView's own
            // content offset, not its position in the page.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.scrollTo(0, nativeView.getScrollY());
                }
            });
            // Each ad step catches its own exceptions, so a failing ad does not stop the grid from
            // being built.
            loadAds();
            getShapeList();
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "init()->" + "exception:" + e.getMessage());
        }
    }

    private void loadAds() {
        try {
            // Same random pick as in onResume; the index chosen here is the one
            // onClickBannerStaticView reads until the next resume.
            bannerStaticAdView = Temp.bannerStaticAdView;
            randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("ShapeActivity++", "loadAds()-> " + "static_Ads_exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
        loadNativeAds();
    }

    private void loadUniversalAd() {
        try {
            // The interstitial comes from MainActivity, must already be loaded, and ads must be
            // enabled. For example, with setCountPosition 3 it shows on opens 3, 6 and 9. If
            // setCountPosition is 0, the modulo throws ArithmeticException, which is logged.
            if (MainActivity.interstitialAd!=null && MainActivity.interstitialAd.isLoaded() && downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0 && easyLearningApp.learningKidsDB.isEnableAds) {
                MainActivity.interstitialAd.show();
            }
        } catch (Exception e) {
            Log.e("ShapeActivity++", "loadUniversalAd()->" + "interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                // The helper gets both the AdMob view and the static banner image.
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("ShapeActivity++", "loadBottomAds()->" + "Banner_Ad_exception" + e.getMessage());
        }
    }

    private void loadNativeAds() {
        try {
            // When offline, native ads are skipped and isNative keeps its current value.
            if (StringUtils.isConnectingToInternet(this)) {
                // The flag is set whenever the device is online, even if ads are disabled.
                StringUtils.isNative = true;
                if (easyLearningApp.learningKidsDB.isEnableAds) {
                    AdmobMeditionNativeHelper.color_loadAd(this, adContainerFrameLayout, llNative_ad_container, staticImage, nativeView);
                }
            }
        } catch (Exception e) {
            Log.e("ShapeActivity++", "loadNativeAds()->" + "native_Ad_exception" + e.getMessage());
        }
    }

    private void getShapeList() {
        try {
            // shape_ids supplies the ids the adapter shows. getResourceId returns 0 for any entry
            // that is not a resource.
            TypedArray shapeIds = getResources().obtainTypedArray(R.array.shape_ids);
            ids = new int[shapeIds.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = shapeIds.getResourceId(i, 0);
                shapeDataView.add(shapeIds.getResourceId(i, 0));
            }
            // Returns the TypedArray for reuse, so it has to come after all the reads.
            shapeIds.recycle();
            getShapeImageList();
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "getShapeList()-> Error--:" + e.getMessage());
        }
    }

    private void getShapeImageList() {
        try {
            TypedArray shapeDrawIds = getResources().obtainTypedArray(R.array.shape_draw_ids);
            // ids is reused here and ends up holding shape_draw_ids. Because a tapped grid
            // position is sent along with this list, entry i here is paired with entry i of
            // shape_ids.
            ids = new int[shapeDrawIds.length()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = shapeDrawIds.getResourceId(i, 0);
                shapeImgDataView.add(shapeDrawIds.getResourceId(i, 0));
            }
            shapeDrawIds.recycle();
            setLayoutManager();
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "getShapeImageList()-> Error--:" + e.getMessage());
        }

    }

    private void setLayoutManager() {
        try {
            shapeRecyclerView.setVisibility(View.VISIBLE);
            shapeAdapter = new ShapeAdapter(this, shapeDataView);
            // Two columns.
            GridLayoutManager gridlayout = new GridLayoutManager(this, 2);
            shapeRecyclerView.setLayoutManager(gridlayout);
            shapeRecyclerView.setAdapter(shapeAdapter);
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "setLayoutManager()-> Error--:" + e.getMessage());
        }
    }

    private void openPlayWeb(String link) {
        // When offline, shows a toast and starts nothing.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // If no installed app can handle the link, startActivity throws
            // ActivityNotFoundException, which is logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            Log.e("ShapeActivity+++", "onClickStaticAds Error--:" + e.getMessage());
        }
    }

    // Blocks repeated taps for one second
    private boolean checkValidation() {
        if (isExecuting) {
            return false;
        }
        isExecuting = true;
        // The Handler created here posts to the thread that made it, the main thread for click
        // handlers, so the flag is read and cleared on one thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, 1000);
        // For example, taps at 0 ms and 1100 ms are accepted, while a tap at 400 ms returns false.
        return true;
    }

    //Handles a tap on a shape in the list
    public void getTapEventOnList(int position) {
        // Records the position the grid reports for the tapped item.
        selectedImageIndex = position;
        // Parcels.wrap makes the Integer list fit into an Intent extra through Parceler.
        startActivity(new Intent(this, ShapeDisplayActivity.class).putExtra(StringUtils.IMAGEARRAY_POSITION, position).putExtra(StringUtils.IMAGEARRAY_LIST, Parcels.wrap(shapeImgDataView)));
    }

    //Click on back button
    @OnClick(R.id.ib_back)
    public void onClickBack() {
        // The back button and the banner share this guard, so a tap on either blocks both for one
        // second.
        if (checkValidation()) {
            backImage.startAnimation(buttonClick);
            onBackPressed();
        }
    }

    //Click on banner View
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            adContainer.startAnimation(buttonClick);
            // Uses the index chosen when the current banner image was loaded. Before any banner
            // was fetched the list is empty, and get throws, which is logged.
            try {
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("ShapeActivity+++", "onClickBannerStaticView()->" + "exception:" + e.getMessage());
            }
        }
    }
}
