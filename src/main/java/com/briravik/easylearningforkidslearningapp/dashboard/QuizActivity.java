/*
 * Presents four arithmetic choices, each opening MathOperationActivity with a different operation
 * label, and fills the rest of the screen with ads. onCreate binds the views, starts Firebase and
 * the Mobile Ads SDK, then calls init, which increments a persisted visit counter and calls
 * loadAds. loadAds shows a random static banner image, then tries the interstitial, the bottom
 * banner and the native ad, each guarded by its own catch so one failure does not stop the rest.
 * onResume picks a fresh random static banner, and tapping the banner opens the store link of
 * whichever banner was picked last. Every tap handler first passes checkValidation, so one
 * accepted tap blocks all taps for a second.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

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
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

public class QuizActivity extends BaseActivity {
    @BindView(R.id.av_banner)
    AdView bannerView;
    @BindView(R.id.ib_back)
    ImageButton backImage;
    @BindView(R.id.iv_addition)
    ImageView additionView;
    @BindView(R.id.iv_subtraction)
    ImageView subtractionView;
    @BindView(R.id.iv_multiplication)
    ImageView multiplicationView;
    @BindView(R.id.iv_division)
    ImageView divisionView;
    @BindView(R.id.ll_native_view)
    LinearLayout nativeView;
    @BindView(R.id.iv_static)
    ImageView staticImage;
    @BindView(R.id.native_ad_container)
    FrameLayout adContainerFrameLayout;
    @BindView(R.id.llNative_ad_container)
    LinearLayout llNative_ad_container;
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.nsv_scrollview)
    ScrollView scrollview;
    @BindView(R.id.tops)
    CardView topCardView;

    SharedPreferences updatePreferences;
    /**
     * One animation, fading from full opacity to 0.8, is reused by every tap handler.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Starts empty but is replaced by Temp.bannerStaticAdView in loadAds and onResume, so it ends
     * up referring to that shared list.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    EasyLearning easyLearningApp;
    PrefManager prefManager;
    int downloadPosition = 0;
    int type = 0;
    SharedPreferences sharedpreferences;
    SharedPreferences adsharedpreferences;
    /**
     * Index of the static banner currently shown; onClickBannerStaticView reads it to pick the
     * link, so it must match the image loaded last.
     */
    int randomBannerInt;
    /**
     * Set by checkValidation and cleared by a delayed runnable one second later; true means taps
     * are ignored.
     */
    boolean isExecuting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_quiz);
        try {
            // Binding has to come before init, since init and loadAds use the bound views; if it
            // throws, everything after it in this block is skipped and only a log line remains.
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(QuizActivity.this);
            // The completion callback is empty, so nothing here waits for the SDK to finish
            // starting before the ad loads below.
            MobileAds.initialize(QuizActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            init();
        } catch (Exception e) {
            Log.e("QuizActivity+++", "onCreate()-> exception:" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Destroying the banner releases its ad resources; the null check covers a failed bind
            // in onCreate.
            if (bannerView != null)
                bannerView.destroy();
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(QuizActivity.this).pauseRequests();
        } catch (Exception e) {
            Log.e("QuizActivity+++", "onDestroy()->exception:" + e.getMessage());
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
        // This flag lives on StringUtils and is shared app-wide; onResume sets it back to false,
        // and loadNativeAds sets it to true when online.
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
            // The native helper's onDestroy runs on every resume, not only at teardown.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("QuizActivity+++", "onResume()->exception:" + e.getMessage());
        }
        if (bannerStaticAdView != null && adContainer != null)
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Math.random is in [0, 1), so the cast truncates to a valid index, e.g. size 5
                // and 0.73 gives 3.65, then 3; an empty list gives 0 and get(0) throws, which the
                // catch below logs.
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("QuizActivity+++", "static Ads exception" + e.getMessage());
            }
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(QuizActivity.this);
            // Each time the activity is created, the stored counter is read, incremented and
            // written back; loadUniversalAd uses the new value.
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            // Posting defers the scroll until the view has been laid out, when scroll positions
            // are meaningful.
            scrollview.post(new Runnable() {
                @Override
                public void run() {
                    scrollview.scrollTo(0, nativeView.getScrollY());
                }
            });
            loadAds();
        } catch (Exception e) {
            Log.e("QuizActivity+++", "init()->exception:" + e.getMessage());
        }
    }

    private void loadAds() {
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // Same random pick as in onResume; since onResume runs after onCreate, its pick
            // replaces this one before the user can tap.
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("QuizActivity+++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
        loadNativeAds();
    }

    private void loadUniversalAd() {
        try {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                // The interstitial appears only on every setCountPosition-th visit, e.g. with 3 it
                // shows at counts 3, 6 and 9; a zero setCountPosition makes the modulo throw,
                // which is caught and logged.
                if (downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0 && easyLearningApp.learningKidsDB.isEnableAds) {
                    MainActivity.interstitialAd.show();
                }
            }
        } catch (Exception e) {
            Log.e("QuizActivity+++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                // The helper gets both the banner view and the static image view.
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("QuizActivity+++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }

    private void loadNativeAds() {
        try {
            // When offline, no native ad is requested and the isNative flag is left as it was.
            if (StringUtils.isConnectingToInternet(QuizActivity.this)) {
                StringUtils.isNative = true;
                if (easyLearningApp.learningKidsDB.isEnableAds) {
                    AdmobMeditionNativeHelper.loadMainNativeAd(this, topCardView, adContainerFrameLayout, llNative_ad_container,
                            staticImage, nativeView);
                }
            }
        } catch (Exception e) {
            Log.e("QuizActivity+++", "loadNativeAds()->native_Ad_exception" + e.getMessage());
        }
    }

    private void openPlayWeb(String playWebURL) {
        // Without a connection the user gets a toast and no intent is sent.
        if (!StringUtils.isConnectingToInternet(QuizActivity.this)) {
            Toast.makeText(QuizActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // If no installed app can handle the link, startActivity throws and the failure is
            // only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playWebURL));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("QuizActivity+++", "onClickStaticAds Error--:" + e.getMessage());
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            // This looks up the same view that is bound to adContainer.
            ImageView ads_image = findViewById(R.id.ad_container);
            ads_image.startAnimation(buttonClick);
            try {
                // A null store link fails at toString and ends up in the catch below.
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("QuizActivity+++", "onClickBannerStaticView()->exception:" + e.getMessage());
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

    @OnClick(R.id.iv_addition)
    public void onClickAddition() {
        if (checkValidation()) {
            additionView.startAnimation(buttonClick);
            // All four operation handlers open the same activity and differ only in the label
            // string passed under MATH_OPERATIONS_TYPE.
            Intent intent = new Intent(QuizActivity.this, MathOperationActivity.class);
            intent.putExtra(StringUtils.MATH_OPERATIONS_TYPE, getResources().getString(R.string.text_addition));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_subtraction)
    public void onClickSubtraction() {
        if (checkValidation()) {
            subtractionView.startAnimation(buttonClick);
            Intent intent = new Intent(QuizActivity.this, MathOperationActivity.class);
            intent.putExtra(StringUtils.MATH_OPERATIONS_TYPE, getResources().getString(R.string.text_subtraction));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_multiplication)
    public void onClickMultiplication() {
        if (checkValidation()) {
            multiplicationView.startAnimation(buttonClick);
            Intent intent = new Intent(QuizActivity.this, MathOperationActivity.class);
            intent.putExtra(StringUtils.MATH_OPERATIONS_TYPE, getResources().getString(R.string.text_multiplication));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_division)
    public void onClickDivision() {
        if (checkValidation()) {
            divisionView.startAnimation(buttonClick);
            Intent intent = new Intent(QuizActivity.this, MathOperationActivity.class);
            intent.putExtra(StringUtils.MATH_OPERATIONS_TYPE, getResources().getString(R.string.text_division));
            startActivity(intent);
        }
    }
    // Ignores further clicks for one second after an accepted click.
    private boolean checkValidation() {
        // One flag serves every handler, so a tap on any button also blocks the other buttons for
        // the same second.
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            // A no-argument Handler posts to the calling thread's looper, here the main thread;
            // the reset still runs if the activity finishes within the second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, 1000);
        }
        return true;
    }
}
