/*
 * Shows a swipeable pager of number images, keeps a "current/total" counter and left/right arrow
 * dimming in step with the page, and fills a static banner slot plus Google ad units around it.
 * `onCreate` binds views, then `init` bumps a persisted open counter before `loadAds`, so the
 * interstitial check in `loadUniversalAd` sees the new count. `loadAds` and `onResume` both pick a
 * random entry from `Temp.bannerStaticAdView` and store its index in `randomBannerInt`, which the
 * banner click reuses to open the matching store link. The back and banner clicks share the
 * `isExecuting` flag through `checkValidation`, so one accepted tap blocks both for a second.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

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
import com.briravik.easylearningforkidslearningapp.adapter.ImageViewPagerList;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class NumberDisplayActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    LinearLayout linearLayoutMain;
    @BindView(R.id.viewPager_imageList)
    ViewPager viewPager;
    @BindView(R.id.countNumber)
    TextView countNumber;
    @BindView(R.id.av_banner)
    AdView bannerView;
    @BindView(R.id.ib_back)
    ImageButton backImage;
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.right_side)
    ImageView rightSide;
    @BindView(R.id.left_side)
    ImageView leftSide;
    String currentVersion = "";
    /**
     * Tap feedback played on the back button and banner, fading from full opacity to 0.8.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    SharedPreferences sharedpreferences, updatePreferences, adsharedpreferences;
    ArrayList<FullScreenStaticAd> fullScreenAdView = new ArrayList<>();
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * Index into `bannerStaticAdView` of the banner last drawn; the click handler opens the link
     * at this same index.
     */
    public int randomBannerInt;
    public int orientation;
    EasyLearning easyLearningApp;
    PrefManager prefManager;
    ImageViewPagerList imageViewPagerList;
    ArrayList<Integer> alphabetImgDataView = new ArrayList<>();
    ArrayList<String> alphabetNmList = new ArrayList<>();
    ArrayList<String> alphabetLetterList = new ArrayList<>();
    public int imagePosition, selectedIDs;
    String imagePath;
    /**
     * Persisted open count, incremented once per `init`; the interstitial is shown only when it is
     * a multiple of the configured step.
     */
    public int downloadPosition = 0;
    public int type = 0;
    public boolean isExecuting = false;
    public int ids[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before `setContentView`, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the window lay out beyond the screen bounds, under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_number_display);
        // Any failure while binding or initialising is only logged, leaving the activity open with
        // whatever was set up before the failure.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            init();
        } catch (Exception e) {
            Log.e("NumberDisplayActivity++", "onCreate()-> exception:"+e.getMessage() );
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
            Log.e("NumberDisplayActivity+++", "onDestroy()->exception:" + e.getMessage());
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
        // Shared flag: true while this screen is paused, reset to false in `onResume`.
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
            Log.e("NumberDisplayActivity+++", "onResume()->exception:" + e.getMessage());
        }
        // A new random banner is drawn on every resume, including the first one just after
        // `onCreate`, so the image can change when the user returns.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // `Math.random()` lies in [0, 1), so with 4 banners the product is 0–3.99 and
                // truncates to index 0–3; an empty list gives index 0, and `get` then throws into
                // the catch.
                randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("NumberDisplayActivity+++", "static Ads exception" + e.getMessage());
            }
        }
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            // Incremented before `loadAds` runs, so the first opening checks the interstitial with
            // a count of 1 or more.
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            loadAds();
            setViewPager();
        } catch (Exception e) {
            Log.e("NumberDisplayActivity+++", "init()->exception:" + e.getMessage());
        }
    }

    private void loadAds() {
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // Same random pick as in `onResume`; a null or empty shared list throws here and is
            // logged, and the ad loads below still run.
            randomBannerInt = (int) (Math.random() * bannerStaticAdView.size());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("NumberDisplayActivity++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
    }

    private void setViewPager() {
        try {
            StringUtils.IS_ALPHABET = false;
            // The image list and start index come from the launching intent; a missing index
            // defaults to page 0.
            alphabetImgDataView = Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.IMAGEARRAY_LIST));
            imagePosition = getIntent().getIntExtra(StringUtils.IMAGEARRAY_POSITION, 0);

            // The name and letter lists are passed in empty; only the image list carries data for
            // this screen.
            imageViewPagerList = new ImageViewPagerList(this, alphabetImgDataView, alphabetNmList, alphabetLetterList);
            orientation = getResources().getConfiguration().orientation;
            viewPager.setBackgroundColor(Color.WHITE);
            viewPager.setAdapter(imageViewPagerList);
            // The page listener is added only after this call, so its arrow logic does not run for
            // the start page, and the dimming is set by hand just below.
            viewPager.setCurrentItem(imagePosition);
            // With a single image the current item is 0 and size is 1, so this branch wins: the
            // right arrow is dimmed and the left one is left at full opacity.
            if (viewPager.getCurrentItem() + 1 == alphabetImgDataView.size()) {
                rightSide.setAlpha(0.5f);
                leftSide.setAlpha(1f);
            } else if (viewPager.getCurrentItem() == 0) {
                leftSide.setAlpha(0.5f);
                rightSide.setAlpha(1f);
            }

            // Evaluated left to right as integers first: position 2 of 10 gives 2 + 1 = 3, then
            // "3/10".
            countNumber.setText(imagePosition + 1 + "/" + alphabetImgDataView.size());
            viewPager.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    imagePosition = i;
                    countNumber.setText((i + 1) + "/" + alphabetImgDataView.size());

                    // The first-page test comes before the last-page test, so with one page the
                    // left arrow is dimmed here, unlike the initial setup above.
                    if (viewPager.getCurrentItem() == 0) {
                        leftSide.setAlpha(0.5f);
                        rightSide.setAlpha(1f);
                    } else if (alphabetImgDataView.size() == imagePosition + 1) {
                        rightSide.setAlpha(0.5f);
                        leftSide.setAlpha(1f);
                    } else {
                        leftSide.setAlpha(1f);
                        rightSide.setAlpha(1f);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } catch (Exception e) {
            Log.e("NumberDisplayActivity+++", "setViewPager()->exception:" + e.getMessage());
        }
    }

    private void loadUniversalAd() {
        try {
            if (MainActivity.interstitialAd != null && MainActivity.interstitialAd.isLoaded()) {
                // With a step of 3 the interstitial shows on the 3rd, 6th and 9th opening, and
                // only if one is already loaded and ads are enabled.
                if (downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0) {
                    if (easyLearningApp.learningKidsDB.isEnableAds) {
                        MainActivity.interstitialAd.show();
                    }
                }

            }
        } catch (Exception e) {
            Log.e("NumberDisplayActivity++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("NumberDisplayActivity++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }

    public void openPlayWeb(String url) {
        // Without a connection, a toast is shown and nothing is launched.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Hands the URL to whatever app handles `ACTION_VIEW`; if none exists, the exception
            // is logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("MainActivity+++", "onClickStaticAds Error--:" + e.getMessage());
        }
    }

    // Ignores repeated clicks for one second after an accepted one.
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            // The `Handler` is created on the UI thread, so the reset runs there one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, 1000);
            return true;
        }
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (checkValidation()) {
            ImageView img = this.findViewById(R.id.ad_container);
            img.startAnimation(buttonClick);
            try {
                // Uses `randomBannerInt` from the last `loadAds` or `onResume`, so the link
                // matches the image on screen.
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("NumberDisplayActivity+++", "onClickBannerStaticView()->exception:" + e.getMessage());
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

    @OnClick(R.id.left_side)
    public void onClickLeftSide() {
        try {
            // `ViewPager` clamps the index to the page range, so pressing left on the first page
            // stays on page 0.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } catch (Exception e) {
            Log.e("NumberDisplayActivity+++", "onClickLeftSide()->exception:" + e.getMessage());
        }
    }

    @OnClick(R.id.right_side)
    public void onClickRightSide() {
        try {
            // On the last page the index is clamped to the last item; the arrow is only dimmed,
            // not disabled.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } catch (Exception e) {
            Log.e("NumberDisplayActivity+++", "onClickRightSide()->exception:" + e.getMessage());
        }
    }
}
