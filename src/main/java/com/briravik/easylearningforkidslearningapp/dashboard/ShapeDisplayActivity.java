/*
 * Shows a swipeable set of shape pages where each tap flood-fills the touched region of the page's
 * outline bitmap with the current colour, alongside a static banner, an AdMob banner and an
 * occasional interstitial. onCreate binds the views, then init counts this opening, loads ads,
 * reads the five swatch colours and builds the pager. The pager uses the drawable list and start
 * position from the launching intent, with shape images from the shape_ids array and a fixed name
 * list, all paired by index. For each page the adapter decodes the outline into new_mBitmap and
 * sets drawingLayout before it constructs MyView, which reads both fields, so that order must
 * hold. Every MyView replaces the activity's shared paint, and the swatch buttons, the colour
 * picker and page changes all act on that one object, while a tap hands the view's bitmap to
 * TheTask to run QueueLinearFloodFiller off the main thread.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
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
import com.briravik.easylearningforkidslearningapp.custom.PrefManager;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import org.parceler.Parcels;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ShapeDisplayActivity extends BaseActivity {

    @BindView(R.id.viewPager_imageList)
    ViewPager viewPager;

    @BindView(R.id.main_layout)
    LinearLayout linearLayoutMain;

    @BindView(R.id.right_side)
    ImageView rightSide;

    @BindView(R.id.left_side)
    ImageView leftSide;

    @BindView(R.id.countNumber)
    TextView countNumber;

    @BindView(R.id.av_banner)
    AdView bannerView;

    @BindView(R.id.ad_container)
    ImageView adContainer;

    @BindView(R.id.ib_back)
    ImageButton backImage;

    @BindView(R.id.iv_color_dialog)
    ImageView colorDialog;


    // Buttons
    @BindView(R.id.btn_color1)
    Button color1;
    @BindView(R.id.btn_color2)
    Button color2;
    @BindView(R.id.btn_color3)
    Button color3;
    @BindView(R.id.btn_color4)
    Button color4;
    @BindView(R.id.btn_color5)
    Button color5;

    // Card views
    @BindView(R.id.cv_select_color1)
    CardView selectColor1;
    @BindView(R.id.cv_select_color2)
    CardView selectColor2;
    @BindView(R.id.cv_select_color3)
    CardView selectColor3;
    @BindView(R.id.cv_select_color4)
    CardView selectColor4;
    @BindView(R.id.cv_select_color5)
    CardView selectColor5;



    /**
     * Fades from full opacity to 0.8 as tap feedback on the back button and the static banner; no
     * duration is set here.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    ShapeViewPagerList shapeViewPagerList;
    /**
     * Replaced by Temp.bannerStaticAdView in loadAds and onResume; the entry at randomBannerInt
     * supplies both the banner image and the link opened on click.
     */
    ArrayList<BannerStaticAd> bannerStaticAdView=new ArrayList<>();

    public int randomBannerInt;
    public int imagePosition;
    public int selectedIDs;
    public int[] ids;
    public int orientation;


    /**
     * Swatch colours read from resources in init, one per colour button; onClickColor1 to
     * onClickColor5 pass them to setColor.
     */
    int c1, c2, c3, c4, c5;

    /**
     * The three lists are read at the same pager position: outline drawable ids from the intent,
     * shape image ids from shape_ids, and display names.
     */
    ArrayList<Integer> shapeDrawList = new ArrayList<>();
    ArrayList<Integer> shapeList = new ArrayList<>();
    ArrayList<String> shapeNameList=new ArrayList<>();


    EasyLearning easyLearningApp;
    SharedPreferences sharedpreferences,updatePreferences,adsharedpreferences;
    PrefManager prefManager;
    /**
     * Overwritten in every instantiateItem, so it holds the most recently built page view, which
     * is not always the page on screen because the pager also builds neighbouring pages.
     */
    public static MyView myView;
    /**
     * One Paint shared by all pages; each MyView constructor replaces it, and taps read its colour
     * when they start a fill.
     */
    Paint paint;
    /**
     * Hand-off from instantiateItem to the MyView constructor, which copies it into its own
     * mBitmap.
     */
    Bitmap new_mBitmap=null;
    /**
     * The RelativeLayout of the most recently instantiated page; MyView registers its layout
     * listener on it and later reads its measured size.
     */
    public RelativeLayout drawingLayout;
    /**
     * How many times this screen has been opened, kept in preferences; loadUniversalAd compares it
     * with the ad interval.
     */
    public int downloadPosition=0;
    public int type=0;
    /**
     * Debounce flag for checkValidation, true for one second after an accepted click.
     */
    public  boolean isExecuting=false;
    public int mDefaultColor=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_shape_display);
        try {
            // Binding must come before init because init and everything it calls use the bound
            // views; an exception anywhere in this block skips the rest of setup and is only
            // logged.
            ButterKnife.bind(ShapeDisplayActivity.this);
            FirebaseApp.initializeApp(this);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            init();
        } catch (Exception e) {
            Log.e("DisplayActivity++", "onCreate()-> exception:"+e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (bannerView != null) {
                // Releases the AdView's resources; the null check covers a bind that failed in
                // onCreate.
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("ShapeDisplayActivity+++", "onDestroy()->exception:"+e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, so back always closes this screen.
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
        // Static flag that is true while this activity is paused and reset to false in onResume.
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
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception e) {
            Log.e("ShapeDisplayActivity+++", "onResume()->exception:"+e.getMessage());
        }
        // The guard tests the current list before it is replaced by Temp's, so a null Temp list
        // reaches size() and the NullPointerException is logged.
        if (bannerStaticAdView != null && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                // Picks an index from 0 to size-1; for example with 4 banners and Math.random() at
                // 0.73, 4 × 0.73 = 2.92 truncates to 2.
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this)
                        .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                        .placeholder(R.drawable.dummy_ad_type)
                        .into(adContainer);
            } catch (Exception e) {
                Log.e("ShapeDisplayActivity+++", "static Ads exception"+e.getMessage());
            }
        }
    }

    private void init() {
       try{
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(this);
            // Reads the stored count under the literal key, adds one and writes it under
            // StringUtils.downloadPosition; for example a stored 5 makes this opening 6.
            downloadPosition = prefManager.getInt("downloadPosition", 0) + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();

            loadAds();
            // Starts with no swatch marked, since paint has its default colour.
            setSelectedView(0);

            // The colours must be read before setViewPager, because the swatch buttons can be
            // tapped as soon as the pages show.
            c1= getResources().getColor(R.color.color_fill1);
            c2= getResources().getColor(R.color.color_fill2);
            c3= getResources().getColor(R.color.color_fill3);
            c4= getResources().getColor(R.color.color_fill4);
            c5= getResources().getColor(R.color.color_fill5);

            setViewPager();

        } catch (Exception e) {
            Log.e("ShapeDisplayActivity+++", "init()->exception:"+e.getMessage());
        }

    }

    private void loadAds() {

        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // With an empty list the index is 0 and get(0) throws before Glide is called, so the
            // image view is left unchanged and the error is logged.
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this)
                    .load(bannerStaticAdView.get(randomBannerInt).getBannerURL())
                    .placeholder(R.drawable.dummy_ad_type)
                    .into(adContainer);

        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadAds()-> static_Ads_exception"+e.getMessage());
        }
        // Runs whether or not the static banner loaded, since the exception above is caught.
        loadUniversalAd();
        loadBottomAds();

    }

    private void setSelectedView(int pos) {

        // Clears all five highlights first so that at most one card is black afterwards.
        selectColor1.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor2.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor3.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor4.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor5.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));

        // Position 0, or any value outside 1 to 5, leaves every card white.
        switch (pos) {
            case 1:
                selectColor1.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 2:
                selectColor2.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 3:
                selectColor3.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 4:
                selectColor4.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;
            case 5:
                selectColor5.setCardBackgroundColor(getResources().getColor(R.color.colorBlack));
                break;

        }




    }

    private void setViewPager() {
        try{
            // The unwrapped list decides the page count; the name and shape lists must be at least
            // this long or instantiateItem throws for the higher positions.
            shapeDrawList = Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.IMAGEARRAY_LIST));
            imagePosition = getIntent().getIntExtra(StringUtils.IMAGEARRAY_POSITION, 0);
           // Must run before the adapter is built so that shapeList and shapeNameList are filled.
           getShapeDataList();
            shapeViewPagerList = new ShapeViewPagerList(this, shapeDrawList,shapeList,shapeNameList);
            orientation = this.getResources().getConfiguration().orientation;

            viewPager.setBackgroundColor(Color.TRANSPARENT);
            viewPager.setAdapter(shapeViewPagerList);
            viewPager.setCurrentItem(imagePosition);
            // The last page dims the right arrow and the first page dims the left one; a middle
            // start page keeps the alphas from the layout. With a single page the first test wins,
            // so the right arrow is dimmed and the left one stays bright.
            if (viewPager.getCurrentItem() + 1 == shapeDrawList.size()) {
                rightSide.setAlpha(0.5f);
                leftSide.setAlpha(1f);
            } else if (viewPager.getCurrentItem() == 0) {
                leftSide.setAlpha(0.5f);
                rightSide.setAlpha(1f);
            }
            // The listener below sets the counter only on a page change, so the first page's is
            // set here.
            countNumber.setText((viewPager.getCurrentItem()+1)+"/"+shapeDrawList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps imagePosition on the visible page.
                    imagePosition = position;
                    setSelectedView(0);
                    // Resets the shared paint to its defaults, so after a swipe fills use the
                    // default colour until a swatch or the picker sets another, matching the
                    // swatches unmarked on the line before.
                    paint.reset();
                    countNumber.setText((position+1)+"/"+shapeDrawList.size());
                    // Here the first-page test comes before the last-page test, the reverse of the
                    // order used for the start page.
                    if (viewPager.getCurrentItem() == 0) {
                        leftSide.setAlpha(0.5f);
                        rightSide.setAlpha(1f);
                    } else if (shapeDrawList.size() == imagePosition + 1) {
                        rightSide.setAlpha(0.5f);
                        leftSide.setAlpha(1f);
                    } else {
                        leftSide.setAlpha(1f);
                        rightSide.setAlpha(1f);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        } catch (Exception e) {
            Log.e("ShapeDisplayActivity+++", "setViewPager()->exception:"+e.getMessage());
        }
    }

    private void getShapeDataList() {
        try {
            // A TypedArray must be recycled after reading, which happens once the loop has read
            // every id.
            TypedArray ar = getResources().obtainTypedArray(R.array.shape_ids);

            int len = ar.length();
            ids = new int[len];
            for (int i = 0; i < len; i++) {
                // getResourceId returns 0 for an entry that is not a resource reference, and that
                // 0 is still added.
                shapeList.add(ar.getResourceId(i, 0));
            }
            ar.recycle();
            getShapeNameList();
        } catch (

                Exception e) {
            Log.e("ShapeDisplayActivity+++", "getAlphabetLatterList()-> Error--:" + e.getMessage());
        }
    }
    private void getShapeNameList() {
        try {
            // Clearing first keeps a repeated call from appending the names twice.
            shapeNameList.clear();

            // Fourteen names; name i is shown with shape_ids entry i, so both must keep the same
            // order.
            shapeNameList.add("Circle");
            shapeNameList.add("square");
            shapeNameList.add("rectangle");
            shapeNameList.add("triangle");
            shapeNameList.add("star");
            shapeNameList.add("pentagon");
            shapeNameList.add("semicircle");
            shapeNameList.add("rhombus");
            shapeNameList.add("trapeze");
            shapeNameList.add("right");
            shapeNameList.add("quaterfoil");
            shapeNameList.add("cross");
            shapeNameList.add("scalene");
            shapeNameList.add("hexagon");


        } catch (

                Exception e) {
            Log.e("ShapeDisplayActivity+++", "getShapeNameList()-> Error--:" + e.getMessage());
        }
    }

    private void loadUniversalAd() {

        try {
            if (MainActivity.interstitialAd != null) {
                // The interstitial shows only when it is loaded and the opening count is a
                // multiple of setCountPosition; with an interval of 3 it shows on the 3rd, 6th and
                // 9th openings. An interval of 0 throws ArithmeticException, which is caught and
                // logged.
                if (MainActivity.interstitialAd.isLoaded() && downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0) {
                    if (easyLearningApp.learningKidsDB.isEnableAds) {
                        MainActivity.interstitialAd.show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadUniversalAd()->interstitialAd_exception"+e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            // The AdMob banner is requested only when ads are enabled in the app's database
            // object.
            if (easyLearningApp.learningKidsDB.isEnableAds) {


                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }

        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadBottomAds()->Banner_Ad_exception"+e.getMessage());
        }
    }


    public void openPlayWeb(String url) {
        // Without a connection only a toast is shown and no intent is started.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // If no app can handle the link, startActivity throws ActivityNotFoundException,
                // which is caught and logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                Log.e("MainActivity+++", "onClickStaticAds Error--:" + e.getMessage());
            }
        }
    }

    public boolean checkValidation() {
        if (isExecuting) {//ignore repeated clicks within one second
            return false;
        } else {
            isExecuting = true;
            // The Handler posts to the calling thread's looper, which is the main thread for click
            // handlers; a second click 400 ms after an accepted one returns false, and one at 1200
            // ms is accepted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExecuting = false;
                }
            }, 1000);
            return true;
        }

    }

    @OnClick(R.id.iv_color_dialog)
    public void onClickColorDialog() {
        OpenColorPickerDialog(false);

    }
    private void OpenColorPickerDialog(boolean supportsAlpha) {

        // The picker opens on colorPrimary each time, not on the paint's current colour.
        mDefaultColor = ContextCompat.getColor(ShapeDisplayActivity.this, R.color.colorPrimary);
        // A picked colour matches none of the five swatches, so all of them are unmarked while the
        // picker is open.
        setSelectedView(0);
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, mDefaultColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // Cancelling keeps paint's previous colour and leaves every swatch unmarked, as
                // opening the picker left them.
                setSelectedView(0);

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                mDefaultColor = color;

                // paint stays null until the first page has built a MyView, so this check skips
                // the colour before then.
                if(paint!=null){
                    setColor(mDefaultColor);
                }
            }
        });
        dialog.show();
    }

    @OnClick(R.id.av_banner)
    public void onClickBannerStaticView() {

        if (checkValidation()) {
            // The click is bound to the AdView, but the feedback animation runs on the static
            // banner image.
            ImageView adv = findViewById(R.id.ad_container);
            adv.startAnimation(buttonClick);
            // randomBannerInt is the index chosen in the latest loadAds or onResume, so the link
            // matches the banner image on screen. Before any banner was fetched the list is empty,
            // and get throws, which is logged.
            try {
                openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
            } catch (Exception e) {
                Log.e("ShapeDisplayActivity+++", "onClickBannerStaticView()->exception:"+e.getMessage());
            }
        }

    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {

        if (checkValidation()) {


            // The check above debounces back, so double taps do not call onBackPressed twice.
            backImage.startAnimation(buttonClick);
            onBackPressed();
        }

    }

    @OnClick(R.id.left_side)
    public void onClickLeftSide() {

        try {
            // ViewPager clamps the index to the adapter range, so at the first page this stays on
            // page 0; onClickRightSide behaves the same way at the last page.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } catch (Exception e) {
            Log.e("ShapeDisplayActivity+++", "onClickLeftSide()->exception:"+e.getMessage());

        }
    }

    @OnClick(R.id.right_side)
    public void onClickRightSide() {

        try {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } catch (Exception e) {
            Log.e("ShapeDisplayActivity+++", "onClickRightSide()->exception:"+e.getMessage());

        }
    }
    @OnClick(R.id.btn_color1)
    public void onClickColor1() {
        setColor(c1);
        setSelectedView(1);


    }
    @OnClick(R.id.btn_color2)
    public void onClickColor2() {
        setColor(c2);
        setSelectedView(2);

    }
    @OnClick(R.id.btn_color3)
    public void onClickColor3() {
        setColor(c3);
        setSelectedView(3);
    }
    @OnClick(R.id.btn_color4)
    public void onClickColor4() {
        setColor(c4);
        setSelectedView(4);

    }
    @OnClick(R.id.btn_color5)
    public void onClickColor5() {
        setColor(c5);
        setSelectedView(5);
    }

    /**
     * Each tap reads paint's colour at that moment, so a new colour applies to the next fill on
     * any page.
     */
    private void setColor(int color) {
        paint.setColor(color);
    }


    /**
     * Builds one page per outline drawable; its lists are the activity's own list objects,
     * assigned by reference.
     */
    public class ShapeViewPagerList extends PagerAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        private ArrayList<Integer> shapeDrawList = new ArrayList<>();
        private ArrayList<Integer> shapeList = new ArrayList<>();
        private ArrayList<String> shapeNameList=new ArrayList<>();

        public ShapeViewPagerList(Context context, ArrayList<Integer> shapeDrawList,ArrayList<Integer> shapeList,ArrayList<String> shapeNameList) {
            this.context = context;
            this.shapeDrawList = shapeDrawList;
            this.shapeList = shapeList;
            this.shapeNameList = shapeNameList;
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The page count comes only from the intent's list.
            return shapeDrawList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The root of item_shape_viewpager must be a LinearLayout, or the casts here and in
            // destroyItem throw ClassCastException.
            return view == (LinearLayout) o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.item_shape_viewpager, container, false);
            ImageView coringImage = view.findViewById(R.id.coringImage);
            ImageView shapeImage = view.findViewById(R.id.iv_shape);
            TextView shapeName = view.findViewById(R.id.tv_shape_nm);
            RelativeLayout relativeLayout = view.findViewById(R.id.relative_layout);
            // Must be set before MyView is constructed, because the constructor registers its
            // layout listener on this field.
            drawingLayout=relativeLayout;
            // skipMemoryCache keeps this image out of Glide's memory cache, so revisiting a page
            // loads it again.
            Glide.with(context).load(shapeList.get(position)).skipMemoryCache(true).into(shapeImage);

            shapeName.setText(shapeNameList.get(position).toString());

            // Must come before the MyView constructor, which copies new_mBitmap into its own
            // mBitmap.
            new_mBitmap=BitmapFactory.decodeResource( getResources(),shapeDrawList.get(position));


            myView = new MyView(ShapeDisplayActivity.this);

            // Added after the layout's existing children, so the drawing view is drawn above them.
            drawingLayout.addView(myView);

            // set item into view
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the page root; the static myView and drawingLayout keep pointing at
            // whichever page was built last.
            container.removeView((LinearLayout) object);
        }


    }
    /**
     * A page's colouring surface: it draws its own bitmap, scales it once to the page layout and
     * fills regions on tap.
     */
    public class MyView extends View {
        /**
         * One Point reused by every tap and handed to TheTask, which reads it later on a
         * background thread.
         */
        final Point p1 =new Point();

        private Path path;
        Bitmap mBitmap;

        ProgressDialog pd;

        Canvas canvas;
        /**
         * The page layout's measured size, recorded when the layout listener runs.
         */
        int w,h;
        public MyView(Context context) {
            super(context);
            try {
                // Replaces the activity-wide paint, so building any page discards the colour set
                // on the previous Paint.
                paint = new Paint();
                paint.setAntiAlias(true);
                // One progress dialog per view, shown and dismissed by each fill task.
                pd = new ProgressDialog(context);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(5f);
                // Until the layout listener runs, onDraw draws this unscaled decoded bitmap.
                mBitmap = new_mBitmap;
                // The listener removes itself on its first call so the bitmap is scaled only once;
                // the SDK check picks the removal method that exists on the running Android
                // version.
                drawingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            drawingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            drawingLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        w = outerActivity().drawingLayout.getMeasuredWidth();
                        h = outerActivity().drawingLayout.getMeasuredHeight();
                        int newWidth = w;
                        int newHeight = h;
                        Log.v("Pictures", "Width and height are " + newWidth + "--" + newHeight);

                        // Both branches divide by a ratio of 1, because w and h equal the starting
                        // newWidth and newHeight. A 1080×1500 layout takes the second branch with
                        // ratio 1500/1500 = 1 and stays 1080×1500, so the bitmap is stretched to
                        // the layout size whatever its aspect ratio.
                        if (newWidth > newHeight) {
                            float ratio = (float) newWidth / w;
                            newWidth = w;
                            newHeight = (int) (newHeight / ratio);
                        }

                        if (newHeight > newWidth) {
                            float ratio = (float) newHeight / h;
                            newHeight = h;
                            newWidth = (int) (newWidth / ratio);
                        }
                        Log.v("Pictures", "after scaling Width and height are " + newWidth + "--" + newHeight);
                        // Passing false turns off filtering, so scaled edges are not blended into
                        // in-between colours that the fill tolerance would then have to judge.
                        mBitmap = Bitmap.createScaledBitmap(mBitmap, newWidth , newHeight, false);
                        // Stores the scaled bitmap in a static shared through Temp.
                        Temp.lastDrawnBitmap = mBitmap;

                    }
                });

                path = new Path();
            } catch (Exception e) {
                Log.e("ShapeDisplayActivity+++", "Myview->exception:"+e.getMessage());
            }
        }


        @Override
        protected void onDraw(Canvas canvas) {
            // Keeps the most recent draw canvas in the field.
            this.canvas = canvas;
            // Temp.lastDrawnBitmap is refreshed on every draw, so it holds the bitmap this view last
            // drew.
            canvas.drawBitmap(mBitmap, 0, 0, paint);
            Temp.lastDrawnBitmap = mBitmap;

        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            float x = ev.getX();
            float y = ev.getY();
            // Only ACTION_DOWN starts a fill; returning true consumes the whole gesture, so the
            // following moves and the final up also reach this view and are ignored.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    try{
                        p1.x=(int) x;
                        p1.y=(int) y;
                        // getPixel throws when the touch lies outside the bitmap, for example
                        // below a bitmap smaller than the view; the exception is logged and no
                        // fill starts.
                        int targetColor = mBitmap.getPixel((int) x, (int) y);
                        int actualReplacementColor=paint.getColor();
                        // Each tap starts its own task; this invalidate redraws at once, and
                        // onPostExecute redraws again after the fill.
                        new TheTask(mBitmap,p1,targetColor,actualReplacementColor).execute();
                        invalidate();
                    } catch (Exception e) {
                        Log.e("ShapeDisplayActivity+++", "MyView->exception:"+e.getMessage());
                    }

                    break;
                }

            }
            return true;
        }

        public void clear() {
            path.reset();
            invalidate();
        }


        /**
         * Runs one flood fill on a background thread with the progress dialog showing, then
         * redraws the view on the main thread.
         */
        public class TheTask extends AsyncTask<Void, Integer, Void> {
            Bitmap bmp;
            Point pt;
            int replacementColor, targetColor;

            /**
             * sc is the colour under the tap and rc the fill colour; the caller passes them in
             * that order.
             */
            public TheTask(Bitmap bm, Point p, int sc, int rc) {
                this.bmp = bm;
                this.pt = p;
                this.replacementColor = rc;
                this.targetColor = sc;
                pd.setMessage("Filling....");
                // Skips showing the dialog while the activity is finishing, since a dialog cannot
                // be attached to a window that is going away.
                if(!outerActivity().isFinishing()){
                    pd.show();
                }
            }

            @Override
            protected void onPreExecute() {
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... arg0) {

                // Fills the view's mBitmap in place through useImage; the start colour is read
                // from the tapped pixel inside floodFill, not from targetColor.
                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(mBitmap, targetColor, replacementColor);
                // Allows each of red, green and blue to differ from the start colour by up to 10.
                filler.setTolerance(10);
                filler.floodFill(pt.x, pt.y);

                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            @Override
            protected void onPostExecute(Void result) {


                // onPostExecute runs on the main thread, where the dialog can be dismissed and the
                // view redrawn with the filled bitmap.
                pd.dismiss();
                invalidate();
            }

        }


        public int getCurrentPaintColor() {
            return paint.getColor();
        }

        /**
         * Gives the anonymous layout listener access to the enclosing activity, where a plain this
         * would mean the listener.
         */
        final ShapeDisplayActivity outerActivity() {
            return ShapeDisplayActivity.this;
        }
    }
    /**
     * Scanline flood fill: it fills a horizontal run, queues it, then scans the rows above and
     * below each queued run for further matching pixels.
     */
    public class QueueLinearFloodFiller {

        protected Bitmap image = null;
        /**
         * Per-channel tolerance for red, green and blue; {0,0,0} accepts only an exact colour
         * match.
         */
        protected int[] tolerance = new int[]{0, 0, 0};
        protected int width = 0;
        protected int height = 0;
        /**
         * Working copy of the image's pixels in row-major order, with pixel (x, y) at width*y+x.
         */
        protected int[] pixels = null;
        protected int fillColor = 0;
        /**
         * The red, green and blue of the region being filled; it stays {0,0,0} until floodFill or
         * setTargetColor sets it.
         */
        protected int[] startColor = new int[]{0, 0, 0};
        /**
         * Marks each filled pixel so that it is filled only once, which also ends the fill when
         * the fill colour falls within tolerance of the start colour.
         */
        protected boolean[] pixelsChecked;
        protected Queue<FloodFillRange> ranges;

        public QueueLinearFloodFiller(Bitmap img) {
            // Works on a private copy, so the caller's bitmap is left unchanged and getImage
            // returns the filled result.
            copyImage(img);
        }

        public QueueLinearFloodFiller(Bitmap img, int startcolor, int fillcolor) {
            // Works on the caller's bitmap itself, so the fill is written back into it.
            useImage(img);
            setFillColor(fillcolor);
        }

        public void setTargetColor(int targetColor) {

            // A red component of 0 here counts as unset, and floodFill then replaces all three
            // channels with the tapped pixel's colour.
            this.startColor[0] = Color.red(targetColor);
            this.startColor[1] = Color.green(targetColor);
            this.startColor[2] = Color.blue(targetColor);
        }

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public int[] getTolerance() {
            return tolerance;
        }

        public void setTolerance(int[] tolerance) {
            this.tolerance = tolerance;
        }

        public void setTolerance(int tolerance) {
            // Applies the same allowance to all three channels.
            this.tolerance = new int[]{
                    tolerance,
                    tolerance,
                    tolerance
            };
        }

        public Bitmap getImage() {
            return image;
        }

        public void copyImage(Bitmap img) {
            this.width = img.getWidth();
            this.height = img.getHeight();

            // The copy uses 16-bit RGB_565, so alpha is dropped and each channel loses precision
            // before the pixels are read.
            this.image = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
            new Canvas(image).drawBitmap(img, 0, 0, null);

            this.pixels = new int[this.width * this.height];
            // Array index width*y+x holds bitmap pixel (x, y); setPixels in floodFill writes the
            // array back the same way.
            this.image.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
        }

        public void useImage(Bitmap img) {
            this.width = img.getWidth();
            this.height = img.getHeight();
            this.image = img;

            this.pixels = new int[this.width * this.height];
            // Same copy as copyImage, but here the filler works on the caller's bitmap
            // itself, so floodFill changes it in place.
            this.image.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
        }

        protected void prepare() {
            // A fresh checked array and queue for each call let floodFill run more than once on
            // the same filler.
            this.pixelsChecked = new boolean[this.pixels.length];
            this.ranges = new LinkedList<FloodFillRange>();
        }

        public void floodFill(int x, int y) {
            this.prepare();

            // For example, a tapped pixel with red 200, green 30 and blue 30 becomes startColor
            // {200,30,30}; x and y must lie inside the image or the index goes out of range.
            if (this.startColor[0] == 0) {
                int startPixel = this.pixels[(this.width * y) + x];
                this.startColor[0] = (startPixel >> 16) & 0xff;
                this.startColor[1] = (startPixel >> 8) & 0xff;
                this.startColor[2] = startPixel & 0xff;
            }

            // The first run seeds the queue that the loop below drains.
            this.LinearFill(x, y);

            while (this.ranges.size() > 0) {
                FloodFillRange range = this.ranges.remove();

                // The row indices start at the run's left end and advance together with i; they
                // are computed even for rows outside the image but are read only after the Y
                // bounds test, because && short-circuits.
                int downPxIdx = (this.width * (range.Y + 1)) + range.startX;
                int upPxIdx = (this.width * (range.Y - 1)) + range.startX;
                int upY = range.Y - 1;
                int downY = range.Y + 1;

                for (int i = range.startX; i <= range.endX; i++) {
                    // The checked test comes before CheckPixel, so pixels that are already filled
                    // are skipped without comparing their colour.
                    if (
                            range.Y > 0 && (!this.pixelsChecked[upPxIdx])
                                    &&
                                    this.CheckPixel(upPxIdx)
                    ) {
                        this.LinearFill(i, upY);
                    }

                    if (
                            range.Y < (this.height - 1) &&
                                    (!this.pixelsChecked[downPxIdx])
                                    &&
                                    this.CheckPixel(downPxIdx)
                    ) {
                        this.LinearFill(i, downY);
                    }

                    downPxIdx++;
                    upPxIdx++;
                }
            }

            // Writes the filled pixels back in the same row-major layout they were read in.
            this.image.setPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
        }

        /**
         * Fills the matching run through (x, y) and queues its bounds. For example, with width 10,
         * x=4 and columns 2 to 6 matching, the left pass fills 4, 3 and 2 and stops with
         * lFillLoc=1, and the right pass fills 4, 5 and 6 and stops with rFillLoc=7.
         */
        protected void LinearFill(int x, int y) {
            //find left end
            int lFillLoc = x;
            int pxIdx = (this.width * y) + x;
            do {
                this.pixels[pxIdx] = this.fillColor;
                this.pixelsChecked[pxIdx] = true;
                // lFillLoc >= 0 is tested first, so the loop stops at column 0 instead of reading
                // index -1 or the last pixel of the row above.
                lFillLoc--;
                pxIdx--;
            } while (
                    lFillLoc >= 0 &&
                            !this.pixelsChecked[pxIdx] &&
                            CheckPixel(pxIdx)
            );

            // find right end
            int rFillLoc = x;
            // Starts again at x, refilling it, and the width test stops the scan before it wraps
            // into the next row.
            pxIdx = (this.width * y) + x;
            do {
                this.pixels[pxIdx] = this.fillColor;
                this.pixelsChecked[pxIdx] = true;

                rFillLoc++;
                pxIdx++;
            } while (
                    rFillLoc < this.width &&
                            !this.pixelsChecked[pxIdx] &&
                            this.CheckPixel(pxIdx)
            );

            // The bounds step back over the first non-matching column on each side; in the example
            // that gives the run 2 to 6 on row y.
            FloodFillRange r = new FloodFillRange(lFillLoc + 1, rFillLoc - 1, y);

            // The queued run is later scanned for matching pixels in the rows above and below.
            this.ranges.offer(r);
        }

        /**
         * Red, green and blue are each compared against startColor. With tolerance 10 and a start
         * red of 200, reds from 190 to 210 pass.
         */
        protected boolean CheckPixel(int px) {
            // The unsigned shifts and masks pull red, green and blue out of the ARGB pixel, so
            // alpha is ignored.
            int red = (this.pixels[px] >>> 16) & 0xff;
            int green = (this.pixels[px] >>> 8) & 0xff;
            int blue = this.pixels[px] & 0xff;

            return (
                    red >= (this.startColor[0] - this.tolerance[0]) &&
                            red <= (this.startColor[0] + this.tolerance[0]) &&
                            green >= (this.startColor[1] - this.tolerance[1]) &&
                            green <= (this.startColor[1] + this.tolerance[1]) &&
                            blue >= (this.startColor[2] - this.tolerance[2]) &&
                            blue <= (this.startColor[2] + this.tolerance[2])
            );
        }

        /**
         * A horizontal run on row Y from startX to endX, both ends inclusive.
         */
        protected class FloodFillRange {
            public int startX;
            public int endX;
            public int Y;

            public FloodFillRange(int startX, int endX, int y) {
                this.startX = startX;
                this.endX = endX;
                this.Y = y;
            }
        }

    }
}
