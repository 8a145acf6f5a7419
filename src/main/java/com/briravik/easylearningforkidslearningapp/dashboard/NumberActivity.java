/*
 * Shows a two-column grid of number pictures, surrounded by banner, native, interstitial and
 * tappable static ads. onCreate binds the views and starts Firebase and the ads SDK. init then
 * bumps a persisted visit counter, loads the ads and fills the grid through the chain
 * getNumberList → getNumberImageList → setLayoutManager. The counter decides whether the shared
 * interstitial from MainActivity is shown. The static banner is drawn from the shared Temp list
 * and re-picked at random on every resume. StringUtils.isNative is set true on pause and false on
 * resume, and getTapEventOnList opens NumberDisplayActivity with the tapped position and the image
 * id list.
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
import com.briravik.easylearningforkidslearningapp.adapter.NumberAdapter;
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

import org.parceler.Parcels;

public class NumberActivity extends BaseActivity {


  /**
   * Filled by ButterKnife.bind in onCreate from activity_number; init reads several of these
   * views, so binding has to happen before init.
   */
  @BindView(R.id.av_banner) AdView bannerView;
  @BindView(R.id.ib_back) ImageButton backImage;
  @BindView(R.id.ad_container) ImageView adContainer;
  @BindView(R.id.rv_numberRecyclerView) RecyclerView numberRecyclerView;
  @BindView(R.id.iv_static) ImageView staticImage;
  @BindView(R.id.ll_native_view) LinearLayout nativeView;
  @BindView(R.id.native_ad_container) FrameLayout adContainerFrameLayout;
  @BindView(R.id.llNative_ad_container) LinearLayout llNative_ad_container;
  @BindView(R.id.nsv_scrollview) NestedScrollView scrollview;

  EasyLearning easyLearningApp;
  PrefManager prefManager;
  SharedPreferences sharedpreferences;
  SharedPreferences updatePreferences;
  SharedPreferences adsharedpreferences;
  /**
   * Set by checkValidation when it accepts a tap and cleared one second later; while it is true,
   * taps on the back button and the static banner are ignored.
   */
  boolean isExecuting=false;
  /**
   * Reused by both list loaders, so once getNumberImageList has run it holds the image ids.
   */
  int[] ids;

  /**
   * Tap feedback for the back button and the static banner, fading from fully opaque to 0.8 alpha.
   */
  AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

  NumberAdapter numberAdapter;
  ArrayList<FullScreenStaticAd> fullScreenAdView = new ArrayList<>();
  ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
  /**
   * Parallel lists: entry i of each comes from position i of numbers_ids and numbers_img_ids. The
   * grid shows this list, while the image list is handed to the display screen on tap.
   */
  ArrayList<Integer> numberDataView = new ArrayList<>();
  ArrayList<Integer> numberImgDataView = new ArrayList<>();

  /**
   * Index of the static banner currently shown; the click handler reuses it, so a tap opens the
   * store link of the ad on screen.
   */
  int randomBannerInt;


  /**
   * Persisted visit count plus one, set in init; loadUniversalAd tests it against
   * setCountPosition.
   */
  int downloadPosition = 0;
  int selectedImageIndex = 0;

  int type = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setContentView. FLAG_LAYOUT_NO_LIMITS lets the window lay out past the
    // screen's decor bounds.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

    setContentView(R.layout.activity_number);

    try {

      // Comes first because init uses the bound views. If it throws, init is skipped and only the
      // catch below runs.
      ButterKnife.bind(this);
      FirebaseApp.initializeApp(this);
      // The completion listener is empty, so init starts loading ads without waiting for
      // initialization to finish.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }
      });
      init();
    } catch (Exception ex) {
      Log.e("NumberActivity++", "onCreate()-> exception:" + ex.getMessage());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    try{
      // Null if binding never completed, which is why it is checked before destroy.
      if (bannerView != null) {
        bannerView.destroy();
      }
      AdmobMeditionNativeHelper.onDestroy();
      // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
      // throws, and its own lifecycle listener has already cleared this activity's loads.
      Glide.with(this).pauseRequests();
    }catch (Exception ex){
      Log.e("NumberActivity+++","onDestroy()->exception:"+ex.getMessage());
    }
  }

  @Override
  public void onBackPressed() {
   // Calls finish directly, so no other back handling in the superclass runs.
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
    // Shared flag, set true whenever this screen is paused, e.g. when NumberDisplayActivity opens.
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
  // Runs on every resume, including the first one, which comes after loadNativeAds has already
  // been called from onCreate.
  AdmobMeditionNativeHelper.onDestroy();
}catch (Exception ex){
  Log.e("NumberActivity+++","onResume()->exception:"+ex.getMessage());
}
    // The field starts non-null but is then replaced by Temp.bannerStaticAdView. A null or empty
    // shared list makes size() or get() throw into the catch below, and the placeholder stays.
    if (bannerStaticAdView != null && adContainer != null) {
      //static ads
      try {
        bannerStaticAdView = Temp.bannerStaticAdView;
        // Same random pick as loadAds. Redoing it here changes both the shown banner and the link
        // a later tap opens.
        randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
        Glide
            .with(this)
            .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
            .placeholder(R.drawable.dummy_ad_type)
            .into(adContainer);

      } catch (Exception ex) {
        Log.e("NumberActivity+++", "static Ads exception" + ex.getMessage());
      }
    }
  }

  @OnClick(R.id.ad_container)
  public void onClickBannerStaticView(){
    // Debounce: a second tap within one second returns false and does nothing.
    if (checkValidation()) {
      ImageView animation_ad_container = findViewById(R.id.ad_container);
      animation_ad_container.startAnimation(buttonClick);
      try {
        openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
      } catch (Exception ex) {
        Log.e("NumberActivity+++", "onClickBannerStaticView()->exception:" + ex.getMessage());
      }
    }
  }

  @OnClick(R.id.ib_back)
  public void onClickBack(){
    if (checkValidation()){
      backImage.startAnimation(buttonClick);
      onBackPressed();
    }
  }



  private void init() {
    try {
      sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
      updatePreferences=getSharedPreferences("updatepref",Context.MODE_PRIVATE);
      adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
      prefManager = new PrefManager(this);
      // Reads the count under the literal key and stores the incremented value under
      // StringUtils.downloadPosition. For example, a stored 4 becomes 5.
      downloadPosition=prefManager.getInt("downloadPosition",0)+1;
      prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
      easyLearningApp = (EasyLearning) getApplication();
      // Nested scrolling is turned off so the NestedScrollView scrolls the whole page, grid
      // included, as one unit.
      ViewCompat.setNestedScrollingEnabled(numberRecyclerView, false);
      // Posted so it runs after layout. It scrolls the page to nativeView.getScrollY(), which is
      // the view's own content offset, not its position on the page.
      scrollview.post(new Runnable() {
        @Override
        public void run() {
          scrollview.scrollTo(0,nativeView.getScrollY());
        }
      });
      // loadAds catches each of its own failures, so the number grid is still built when an ad
      // step throws.
      loadAds();
      getNumberList();
    } catch (Exception ex) {
      Log.e("NumberActivity+++", "init()->exception:" + ex.getMessage());
    }
  }

  private void loadAds() {
    try {
      //---static ads
      bannerStaticAdView = Temp.bannerStaticAdView;
      // With 4 banners and Math.random() returning 0.73, this gives (int) 2.92 = 2. The result is
      // always in 0..size-1, and an empty list gives 0, so get(0) throws into the catch.
      randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
      Glide.with(this)
          .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
          .placeholder(R.drawable.dummy_ad_type)
          .into(adContainer);
    } catch (Exception ex) {
      Log.e("NumberActivity++","loadAds()-> static_Ads_exception"+ex.getMessage());
    }
    // Each of these loaders has its own try, so a failure in one does not stop the others.
    loadUniversalAd();
    loadBottomAds();
    loadNativeAds();
  }

  private void loadUniversalAd() {
    try{
      if (MainActivity.interstitialAd != null&&MainActivity.interstitialAd.isLoaded()) {

        // Shows the ad on every setCountPosition-th visit. With setCountPosition 3, a count of 6
        // shows it and 7 does not. A setCountPosition of 0 throws ArithmeticException into the
        // catch.
        if ((downloadPosition %easyLearningApp.learningKidsDB.setCountPosition)==0&& easyLearningApp.learningKidsDB.isEnableAds) {
          MainActivity.interstitialAd.show();
        }
      }
    }catch (Exception ex){
      Log.e("NumberActivity++","loadUniversalAd()->interstitialAd_exception"+ex.getMessage());
    }
  }

  private void loadBottomAds() {
    try{
      if (easyLearningApp.learningKidsDB.isEnableAds) {
        AdmobMeditionBannerHelper.load(bannerView,adContainer);
      }
    }catch (Exception ex){
      Log.e("NumberActivity++","loadBottomAds()->Banner_Ad_exception"+ex.getMessage());
    }
  }

  private void loadNativeAds() {
    try{
      // Only tried when online. isNative is set true even when ads are disabled.
      if (StringUtils.isConnectingToInternet(this)) {
        StringUtils.isNative=true;
        if (easyLearningApp.learningKidsDB.isEnableAds) {
          AdmobMeditionNativeHelper.color_loadAd(this,adContainerFrameLayout,llNative_ad_container,staticImage,nativeView);
        }

      }
    }catch (Exception ex){
      Log.e("NumberActivity++","loadNativeAds()->native_Ad_exception"+ex.getMessage());
    }
  }


  private void getNumberList() {
    try{
      TypedArray typedArray = getResources().obtainTypedArray(R.array.numbers_ids);
      ids = new int[typedArray.length()];
      for (int i = 0; i < ids.length; i++) {
        // An entry that is not a resource reference yields 0.
        ids[i] = typedArray.getResourceId(i, 0); // the resource id (0 = default)
        numberDataView.add(typedArray.getResourceId(i, 0)); // Add to list
      }
      typedArray.recycle();
      // Chained rather than called from init, so the adapter is only created after both lists are
      // filled; an exception here skips the image list and the grid.
      getNumberImageList();

    }catch(Exception ex){
      Log.e("NumberActivity+++","getAlphabetList()-> Error--:"+ex.getMessage());
    }
  }

  private void getNumberImageList(){
    try{
      TypedArray typedArray = getResources().obtainTypedArray(R.array.numbers_img_ids);
      ids = new int[typedArray.length()];
      for (int i = 0; i < ids.length; i++) {
        ids[i] = typedArray.getResourceId(i, 0); // the resource id (0 = default)
        numberImgDataView.add(typedArray.getResourceId(i, 0)); // Add to list
      }
      typedArray.recycle();
      setLayoutManager();
    }catch (Exception ex){
      Log.e("NumberActivity+++","getNumberImageList()-> Error--:"+ex.getMessage());
    }
  }

  private void setLayoutManager() {
    try{
      numberRecyclerView.setVisibility(View.VISIBLE);
      // The adapter only receives the number ids; the image ids are used by getTapEventOnList.
      numberAdapter = new NumberAdapter(this, numberDataView);
      GridLayoutManager letterLayoutManager = new GridLayoutManager(this, 2);

      numberRecyclerView.setLayoutManager(letterLayoutManager);
      numberRecyclerView.setAdapter(numberAdapter);

    }catch (Exception ex){
      Log.e("NumberActivity+++","setLayoutManager()-> Error--:"+ex.getMessage());
    }
  }

  private void openPlayWeb(String url) {

    // When offline, the user gets a toast and no intent is sent.
    if (!StringUtils.isConnectingToInternet(this)) {

      Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();

      return;
    }
    try {
      // If no app can handle the URI, startActivity throws, and the catch only logs it.
      Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(in);

    }
    catch (Exception e){
      Log.e("MainActivity+++","onClickStaticAds Error--:"+e.getMessage());
    }

  }

  // ignores repeated taps for one second after an accepted one
  private boolean checkValidation(){
    if(isExecuting){
      return false;
    }else {
      isExecuting=true;
      // The Handler is tied to the looper of the calling thread, which for click handlers is the
      // main thread, and it clears the flag after 1000 ms.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          isExecuting=false;
        }
      },1000);
    }
    return true;
  }

  /**
   * Sends the whole image id list, wrapped by Parceler, together with the tapped grid position, so
   * the next screen receives both the list and the position in it.
   */
  public void getTapEventOnList(int position) {
    selectedImageIndex=position;
    Intent number_display = new Intent(this, NumberDisplayActivity.class);
    number_display.putExtra(StringUtils.IMAGEARRAY_POSITION, position);
    number_display.putExtra(StringUtils.IMAGEARRAY_LIST, Parcels.wrap(numberImgDataView));
    startActivity(number_display);
  }

}
