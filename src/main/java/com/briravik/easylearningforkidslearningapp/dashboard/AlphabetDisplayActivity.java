/*
 * Shows a swipeable pager of alphabet images with a "current/total" counter and left and right
 * arrows that dim at the ends. It also shows a randomly picked static banner image that opens its
 * link when tapped, plus interstitial and banner ads. onCreate binds the views and starts Firebase
 * and Mobile Ads. It then runs init, which bumps a stored visit counter, loads the ads and builds
 * the pager from the intent's image list and two string arrays. randomBannerInt and
 * bannerStaticAdView are shared by the banner loading in loadAds and onResume and by the banner
 * click, so a tap opens the link of the banner last picked.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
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
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class AlphabetDisplayActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton backImage;
    @BindView(R.id.av_banner)
    AdView bannerView;
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.viewPager_imageList)
    ViewPager viewPager;
    @BindView(R.id.countNumber)
    TextView countNumber;
    @BindView(R.id.main_layout)
    LinearLayout linearLayoutMain;
    @BindView(R.id.left_side)
    ImageView leftSide;
    @BindView(R.id.right_side)
    ImageView rightSide;
    /**
     * Tap feedback: fades a view from full to 80% opacity when started on the back button or the
     * banner.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    PrefManager prefManager;
    SharedPreferences sharedpreferences, updatePreferences, adsharedpreferences;
    /**
     * Replaced by Temp's list in loadAds and onResume. It is indexed by randomBannerInt both to
     * show a banner and to open its link.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<BannerStaticAd>();
    ImageViewPagerList imageViewPagerList;

    /**
     * imagePosition is the zero-based page shown, first taken from the intent and then from
     * onPageSelected. randomBannerInt is the last picked banner index, from 0 to size-1.
     */
    public int imagePosition, randomBannerInt;
    ArrayList<Integer> alphabetImgDataView = new ArrayList<>();
    ArrayList<String> alphabetNmList = new ArrayList<>(), alphabetLetterList = new ArrayList<>();
    /**
     * Visit counter, read from preferences and increased by one in init on each onCreate;
     * loadUniversalAd tests it.
     */
    public int downloadPosition = 0;
    public int type = 0, orientation;
    EasyLearning easyLearningApp;
    public int[] ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_alphabet_display);
        // One try covers every step, so views are bound before init touches them. Any exception is
        // logged and skips the steps after it; for example, a failed bind leaves init unrun.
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
            Log.e("DisplayActivity++", "onCreate()-> exception:" + e.getMessage());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The field is null if binding failed or after unbind.
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "onDestroy()->exception:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so the back key closes this screen directly.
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
        // isNative is true while this screen is paused and false while it is resumed.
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
            // The native ad helper's onDestroy is called on every resume as well as in onDestroy.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "onResume()->exception:" + e.getMessage());

        }
        // The guard checks the old list; Temp's list then replaces it, so each resume shows a
        // newly picked banner. An empty or null Temp list throws inside the try and leaves
        // adContainer as it was.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Math.random is in [0,1), so the index is in range. For example, a size of 4 and
                // a random value of 0.73 give 2.92, truncated to 2.
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this).load((bannerStaticAdView.get(randomBannerInt).getBannerURL())).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("DisplayActivity+++", "static Ads exception" + e.getMessage());
            }
        }
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            // Increases the stored counter by one and saves it; a stored 4 becomes 5 for this
            // visit.
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            // loadAds runs before setViewPager so the interstitial check sees the new counter.
            // Each ad step catches its own errors, so the pager is still built.
            loadAds();
            setViewPager();
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "init()->exception:" + e.getMessage());
        }
    }

    private void loadAds() {
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this).load((bannerStaticAdView.get(randomBannerInt).getBannerURL())).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        // The interstitial check runs before the bottom banner load.
        loadUniversalAd();
        loadBottomAds();
    }

    private void setViewPager() {
        try {
            StringUtils.IS_ALPHABET = true;
            // The image list and start index come from the launching intent; the index defaults to
            // 0 when absent.
            alphabetImgDataView = Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.IMAGEARRAY_LIST));
            imagePosition = getIntent().getIntExtra(StringUtils.IMAGEARRAY_POSITION, 0);
            // The letter and name lists must be filled before the adapter is built, since it
            // receives them as constructor arguments.
            getAlphabetLetterList();
            imageViewPagerList = new ImageViewPagerList(this, alphabetImgDataView, alphabetNmList, alphabetLetterList);
            orientation = getResources().getConfiguration().orientation;
            viewPager.setBackgroundColor(Color.WHITE);
            viewPager.setAdapter(imageViewPagerList);
            viewPager.setCurrentItem(imagePosition);
            // Sets the starting arrow opacity: the last page dims the right arrow and the first
            // page dims the left. With 5 images and a start index of 4, (4+1)==5 dims the right
            // arrow.
            if ((viewPager.getCurrentItem() + 1) == alphabetImgDataView.size()) {
                rightSide.setAlpha(0.5f);
                leftSide.setAlpha(1.0f);
            } else if (viewPager.getCurrentItem() == 0) {
                leftSide.setAlpha(0.5f);
                rightSide.setAlpha(1.0f);
            }
            // A start index of 2 with 5 images shows "3/5".
            countNumber.setText((imagePosition + 1) + "/" + alphabetImgDataView.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stored so the field tracks the page the user swiped or stepped to.
                    imagePosition = position;
                    countNumber.setText((position + 1) + "/" + alphabetImgDataView.size());
                    // The first page is checked before the last. A middle page restores both
                    // arrows to full opacity.
                    if (viewPager.getCurrentItem() == 0) {
                        leftSide.setAlpha(0.5f);
                        rightSide.setAlpha(1.0f);
                    } else if ((alphabetImgDataView.size() == imagePosition + 1)) {
                        rightSide.setAlpha(0.5f);
                        leftSide.setAlpha(1.0f);
                    } else {
                        leftSide.setAlpha(1.0f);
                        rightSide.setAlpha(1.0f);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "setViewPager()->exception:" + e.getMessage());
        }
    }

    private void getAlphabetLetterList() {
        try {
            // Loads the letter strings in array order; the list is appended to, not cleared.
            TypedArray typedArray = getResources().obtainTypedArray(R.array.alphabet_latter);
            final int length = typedArray.length();
            ids = new int[length];
            for (int i = 0; i < length; ++i) {
                alphabetLetterList.add(typedArray.getString(i));
            }
            // After recycle the TypedArray must not be read again.
            typedArray.recycle();
            // Chained so one call fills both lists. If reading letters throws, the name list is
            // never loaded.
            getAlphabetNameList();
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "getAlphabetLetterList()-> Error--:" + e.getMessage());
        }
    }

    private void getAlphabetNameList() {
        try {
            TypedArray typedArray = getResources().obtainTypedArray(R.array.alphabet_string);
            final int length = typedArray.length();
            ids = new int[length];
            for (int i = 0; i < length; ++i) {
                // Names are appended in array order, so the index of each entry matches the letter
                // at the same position.
                alphabetNmList.add(typedArray.getString(i));
            }
            typedArray.recycle();
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "getAlphabetNameList()-> Error--:" + e.getMessage());
        }
    }

    private void loadUniversalAd() {
        try {
            // Shows the interstitial on every Nth visit, and only when it has loaded and ads are
            // enabled. With setCountPosition 3, visits 3, 6 and 9 show it. A setCountPosition of 0
            // makes the modulo throw ArithmeticException, which is logged.
            if ((MainActivity.interstitialAd != null) && (MainActivity.interstitialAd.isLoaded())
                    && ((downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0))
                    && easyLearningApp.learningKidsDB.isEnableAds) {
                MainActivity.interstitialAd.show();
            }
        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                // Given both the ad view and the static image container; runs only when ads are
                // enabled.
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }

    public void openPlayWeb(String url) {
        // When offline, no intent is started and only a toast appears.
        if (StringUtils.isConnectingToInternet(this)) {
            try {
                // If no app can handle the URL, the exception is logged and nothing opens.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            } catch (Exception e) {
                Log.e("DisplayActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        } else {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isExecuting = false;

    // Ignores further clicks for one second after an accepted one.
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            // The Handler binds to the calling thread's looper, which is the main thread for
            // clicks, so the reset runs there.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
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
            // Looks up the same view as adContainer. Using randomBannerInt opens the link of the
            // banner picked in loadAds or onResume.
            ImageView imageView = findViewById(R.id.ad_container);
            imageView.startAnimation(buttonClick);
            try {
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("DisplayActivity+++", "onClickBannerStaticView()->exception:" + e.getMessage());
            }
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        if (checkValidation()) {
            // Plays the fade and then closes through onBackPressed.
            backImage.startAnimation(buttonClick);
            onBackPressed();
        }
    }

    @OnClick(R.id.left_side)
    public void onClickLeftSide() {
        try {
            // ViewPager clamps a target of -1 to 0, so on the first page nothing moves. No
            // checkValidation guard here, so every rapid tap moves one page.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "onClickLeftSide()->exception:" + e.getMessage());
        }
    }

    @OnClick(R.id.right_side)
    public void onClickRightSide() {
        try {
            // A target past the last page is clamped to the last one.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } catch (Exception e) {
            Log.e("DisplayActivity+++", "onClickRightSide()->exception:" + e.getMessage());
        }
    }
}
