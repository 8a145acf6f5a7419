/*
 * Runs the home screen of a kids' learning app. onCreate binds views, starts Firebase and Mobile
 * Ads, then init() reads preferences, loads the static, interstitial, banner and native ads,
 * registers notifications, and builds the exit and update dialogs. When online, it starts a
 * background check that compares the installed version name with text scraped from the app's Play
 * Store page. The static banner shows a random entry from Temp.bannerStaticAdView, and tapping it
 * opens the store link of that same entry. All tile and drawer taps share one debounce flag.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briravik.easylearningforkidslearningapp.EasyLearning;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionBannerHelper;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionInterstitialHelper;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionNativeHelper;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements the interstitial helper's listener so that onClosed runs when an interstitial is
 * dismissed; this activity passes itself as that listener in loadUniversalAd.
 */
public class MainActivity extends BaseActivity implements AdmobMeditionInterstitialHelper.onInterstitialAdListener {


    /**
     * GetVersionCode.onPostExecute sets this to true when the store version differs; the update
     * button sets it back to false. It is static, so it is reached through the class rather than
     * an instance.
     */
    public static boolean isUpdating;
    /**
     * Built in initWhatsNewDialog, which runs inside init before the version check starts. It is
     * shown only from GetVersionCode.onPostExecute.
     */
    public Dialog whatsNewDialog;
    @BindView(R.id.iv_abcd)
    ImageView abcdView;
    /**
     * Shows the static banner image, is handed to the banner helper, and is the tap target for
     * onClickBannerStaticView.
     */
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.native_ad_container)
    FrameLayout adContainerFrameLayout;
    @BindView(R.id.av_banner)
    AdView bannerView;
    @BindView(R.id.iv_color_book)
    ImageView colorBookView;
    @BindView(R.id.drawer_layout)
    DrawerLayout dLayout;
    @BindView(R.id.llNative_ad_container)
    LinearLayout llNative_ad_container;
    @BindView(R.id.iv_maths_quiz)
    ImageView mathQuizView;
    @BindView(R.id.ll_native_view)
    LinearLayout nativeView;
    @BindView(R.id.navigation)
    NavigationView navView;
    @BindView(R.id.iv_number)
    ImageView numberView;
    @BindView(R.id.ll_other)
    LinearLayout otherApp;
    @BindView(R.id.ll_policy)
    LinearLayout privacyPolicy;
    @BindView(R.id.ll_rate_app)
    LinearLayout rateApp;
    @BindView(R.id.nsv_scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_shape)
    ImageView shapeVeiw;
    @BindView(R.id.ll_share_app)
    LinearLayout shareApp;
    @BindView(R.id.iv_static)
    ImageView staticNativeImage;
    @BindView(R.id.tops)
    CardView topCardView;
    @BindView(R.id.tv_version)
    TextView version;
    /**
     * Static; each call to loadUniversalAd overwrites it with the helper's latest interstitial.
     */
    public static InterstitialAd interstitialAd;
    PrefManager prefManager;
    SharedPreferences adsharedpreferences;
    SharedPreferences updatePreferences;
    SharedPreferences sharedpreferences;

    EasyLearning easyLearningApp;
    /**
     * Index into bannerStaticAdView, picked in loadAds and again on every onResume.
     * onClickBannerStaticView reads the same index, so a tap opens the link of the banner
     * currently shown.
     */
    int randomBannerInt;
    TextView whatsNewTextView,versionNameTextView;
    /**
     * Stays empty unless init finds a connection; the version check also starts only then, so
     * onPostExecute always compares against the read versionName.
     */
    String currentVersion = "";
    LinearLayout exitADView;
    ImageView staticImage;
    /**
     * One shared fade from full opacity to 0.8, played on whichever button or tile is tapped.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1.0F, 0.8F);
    /**
     * Debounce flag read and set by checkValidation and cleared by its delayed runnable.
     */
    boolean isExecuting = false;
    /**
     * Starts as an empty list and is replaced by Temp's list in loadAds and onResume.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    Dialog exitConfirmationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the window extend outside the normal screen bounds, including under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the @BindView fields resolve, and must precede init, which
        // uses those views.
        ButterKnife.bind(this);

        FirebaseApp.initializeApp(this);

        // The completion listener is empty, so nothing waits for initialization before the ad
        // loads in init.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Posting defers the scroll until after layout. getScrollY is nativeView's own scroll
        // offset, not its position, so while nativeView is unscrolled this is 0 and the scroll
        // view is placed at its top.
        scrollview.post(new Runnable() {
            public void run() {
                scrollview.scrollTo(0, nativeView.getScrollY());
            }
        });

        // Runs last so that every bound view exists before ads and dialogs use them.
        init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup failures are only logged, so destruction continues even if the ad or Glide calls
        // throw.
        try {
            if (bannerView != null) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("MainActivity+++", "Glide Error--:" + e.getMessage());
        }
    }



    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it show the exit
        // dialog, which cannot be cancelled, so only its two buttons dismiss it.
        if (dLayout.isDrawerOpen(Gravity.LEFT)) {
            dLayout.closeDrawer(Gravity.LEFT);
        } else {
            exitConfirmationDialog.show();
        }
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
        // onPause sets this shared flag; onResume clears it, and loadNativeAds sets it again when
        // it loads.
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
            // Releases the native ad helper on every resume; any error is ignored.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {

        }
        // Picks a fresh random banner each time the activity resumes. Example: with 3 entries and
        // Math.random() = 0.7, the index is (int) 2.1 = 2. An empty list gives index 0, get
        // throws, and the exception is logged, so the image view keeps whatever it already showed.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("MainActivity+++", "static Ads exception" + e.getMessage());
            }
        }
    }


    @Override
    public void onClosed() {
        // Requests a new interstitial as soon as the current one closes, replacing the static
        // interstitialAd reference.
        loadUniversalAd();
    }


    private void init() {
        // The three preference files are opened here; in this class only updatepref is written, by
        // the update button.
        sharedpreferences = getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref",
                Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref",
                Context.MODE_PRIVATE);
        prefManager = new PrefManager(this);
        // Must be assigned before loadAds, because every ad loader reads
        // easyLearningApp.learningKidsDB.isEnableAds.
        easyLearningApp = (EasyLearning) getApplication();
        // The footer shows a fixed text, not the package versionName that the update check uses.
        version.setText("1.0.0");
        loadAds();
        setNotification();
        initExitDialog();
        initWhatsNewDialog();

        // Offline, neither the installed version is read nor the store check started.
        if (StringUtils.isConnectingToInternet(this)) {
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }
            // doInBackground fetches the page off the main thread; onPostExecute then handles the
            // result on the main thread.
            new GetVersionCode().execute();
        }

    }

    /**
     * Picks the static banner the same way onResume does, then loads the interstitial, the bottom
     * banner and the native ad in that order. The try covers an empty or missing Temp list.
     */
    private void loadAds() {
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // Math.random() is in [0, 1), so for a non-empty list the index always falls in 0 to
            // size − 1.
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("MainActivity++", "static Ads exception" + e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
        loadNativeAds();

    }


    private void loadNativeAds() {
        try {
            // The native ad needs both a connection and ads enabled. Any exception, including one
            // from the helper, is caught and logged.
            if (StringUtils.isConnectingToInternet(this)) {
                StringUtils.isNative = true;
                if (easyLearningApp.learningKidsDB.isEnableAds) {
                    AdmobMeditionNativeHelper.loadMainNativeAd(this, topCardView, adContainerFrameLayout, llNative_ad_container,staticNativeImage,nativeView);
                }
            }

        } catch (Exception e) {
            Log.e("MainActivity+++", "Glide Error--:" + e.getMessage());
        }

    }

    void loadUniversalAd() {
        try {
            Log.e("Main Animal_Sound_DB Ads: ", easyLearningApp.learningKidsDB.isEnableAds + "");
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                // The helper receives this activity twice: once as the context and once as the
                // close listener.
                interstitialAd = AdmobMeditionInterstitialHelper.getInstance().load(this, MainActivity.this);
            }
        } catch (Exception e) {
            Log.e("Main Animal_Sound_DB Ads: ", e.getMessage() + "");
        }

    }

    private void loadBottomAds() {
        // The banner loads only when ads are enabled, and the static image view is passed to the
        // helper along with the AdView.
        if (easyLearningApp.learningKidsDB.isEnableAds) {
            AdmobMeditionBannerHelper.load(bannerView, adContainer);
        }
    }

    private void setNotification() {
        // Android O and later require a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id and name are both the app_name string, at low importance. Creating a
            // channel that already exists with the same id does not add a second one.
            NotificationChannel channel = new NotificationChannel(this.getResources().getString(R.string.app_name), this.getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = this.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Subscribes the device to the "general" messaging topic; the listener discards whether
        // the subscription succeeded.
        FirebaseMessaging.getInstance().subscribeToTopic("general").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }
        });
    }

    void initWhatsNewDialog() {
        // A cancelable dialog. Its update button records the choice, opens the store, then closes
        // this activity.
        whatsNewDialog = new Dialog(MainActivity.this);
        whatsNewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        whatsNewDialog.setContentView(R.layout.dialog_new_version);
        whatsNewDialog.setCancelable(true);
        versionNameTextView = whatsNewDialog.findViewById(R.id.tv_version_name);
        whatsNewTextView = whatsNewDialog.findViewById(R.id.tv_whats_new);
        Button updateButton = whatsNewDialog.findViewById(R.id.bt_update);
        updateButton.setOnClickListener(view -> {
            try {
                updateButton.startAnimation(buttonClick);
                whatsNewDialog.dismiss();
                SharedPreferences.Editor updateEditor = updatePreferences.edit();
                updateEditor.putBoolean("update", true);
                // commit writes "update" = true synchronously, before the store is opened and the
                // activity finishes.
                updateEditor.commit();
                openPlayStore();
                isUpdating = false;
                // Finishing waits 500 ms after the store intent starts. On API 21 and later,
                // finishAndRemoveTask also drops the task from recents.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            finishAndRemoveTask();
                        } else {
                            finish();
                        }
                    }
                }, 500);
            } catch (Exception e) {

            }
        });
    }

    /**
     * Opens this package's fixed store listing with no connectivity check. The update button, its
     * only caller here, wraps the call in try, so a failure there is swallowed.
     */
    public void openPlayStore() {
        Intent uri = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.briravik.easylearningforkidslearningapp"));
        startActivity(uri);
    }

    public void openPlayWeb(String url) {
        // Offline shows a toast instead of launching anything. A failed launch, such as a
        // malformed URL or no handler, is only logged.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();

        } else {
            try {
                Intent uri = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(uri);
            } catch (Exception e) {
                Log.e("MainActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        }
    }

    public void initExitDialog() {
        // Not cancelable, so Back or an outside tap cannot dismiss it; only its two buttons can.
        exitConfirmationDialog = new Dialog(MainActivity.this);
        exitConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitConfirmationDialog.setContentView(R.layout.dialog_exit);
        exitConfirmationDialog.setCancelable(false);
        Button closeButton = exitConfirmationDialog.findViewById(R.id.btn_cancel);
        Button exitButton = exitConfirmationDialog.findViewById(R.id.btn_close);
        // Looked up in the dialog's own layout, so the id shared with the main layout does not
        // clash.
        staticImage = exitConfirmationDialog.findViewById(R.id.iv_static);
        exitADView = exitConfirmationDialog.findViewById(R.id.ll_adview);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeButton.startAnimation(buttonClick);
                exitConfirmationDialog.dismiss();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitButton.startAnimation(buttonClick);
                // Dismissing before finish keeps a still-showing dialog from outliving the
                // activity's window.
                exitConfirmationDialog.dismiss();
                finish();
            }
        });

    }

    // Ignores repeated clicks for one second
    public boolean checkValidation() {
        // The flag is shared by all click handlers, so a tap on one tile also blocks the others.
        // Example: a tap at 0 s returns true, a tap at 0.4 s returns false, and after 1 s the
        // runnable clears the flag.
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    isExecuting = false;

                }
            }, 1000);
            return true;
        }
    }

    // Reads the published version from the Play Store page and offers an update if it differs
    class GetVersionCode extends AsyncTask<Void, String, String> {


        @Override
        protected String doInBackground(Void... voids) {
            // Remains null if the fetch throws an IOException or no matching element is found;
            // onPostExecute then does nothing.
            String newVersion = null;
            try {
                // Waits up to 30 s, sending a desktop browser user agent and referrer. Only
                // IOException is caught here.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                if (document != null) {
                    // Selects elements whose own text contains "Current Version", then takes the
                    // text of their sibling elements.
                    Elements element = document.getElementsContainingOwnText("Current Version");

                    for (Element ele : element) {
                        if (ele.siblingElements() != null) {
                            Elements sibElemets = ele.siblingElements();
                            // Each sibling overwrites newVersion, so the last sibling of the last
                            // match wins. Example: siblings "x" and "1.2.3" give "1.2.3".
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The dialog appears only for a non-null, non-empty result that differs from
                // currentVersion ignoring case. Example: installed "1.0" and store "1.1" show it;
                // "1.0" and "1.0" do not.
                if (s != null) {
                    if (!s.isEmpty()) {
                        if (!currentVersion.equalsIgnoreCase(s) && whatsNewDialog != null) {
                            isUpdating = true;
                            // Showing a dialog on an activity that is finishing can fail with a
                            // window token error, so it is skipped.
                            if (!isFinishing()) {
                                whatsNewDialog.show();
                            }
                        }
                    }
                }
                // Logs both versions even when no dialog is shown.
                Log.e("MainActivity+++", "Update :: Current version " + currentVersion + "Playstore version " + s);

            } catch (Exception e) {
                Log.e("MainActicvity+++", "Exception:VERSION CHECKER-- " + e.getMessage());
            }
        }
    }


    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
        // Every tap handler first closes the drawer, then passes the shared debounce, then
        // animates.
        dLayout.closeDrawers();
        if (checkValidation()) {
            ImageView adsView = findViewById(R.id.ad_container);
            adsView.startAnimation(buttonClick);
            try {
                // Uses the same index as the image currently shown. An empty list makes get throw,
                // and the exception is logged.
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("MainActivity+++", "onClickBannerStaticView()->exception:" + e.getMessage());
            }
        }

    }

    /**
     * Each tile follows the same steps (close drawer, debounce, animate, open its screen) and
     * opens a new activity on top of this one.
     */
    @OnClick(R.id.iv_shape)
    public void onClickShapeView() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            shapeVeiw.startAnimation(buttonClick);
            startActivity(new Intent(this, ShapeActivity.class));
        }

    }

    /**
     * Opens the number screen.
     */
    @OnClick(R.id.iv_number)
    public void onClickNumberView() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            numberView.startAnimation(buttonClick);
            startActivity(new Intent(this, NumberActivity.class));
        }

    }

    /**
     * Opens the alphabet screen.
     */
    @OnClick(R.id.iv_abcd)
    public void onClickABCDView() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            abcdView.startAnimation(buttonClick);
            startActivity(new Intent(this, AlphabetActivity.class));
        }

    }

    /**
     * Opens the maths quiz screen.
     */
    @OnClick(R.id.iv_maths_quiz)
    public void onClickMathQuizView() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            mathQuizView.startAnimation(buttonClick);
            startActivity(new Intent(this, QuizActivity.class));
        }

    }

    /**
     * Opens the colouring screen.
     */
    @OnClick(R.id.iv_color_book)
    public void onClickColorBookView() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            colorBookView.startAnimation(buttonClick);
            startActivity(new Intent(this, ColorActivity.class));
        }

    }

    @OnClick(R.id.ll_share_app)
    public void onClickShareApp() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            shareApp.startAnimation(buttonClick);
            // shareAnApp is not defined in this class, so it is inherited.
            shareAnApp();
        }

    }

    @OnClick(R.id.ll_rate_app)
    public void onClickRateApp() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            rateApp.startAnimation(buttonClick);
            // rateAnApp is inherited as well.
            rateAnApp();
        }

    }

    @OnClick(R.id.ll_policy)
    public void onClickPolicyApp() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            privacyPolicy.startAnimation(buttonClick);
            // openPolicyActivity is inherited.
            openPolicyActivity();
        }

    }

    @OnClick(R.id.ll_other)
    public void onClickMoreApp() {
        dLayout.closeDrawers();
        if (checkValidation()) {
            otherApp.startAnimation(buttonClick);
            // moreAnApp is inherited.
            moreAnApp();
        }

    }


    /**
     * The toolbar tap opens the left drawer with no debounce and no animation.
     */
    @OnClick(R.id.main_toolbar)
    public void onClickDrawer() {
        dLayout.openDrawer(Gravity.LEFT);
    }

}
