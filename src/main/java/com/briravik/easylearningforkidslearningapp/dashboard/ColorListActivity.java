/*
 * Shows a two-column grid of colouring pictures for the category named in the intent, with static,
 * banner, interstitial and native ads around it. onCreate binds the views, counts this visit in
 * PrefManager and calls init, which starts the ads and then requests the picture list from the
 * server. The response becomes full URLs for each category, which are published to Temp. getBitmap
 * then downloads the chosen category's pictures one at a time into bitmapsList, and once all are
 * in, setLayoutManager builds the grid and hides the loading view. getTapEventOnList opens
 * ColorBookDisplayActivity with the URL list; the static banner opens its store link, and it
 * shares a one-second click guard with the back button.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.briravik.easylearningforkidslearningapp.EasyLearning;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionBannerHelper;
import com.briravik.easylearningforkidslearningapp.ad.AdmobMeditionNativeHelper;
import com.briravik.easylearningforkidslearningapp.adapter.CategoryAdapter;
import com.briravik.easylearningforkidslearningapp.adapter.ColorImageAdapter;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.ColorBookCategoryList;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ColorListActivity extends BaseActivity {

    @BindView(R.id.tv_titletext) TextView titleText;
    @BindView(R.id.rv_colorImagesView) RecyclerView colorImagesRecyclerView;
    @BindView(R.id.av_banner) AdView bannerView;
    @BindView(R.id.ib_back) ImageButton backImage;
    @BindView(R.id.ad_container) ImageView adContainer;
    @BindView(R.id.iv_static) ImageView staticImage;
    @BindView(R.id.ll_native_view) LinearLayout nativeView;
    @BindView(R.id.native_ad_container) FrameLayout adContainerFrameLayout;
    @BindView(R.id.llNative_ad_container) LinearLayout llNative_ad_container;
    @BindView(R.id.nsv_scrollview) NestedScrollView scrollview;
    @BindView(R.id.spin_kit) SpinKitView spinView ;
    @BindView(R.id.ll_loadingView) LinearLayout loadingView;

    /**
     * Index into bannerStaticAdView of the static banner last shown, reused by
     * onClickBannerStaticView so the opened link matches that image.
     */
    int randomBannerInt;
    /**
     * Visit counter, one higher on each onCreate, that loadUniversalAd tests to decide whether the
     * interstitial is shown.
     */
    int downloadPosition=0;
    int randomFullscreenInt;
    /**
     * Set by checkValidation for one second after an accepted click, so repeat taps on back or the
     * banner in that window are ignored.
     */
    boolean isExecuting=false;

    /**
     * Starts empty and is replaced by the list held in Temp when a banner is picked.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView=new ArrayList<>();
    ArrayList<FullScreenStaticAd> fullScreenAdView=new ArrayList<>();
    ArrayList<ColorBookCategoryList> colorBookCategoryList=new ArrayList<>();
    ColorImageAdapter colorImageAdapter;
    CategoryAdapter categoryAdapter;
    SharedPreferences sharedpreferences, updatePreferences, adsharedpreferences;
    EasyLearning easyLearningApp;
    PrefManager prefManager;

    /**
     * Click feedback shared by the banner and back buttons, fading from full opacity to 0.8.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    /**
     * Each category list gets the server's paths for that category with StringUtils.host in front,
     * and is then stored in Temp as that same list object.
     */
    ArrayList<String> animalsList = new ArrayList<>();
    ArrayList<String> birdList = new ArrayList<>();
    ArrayList<String> cartoonsList = new ArrayList<>();
    ArrayList<String> flowersList = new ArrayList<>();
    ArrayList<String> fruitsList = new ArrayList<>();
    ArrayList<String> abcdList = new ArrayList<>();
    ArrayList<String> vegetablesList = new ArrayList<>();
    /**
     * Points at one of the category lists once getBitmap has picked it, so removals from dataList
     * also change that list and the Temp field holding it.
     */
    ArrayList<String> dataList = new ArrayList<>();
    /**
     * Parallel to dataList: bitmapsList.get(i) is the downloaded picture for dataList.get(i).
     */
    ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    /**
     * Key that getBitmap matches against the seven category names; it comes from the
     * "color_categories" extra and is null when the extra is absent.
     */
    String category="";
    /**
     * Index in dataList of the picture getBitmap is loading now.
     */
    int dataI=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the window extend past the screen edges, so the layout can draw under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_coloring_list);
        // A failure in binding or SDK setup is only logged and onCreate carries on, in which case
        // the bound view fields stay null.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
        catch (Exception e){
            Log.e("ColorActivity++","onCreate()-> exception:"+ e.getMessage());
        }

        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
        adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);

        prefManager = new PrefManager(this);
        // Reads the stored count under the literal "downloadPosition" key, adds one, and writes it
        // back under StringUtils.downloadPosition.
        downloadPosition=prefManager.getInt("downloadPosition",0)+1;
        prefManager.setInt(StringUtils.downloadPosition,downloadPosition);

        easyLearningApp = (EasyLearning) getApplication();
        category= getIntent().getStringExtra("color_categories");

        // With nested scrolling off, the grid does not scroll by itself and moves with the
        // surrounding NestedScrollView instead.
        ViewCompat.setNestedScrollingEnabled(colorImagesRecyclerView, false);
        // Posted, so the scroll runs after onCreate returns, once the scroll view has its content.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, nativeView.getScrollY());
            }
        });
        init();
    }

    /**
     * Ads are started before the network request, so they can show while the picture list is still
     * loading.
     */
    private void init() {
        loadAds();
        dataList.clear();
        colorBookCategoryList.clear();
        getColorBookCategoryList(colorBookCategoryList);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if(bannerView!=null){
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(this).pauseRequests();

        } catch (Exception e) {
            Log.e("ColorActivity+++","onDestroy()->exception:"+e.getMessage());
        }
    }

    /**
     * Closes the screen directly with finish instead of calling the default back handling.
     */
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
        // StringUtils.isNative is a shared flag: it is true while this screen is paused and set
        // back to false in onResume.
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
        try {
            // Native ad cleanup runs on every resume, including the first one after onCreate.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("ColorActivity+++","onResume()->exception:"+e.getMessage());
        }
        if (bannerStaticAdView != null) {
            if (adContainer != null) {
                try {
                    bannerStaticAdView = Temp.bannerStaticAdView;
                    // Picks a random valid index: with 4 banners, Math.random() * 4 lies in [0, 4)
                    // and truncates to 0..3. With no banners the index is 0, get throws, and the
                    // exception is logged.
                    randomBannerInt = (int)(bannerStaticAdView.size()
                            * Math.random());

                    Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                            .placeholder(R.drawable.dummy_ad_type).into(adContainer);

                } catch (Exception e) {
                    Log.e("ColorActivity+++", "static Ads exception" + e.getMessage());
                }
            }
        }
    }

    private void loadAds() {
        try {
            // Same random pick as in onResume; if Temp has no list or an empty one, the exception
            // is logged and the other ads still load.
            bannerStaticAdView = Temp.bannerStaticAdView;
            randomBannerInt = (int) (bannerStaticAdView.size()
                    * Math.random());

            // The placeholder shows until the chosen banner image has loaded from its URL.
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                    .placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("ColorActivity++","loadAds()-> static_Ads_exception"+e.getMessage());
        }
        loadUniversalAd();
        loadBottomAds();
        loadNativeAds();
    }

    private void loadUniversalAd() {
        try {
            if(MainActivity.interstitialAd!= null) {
                // Shows the interstitial only on every setCountPosition-th visit: with
                // setCountPosition 3 it appears when downloadPosition is 3, 6, 9 and so on. A
                // setCountPosition of 0 makes the modulo throw, which is logged.
                if (MainActivity.interstitialAd.isLoaded() && (downloadPosition%easyLearningApp.learningKidsDB.setCountPosition==0)
                        && easyLearningApp.learningKidsDB.isEnableAds) {
                    MainActivity.interstitialAd.show();
                }
            }
        } catch (Exception e) {
            Log.e("ColorActivity++","loadUniversalAd()->interstitialAd_exception"+e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }

        } catch (Exception e) {
            Log.e("ColorActivity++","loadBottomAds()->Banner_Ad_exception"+e.getMessage());
        }
    }

    private void loadNativeAds() {
        try {
            // isNative is set to true whenever the device is online, even when ads are disabled
            // and no native ad is requested.
            if(StringUtils.isConnectingToInternet(this)){
                StringUtils.isNative = true;
                if (easyLearningApp.learningKidsDB.isEnableAds) {
                    AdmobMeditionNativeHelper.color_loadAd(this,adContainerFrameLayout,llNative_ad_container,staticImage,nativeView);
                }
            }
        } catch (Exception e) {
            Log.e("ColorActivity++","loadNativeAds()->native_Ad_exception"+e.getMessage());
        }
    }

    public void getColorBookCategoryList(final ArrayList<ColorBookCategoryList> colorBookCategoryLists) {
        if (StringUtils.isConnectingToInternet(ColorListActivity.this)) {
            colorBookCategoryLists.clear();
            // The request is tagged with this activity and sent at low priority; the JSON body is
            // parsed into one ColorBookCategoryList holding all seven categories.
            AndroidNetworking.get(StringUtils.host + StringUtils.BOOK_CATEGORY_LIST_API)
                    .setTag(this)
                    .setPriority(Priority.LOW)
                    .build()
                    .getAsObject(ColorBookCategoryList.class, new ParsedRequestListener<ColorBookCategoryList>() {
                        @Override
                        public void onResponse(ColorBookCategoryList response) {

                            // Back may have closed the screen while the list loaded; Glide refuses
                            // to start loads for a destroyed activity, so nothing more is done.
                            if (isDestroyed()) {
                                return;
                            }
                            // Each category list is appended to rather than replaced; init calls
                            // this only once per activity, so the lists start out empty.
                            for (int i = 0; i < response.getAbcd().size(); i++) {
                                abcdList.add(StringUtils.host + response.getAbcd().get(i));
                            }
                            Temp.colorBookABCDList=abcdList;

                            for (int i = 0; i < response.getAnimals().size(); i++) {
                                animalsList.add(StringUtils.host + response.getAnimals().get(i));
                            }
                            Temp.colorBookAnimalsList=animalsList;

                            for (int i = 0; i < response.getBirds().size(); i++) {
                                birdList.add(StringUtils.host + response.getBirds().get(i));
                            }
                            Temp.colorBookBirdsList=birdList;

                            for (int i = 0; i < response.getCartoons().size(); i++) {
                                cartoonsList.add(StringUtils.host + response.getCartoons().get(i));
                            }
                            Temp.colorBookCartoonsList=cartoonsList;

                            for (int i = 0; i < response.getFlowers().size(); i++) {
                                flowersList.add(StringUtils.host + response.getFlowers().get(i));
                            }
                            Temp.colorBookFlowersList=flowersList;

                            for (int i = 0; i < response.getFruits().size(); i++) {
                                fruitsList.add(StringUtils.host + response.getFruits().get(i));
                            }
                            Temp.colorBookFruitsList=fruitsList;

                            for (int i = 0; i < response.getVegetables().size(); i++) {
                                vegetablesList.add(StringUtils.host + response.getVegetables().get(i));
                            }
                            Temp.colorVegetablesList=vegetablesList;

                            // Only starts the downloads once every category list is filled,
                            // because getBitmap picks the list for category from these fields.
                            getBitmap();
                        }

                        @Override
                        public void onError(ANError anError) {
                            Log.d("ColorList+++","Error : "+anError.getMessage());
                            if(anError.getErrorCode()==500){
                                Log.d("ColorList+APICall", "Server is not responding! Sorry try again later..");
                            }
                            if(anError.getErrorCode()==404){
                                Log.d("ColorList+APICall", "Sorry! Page not found! Check the URL");
                            }
                            // Any code other than 200 is logged here as well, so 500 and 404 are
                            // each logged twice.
                            if(anError.getErrorCode()!=200){
                                Log.d("ColorList+APICall", "ERROR! Response status is" +anError.getErrorCode());
                            }
                            // Without the list there is nothing to load: the loading view goes and
                            // the user gets the same message as offline.
                            loadingView.setVisibility(View.GONE);
                            Toast.makeText(ColorListActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // Offline, only the toast is shown and the loading view stays as it is.
            Toast.makeText(ColorListActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Loads one bitmap per call and calls itself from onResourceReady for the next index, or from
     * onLoadFailed once the failed URL is dropped. Loading one at a time keeps bitmapsList in the
     * same order as dataList, which the adapter relies on. Every call re-selects dataList from
     * category first.
     */
    private void getBitmap() {
        try {
            // A category that matches none of the cases leaves dataList as it was, which is empty
            // after init. A null category makes the switch throw, which is logged, with the same
            // result.
            switch (category) {
                case "birds":
                    dataList = birdList;
                    titleText.setText("Birds");
                    break;
                case "animals":
                    dataList = animalsList;
                    titleText.setText("Animals");
                    break;
                case "cartoons":
                    dataList = cartoonsList;
                    titleText.setText("Cartoons");
                    break;
                case "flowers":
                    dataList = flowersList;
                    titleText.setText("Flowers");
                    break;
                case "fruits":
                    dataList = fruitsList;
                    titleText.setText("Fruits");
                    break;
                case "vegetables":
                    dataList = vegetablesList;
                    titleText.setText("Vegetables");
                    break;
                case "abcd":
                    dataList = abcdList;
                    titleText.setText("ABCD");
                    break;
            }
        } catch (Exception e) {
            Log.e("ColorActivity+++","setLayoutManager() Error--:"+e.getMessage());
        }

        // Images are loaded one after another; the grid is built once all of them are ready.
        // With none left to load (an unknown category, an empty list from the server, or the last
        // picture failed) it is built from what there is, which also ends the loading view.
        if (bitmapsList.size() == dataList.size()) {
            dataI = 0;
            setLayoutManager();
            return;
        }
        // Glide ties this load to the activity's lifecycle. For example, with three URLs where the
        // first two load and the third fails, bitmapsList holds two pictures, the third URL is
        // removed, and the next call finds two of each and builds the grid.
        Glide.with(this)
                .asBitmap().load(dataList.get(dataI))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        bitmapsList.add(resource);
                        // Checked again here so the last picture builds the grid directly instead
                        // of through one more getBitmap call.
                        if (bitmapsList.size() == dataList.size()) {

                            dataI = 0;
                            setLayoutManager();

                        } else {
                            dataI = dataI + 1;
                            getBitmap();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A picture that fails to download or decode is left out of dataList, so
                        // dataI already names the next one and the two lists stay paired.
                        dataList.remove(dataI);
                        getBitmap();
                    }

                    // Nothing is done when Glide clears the target; bitmaps already added stay in
                    // bitmapsList.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private void setLayoutManager() {
        try {
            // The adapter gets both lists, which stay paired by index as described above.
            colorImageAdapter = new ColorImageAdapter(this, dataList,bitmapsList);
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            colorImagesRecyclerView.setLayoutManager(manager);
            colorImagesRecyclerView.setAdapter(colorImageAdapter);
            colorImageAdapter.notifyDataSetChanged();
            // new Handler() uses the current thread's looper, which is the main thread here, so
            // the loading view is hidden there one second after the grid is set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            },1000);

        } catch (Exception e) {
            Log.e("ColorActivity+++","setLayoutManager() Error--:"+e.getMessage());
        }
    }

    public void getTapEventOnList(int position) {
        try {
            // The position is an index into dataList, which is sent whole through Parceler, so the
            // next screen can show the tapped picture and its neighbours.
            startActivity(new Intent(this, ColorBookDisplayActivity.class)
                    .putExtra(StringUtils.IMAGEARRAY_POSITION, position)
                    .putExtra(StringUtils.BOOK_IMAGEARRAY_LIST, Parcels.wrap(dataList))
            );
        } catch (Exception e) {
            Log.e("ColorActivity+++","getTapEventOnList Error--:"+e.getMessage());
        }
    }


    private void openPlayWeb(String url) {
        if (StringUtils.isConnectingToInternet(this)) {
            try {
                // If no app can open the URL, startActivity throws, and the exception is logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.e("ColorActivity+++","onClickStaticAds Error--:"+e.getMessage());
            }
        } else {
            Toast.makeText(ColorListActivity.this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true for the first click and starts a one-second block; any click in that second
     * gets false. Back and the banner share the flag, so a tap on one also blocks the other.
     */
    private boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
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
            // Looks up the same view that is bound as adContainer, by its id.
            ImageView img = findViewById(R.id.ad_container);
            img.startAnimation(buttonClick);
            // Uses the index chosen when the banner image was loaded, so the link belongs to the
            // ad that was shown, as long as Temp's list has not changed since. Before any banner
            // was fetched the list is empty, and get throws, which is logged.
            try {
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("ColorActivity+++","onClickBannerStaticView()->exception:"+e.getMessage());
            }
        }
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        if (checkValidation()) {
            backImage.startAnimation(buttonClick);
            // Goes through onBackPressed, so a back tap behaves exactly like the system back key.
            onBackPressed();
        }
    }
}
