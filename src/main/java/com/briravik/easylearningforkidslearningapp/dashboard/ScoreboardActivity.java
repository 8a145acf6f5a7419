/*
 * Shows the end-of-quiz results screen and the ads around it. onCreate binds views with
 * ButterKnife, initializes Firebase and Mobile Ads, then init() bumps a persisted visit counter,
 * loads a random static banner image, an interstitial gated by that counter and a mediated banner,
 * and finally copies the question, score, wrong and correct counts from the launching Intent into
 * TextViews. onResume picks a new random static banner each time the screen returns. Every click
 * handler passes through one shared one-second guard, so taps on any button inside that window are
 * ignored.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class ScoreboardActivity extends BaseActivity {
    EasyLearning easyLearningApp;
    @BindView(R.id.ib_back)
    ImageButton backImage;
    /**
     * Tap feedback: fades a clicked view from full opacity to 0.8, reused by every click handler.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.tv_question)
    TextView questionScore;
    @BindView(R.id.tv_correct)
    TextView correctScore;
    @BindView(R.id.tv_wrong)
    TextView wrongScore;
    @BindView(R.id.tv_score)
    TextView totalScore;
    @BindView(R.id.ll_play_again)
    LinearLayout playAgain;
    SharedPreferences sharedpreferences,updatePreferences,adsharedpreferences;
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    PrefManager prefManager;
    /**
     * Visit counter after this screen's increment; loadUniversalAd tests it modulo the configured
     * interval.
     */
    int downloadPosition = 0;
    /**
     * Index of the banner last loaded into adContainer; onClickBannerStaticView reads it, so the
     * store link opened matches the most recently loaded image.
     */
    int randomBannerInt;
    @BindView(R.id.ll_home)
    LinearLayout home;
    @BindView(R.id.ll_share)
    LinearLayout share;
    @BindView(R.id.av_banner)
    AdView bannerView;
    /**
     * Filled from Intent extras in setData, each defaulting to 0 when the extra is absent.
     */
    int nQid=0,nscore=0,nWrong=0,nCorect=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws;
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the screen's system-bar insets.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_score);
        // Any failure here is only logged, so a failed bind leaves the view fields null for the
        // rest of the lifecycle.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // init must follow ButterKnife.bind because setData and the ad loaders write into the
            // bound views.
            init();
        } catch (Exception e) {
            Log.e("ScoreBoardActivity++", "onCreate()-> exception:" + e.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Null when binding failed in onCreate.
            if(bannerView!=null){
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Stops pending Glide image loads tied to this activity.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("ScoreBoardActivity+++", "onDestroy()->exception:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and returns to whichever activity launched it.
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
        // Flag set while paused and cleared again in onResume.
        StringUtils.isNative=true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StringUtils.isNative=false;
        try{
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("ScoreBoardActivity+++", "onResume()->exception:" + e.getMessage());
        }
        //set static ads image view
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Math.random() is in [0,1), so the floor lands in 0..size-1; with 3 banners and
                // 0.7 the index is (int) 2.1 = 2. An empty list gives index 0, get throws, and the
                // catch logs it without loading an image.
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.dummy_ad_type);
                Glide.with(ScoreboardActivity.this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).apply(requestOptions).into(adContainer);
            } catch (Exception e) {
                Log.e("ScoreBoardActivity+++", "static Ads exception" + e.getMessage());
            }
        }
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            // First visit reads 0 and stores 1; each later creation of this screen adds one.
            downloadPosition = prefManager.getInt("downloadPosition", 0) + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            // easyLearningApp must be set before loadAds, since loadUniversalAd and loadBottomAds
            // read its learningKidsDB.
            loadAds();
            setData();
        } catch (Exception e) {
            Log.e("ScoreBoardActivity+++", "init()->exception:" + e.getMessage());
        }
    }

    private void loadAds() {
        // show a random static banner ad
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // Same random pick as in onResume; onResume runs after onCreate, so its choice is the
            // one finally shown and clicked.
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.dummy_ad_type);
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).apply(requestOptions).into(adContainer);
        } catch (Exception e) {
            Log.e("ScoreBoardActivity++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
    }

    private void setData() {
        try{
            nQid=getIntent().getIntExtra("question_no",0);
            nscore=getIntent().getIntExtra("score",0);
            nWrong=getIntent().getIntExtra("wrong_no",0);
            nCorect=getIntent().getIntExtra("correct_no",0);

            // The score sits on a line under its label; the other counts are turned into strings
            // by concatenating with an empty string.
            totalScore.setText("Your Score\n"+nscore);
            wrongScore.setText(""+nWrong);
            correctScore.setText(""+nCorect);
            questionScore.setText(""+nQid);

        }catch (Exception e) {
            Log.e("ScoreBoardActivity+++", "setData()->exception:" + e.getMessage());
        }

    }

    private void loadUniversalAd() {
        // Show the interstitial ad once every setCountPosition visits
        try {
            if (MainActivity.interstitialAd != null) {
                // All three conditions must hold; with setCountPosition 3, visits 3, 6 and 9 show
                // the ad. A setCountPosition of 0 makes the modulo throw ArithmeticException,
                // which the catch logs.
                if (MainActivity.interstitialAd.isLoaded() && downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0  && easyLearningApp.learningKidsDB.isEnableAds) {
                    MainActivity.interstitialAd.show();
                }
            }
        } catch (Exception e) {
            Log.e("ScoreBoardActivity++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            // The mediated banner is requested only when ads are enabled in learningKidsDB.
            if (easyLearningApp.learningKidsDB.isEnableAds) {

                AdmobMeditionBannerHelper.load(bannerView,adContainer);
            }
        } catch (Exception e) {
            Log.e("ScoreBoardActivity++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }

    private void openPlayWeb(String storeURL) {
        // Offline: a toast is shown and no browser or store intent is started.
        if(!StringUtils.isConnectingToInternet(this)){
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Opens the URL in whatever app handles ACTION_VIEW; if none can, the exception is
            // caught and logged.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(storeURL));
            startActivity(i);
        } catch (Exception e) {
            Log.e("MainActivity+++", "onClickStaticAds Error--:" + e.getMessage());
        }

    }

    /**
     * Shared by every click handler, so one tap blocks all buttons, not just the one pressed.
     */
    boolean isExecuting=false;
    private boolean checkValidation() {
        if(isExecuting){
            return false;
        }
        isExecuting=true;
        // The no-argument Handler posts to the calling thread's looper, the main thread here; 1000
        // ms after the first accepted tap the guard reopens, so a second tap at 400 ms returns
        // false.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting=false;
            }
        }, 1000);
        return true;
    }

    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        if (!checkValidation())
            return;
        findViewById(R.id.ad_container).startAnimation(buttonClick);
        try {
            // Uses the index of the last banner loaded, so the store link corresponds to the image
            // on screen; an empty or missing list throws and is logged.
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        } catch (Exception e) {
            Log.e("ScoreBoardActivity+++", "onClickBannerStaticView()->exception:" + e.getMessage());
        }
    }@OnClick(R.id.ib_back)
    public void onClickBack() {
        if (!checkValidation())
            return;
        backImage.startAnimation(buttonClick);
        // Goes through onBackPressed, which only finishes this activity.
        onBackPressed();
    }@OnClick(R.id.ll_play_again)
    public void onClickPlayAgain() {
        if (!checkValidation())
            return;
        playAgain.startAnimation(buttonClick);
        // Play again does the same as back: finishing returns to the launching screen.
        onBackPressed();
    }@OnClick(R.id.ll_home)
    public void onClickHome() {
        if(!checkValidation())
            return;
        home.startAnimation(buttonClick);
        // Starts MainActivity and finishes this screen so it is not left on the back stack.
        Intent intent=new Intent(ScoreboardActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }@OnClick(R.id.ll_share)
    public void onClickShare() {
        if(!checkValidation())
            return;
        share.startAnimation(buttonClick);
        shareAnApp();
    }
}
