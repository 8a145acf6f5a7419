/*
 * Shows a swipeable set of colouring pages in which a tap flood-fills the touched region with the
 * chosen colour, and lets the user save the current picture to the gallery. onCreate binds the
 * views and calls init, which counts visits, loads ads, reads the palette, opens a spinner and
 * builds the pager from the intent's list and Temp.colorBitmapList. The adapter builds each page
 * by setting the activity fields new_mBitmap and drawingLayout before constructing a MyView, which
 * reads both, and the newest MyView replaces the shared paint. A touch starts TheTask, which runs
 * QueueLinearFloodFiller over the page bitmap off the main thread and redraws when it completes.
 * Each draw or layout records the bitmap in Temp.lastDrawnBitmap, which the save path compresses
 * to JPEG and announces with a notification.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

import org.parceler.Parcels;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Activity that hosts the pager, the palette, the ad slots and the save button. Every view field
 * below is bound by ButterKnife in onCreate, so each one is null until that call.
 */
public class ColorBookDisplayActivity extends BaseActivity {

    @BindView(R.id.viewPager_imageList)
    ViewPager viewPager;
    @BindView(R.id.left_side)
    ImageView leftSide;
    @BindView(R.id.right_side)
    ImageView rightSide;
    @BindView(R.id.ad_container)
    ImageView adContainer;
    @BindView(R.id.ib_back)
    ImageButton backImage;
    @BindView(R.id.countNumber)
    TextView countNumber;
    @BindView(R.id.ib_save)
    ImageButton saveImage;
    @BindView(R.id.iv_step)
    ImageView stepImage;
    @BindView(R.id.av_banner)
    AdView bannerView;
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
    @BindView(R.id.main_layout)
    LinearLayout linearLayoutMain;
    @BindView(R.id.iv_color_dialog)
    ImageView colorDialog;


    EasyLearning easyLearningApp;
    PrefManager prefManager;
    /**
     * Fades a tapped control to 80 percent opacity as click feedback. The back button and the
     * static banner share this one instance.
     */
    AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    SharedPreferences sharedpreferences;
    SharedPreferences updatePreferences;
    SharedPreferences adsharedpreferences;
    ArrayList<BannerStaticAd> bannerStaticAdView = new ArrayList<>();
    /**
     * downloadPosition counts the openings of this screen. init reads it, adds one and stores it,
     * and loadUniversalAd uses it to decide whether the interstitial shows.
     */
    int downloadPosition, orientation;
    /**
     * Index into bannerStaticAdView of the banner currently shown. The banner click reuses it, so
     * it opens that same banner's store link.
     */
    public int randomBannerInt;
    /**
     * Spinner opened in init and closed by the first MyView.onDraw or by onDestroy.
     */
    ProgressDialog progress;
    /**
     * dataList and bitmapsList are parallel: page n shows bitmapsList entry n, and the pager is
     * built only when their sizes are equal.
     */
    ArrayList<String> dataList = new ArrayList<>();
    ArrayList<Bitmap> bitmapsList = new ArrayList<>();
    ShapeViewPagerList imageViewPagerList;
    /**
     * Holds the page view the adapter built most recently. Because ViewPager also builds
     * neighbouring pages, this need not be the visible one.
     */
    public static MyView myView;
    /**
     * Shared fill paint. Each new MyView replaces it with a fresh stroke paint, the palette
     * methods set its colour, and a touch reads that colour as the fill colour.
     */
    Paint paint;
    /**
     * Bitmap for the page under construction. instantiateItem sets it just before creating a
     * MyView, and the MyView constructor takes it.
     */
    Bitmap new_mBitmap = null;
    int index = 0;
    int[] ids;
    /**
     * Last colour chosen in the picker dialog. It is reset to colorPrimary each time the dialog
     * opens.
     */
    int mDefaultColor = 0;
    /**
     * Layout of the page being built. MyView adds a layout listener to it and measures it to size
     * the page bitmap.
     */
    RelativeLayout drawingLayout;
    /**
     * Page to open at, taken from the intent, then kept equal to the selected page.
     */
    int imagePosition;
    /**
     * The five palette colours. init reads them from resources and the colour buttons apply them.
     */
    int c1, c2, c3, c4, c5;
    /**
     * Request code sent with the storage permission request.
     */
    static final int PERMISSION_REQUEST_CODE = 1;
    NotificationCompat.Builder notificationBuilder;
    /**
     * True for one second after a guarded click; see checkValidation.
     */
    boolean isExecuting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen edges.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_colorbook_display);
        // Binding must come before init, because init touches the bound card views and ad views.
        // Any exception in this setup is only logged, which can leave the screen partly set up.
        try {
            ButterKnife.bind(this);
            FirebaseApp.initializeApp(this);
            // The completion callback is empty, so the ad loading in init does not wait for
            // initialization to finish.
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
            // Dismisses a spinner that is still showing, which happens when the activity ends
            // before any page was drawn.
            if (null != progress && progress.isShowing()) {
                progress.dismiss();
            }
            if (null != bannerView) {
                bannerView.destroy();
            }
            AdmobMeditionNativeHelper.onDestroy();
            // Runs after the ad cleanup: by now the activity is destroyed, so Glide refuses it and
            // throws, and its own lifecycle listener has already cleared this activity's loads.
            Glide.with(this).pauseRequests();
        } catch (Exception e) {
            Log.e("ColorDisplayActivity+++", "onDestroy()->exception:" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass handler.
        ColorBookDisplayActivity.this.finish();
    }

    private void init() {
        try {
            sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            updatePreferences = getSharedPreferences("updatepref", Context.MODE_PRIVATE);
            adsharedpreferences = getSharedPreferences("staticAdsPref", Context.MODE_PRIVATE);
            prefManager = new PrefManager(ColorBookDisplayActivity.this);
            // Example: a stored 4 becomes 5 and is written back. loadAds runs after this
            // increment, so the interstitial test sees the new count.
            downloadPosition = prefManager.getInt("downloadPosition", 0);
            downloadPosition = downloadPosition + 1;
            prefManager.setInt(StringUtils.downloadPosition, downloadPosition);
            easyLearningApp = (EasyLearning) getApplication();
            loadAds();
            // Starts with no palette slot marked.
            setSelectedView(0);
            c1 = getResources().getColor(R.color.color_fill1);
            c2 = getResources().getColor(R.color.color_fill2);
            c3 = getResources().getColor(R.color.color_fill3);
            c4 = getResources().getColor(R.color.color_fill4);
            c5 = getResources().getColor(R.color.color_fill5);

            // The spinner is shown before the pager is built, and the first page that draws closes
            // it.
            setDialog();
            getColorDataList();

        } catch (Exception e) {
            Log.e("ColorDisplayActivity+++", "init()->exception:" + e.getMessage());
        }
    }

    private void setDialog() {
        progress = new ProgressDialog(this);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage("loading..");
        progress.setCancelable(false);
        progress.show();
    }

    private void loadAds() {
        try {
            bannerStaticAdView = Temp.bannerStaticAdView;
            // Picks a uniform index from 0 to size minus 1. With 4 banners and a random value of
            // 0.62, the product 2.48 truncates to 2. An empty list gives index 0, get then throws,
            // and the exception is logged before any image loads.
            randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
            Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
        } catch (Exception e) {
            Log.e("DisplayActivity++", "loadAds()-> static_Ads_exception" + e.getMessage());
        }
        // These two calls sit outside the try, so they run even when the static banner fails.
        loadUniversalAd();
        loadBottomAds();
    }

    /**
     * Clears all five slot frames to white, then marks slot i (1 to 5) black. A value of 0, or any
     * value outside 1 to 5, leaves every slot unmarked.
     */
    private void setSelectedView(int i) {
        selectColor1.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor2.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor3.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor4.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        selectColor5.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
        switch (i) {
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
        // Builds the pager only when every name has a bitmap. On a size mismatch nothing is
        // attached, and the spinner stays up until the activity is destroyed, because only a drawn
        // page dismisses it.
        if (bitmapsList.size() == dataList.size()) {
            imageViewPagerList = new ShapeViewPagerList(ColorBookDisplayActivity.this, dataList, bitmapsList);
            orientation = this.getResources().getConfiguration().orientation;
            viewPager.setBackgroundColor(Color.TRANSPARENT);
            viewPager.setAdapter(imageViewPagerList);
            // Example with 6 pages and imagePosition 5: item 5 plus one equals 6, so the right
            // arrow is dimmed. A middle start such as 2 matches neither branch and leaves both
            // arrows at their layout alpha.
            viewPager.setCurrentItem(imagePosition);
            if (viewPager.getCurrentItem() + 1 == dataList.size()) {
                rightSide.setAlpha(0.5f);
                leftSide.setAlpha(1f);
            } else if (viewPager.getCurrentItem() == 0) {
                leftSide.setAlpha(0.5f);
                rightSide.setAlpha(1f);
            }
            // The listener below sets the counter only on a page change, so the first page's is
            // set here.
            countNumber.setText(viewPager.getCurrentItem() + 1 + "/" + dataList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps imagePosition equal to the page now shown.
                    imagePosition = position;
                    setSelectedView(0);
                    // reset returns the paint to its defaults. After a page change, a fill
                    // therefore uses the default colour until a new one is chosen, which matches
                    // the cleared palette marks.
                    paint.reset();
                    countNumber.setText(position + 1 + "/" + dataList.size());
                    // Dims the left arrow on the first page and the right arrow on the last. With
                    // a single page the first branch wins, so only the left arrow is dimmed.
                    if (viewPager.getCurrentItem() == 0) {
                        leftSide.setAlpha(0.5f);
                        rightSide.setAlpha(1f);
                    } else if (dataList.size() == imagePosition + 1) {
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
        }
    }

    private void getColorDataList() {
        try {
            // The name list arrives wrapped by Parceler under BOOK_IMAGEARRAY_LIST. The bitmaps
            // come from the shared Temp.colorBitmapList, so whoever starts this activity must fill
            // that list for the same images in the same order.
            dataList = (ArrayList<String>) Parcels.unwrap(getIntent().getParcelableExtra(StringUtils.BOOK_IMAGEARRAY_LIST));
            bitmapsList = Temp.colorBitmapList;
            // When the extra is absent, the pager opens at the first page.
            imagePosition = getIntent().getIntExtra(StringUtils.IMAGEARRAY_POSITION, 0);
            setViewPager();
        } catch (Exception e) {
            Log.e("ColorDisplayActivity+++", "setViewPager()->exception:" + e.getMessage());
        }
    }

    private void loadUniversalAd() {
        try {
            // Shows the shared interstitial only when it is loaded, the visit count is a multiple
            // of setCountPosition, and ads are enabled. With setCountPosition 3, visits 3, 6 and 9
            // show it. A setCountPosition of 0 makes the modulo throw ArithmeticException before
            // the ads flag is read, and the exception is logged.
            if (null != MainActivity.interstitialAd && MainActivity.interstitialAd.isLoaded() && downloadPosition % easyLearningApp.learningKidsDB.setCountPosition == 0 && easyLearningApp.learningKidsDB.isEnableAds) {
                MainActivity.interstitialAd.show();
            }
        } catch (Exception e) {
            Log.e("ColorDisplayActivity++", "loadUniversalAd()->interstitialAd_exception" + e.getMessage());
        }
    }

    private void loadBottomAds() {
        try {
            // Loads the banner through the helper only when ads are enabled. The helper receives
            // both the AdView and the static image view.
            if (easyLearningApp.learningKidsDB.isEnableAds) {
                AdmobMeditionBannerHelper.load(bannerView, adContainer);
            }
        } catch (Exception e) {
            Log.e("ColorDisplayActivity++", "loadBottomAds()->Banner_Ad_exception" + e.getMessage());
        }
    }
    public void openPlayWeb(String url) {
        // Without a connection, a toast is shown and no intent is sent.
        if (!StringUtils.isConnectingToInternet(this)) {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // ACTION_VIEW lets the system pick an app for the URL. If no app can handle it,
            // startActivity throws, and the exception is logged.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(myIntent);
        } catch (Exception ex) {
            Log.e("ColorDisplayActivity+++", "onClickStaticAds Error--:" + ex.getMessage());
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
        // StringUtils.isNative is true while this screen is paused and false while it is in the
        // foreground.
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
            // Calls the native helper's teardown on every resume.
            AdmobMeditionNativeHelper.onDestroy();
        } catch (Exception exception) {
            Log.e("ColorDisplayActivity+++", "onResume()->exception:" + exception.getMessage());
        }
        // Picks a fresh random static banner each time the screen returns to the foreground, the
        // same way loadAds does. The new index is stored, so the banner click opens the banner now
        // shown.
        if (null != bannerStaticAdView && adContainer != null) {
            try {
                bannerStaticAdView = Temp.bannerStaticAdView;
                randomBannerInt = (int) (bannerStaticAdView.size() * Math.random());
                Glide.with(this).load(bannerStaticAdView.get(randomBannerInt).getBannerURL()).placeholder(R.drawable.dummy_ad_type).into(adContainer);
            } catch (Exception e) {
                Log.e("ColorDisplayActivity+++", "static Ads exception"+ e.getMessage());
            }
        }
    }

    /**
     * One-second click guard. The first call sets isExecuting and returns true, calls within the
     * next 1000 ms return false, and a posted runnable then clears the flag. Example: taps at 0 ms
     * and 300 ms run only the first action, and a tap at 1200 ms runs again. new Handler() binds
     * to the calling thread's looper, so this must be called on the main thread.
     */
    public boolean checkValidation() {
        if (isExecuting) {
            return false;
        } else {
            isExecuting = true;
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    isExecuting = false;
                }
            }, 1000L);
            return true;
        }
    }

    /**
     * Opens the picker at colorPrimary every time, not at the last chosen colour. It also clears
     * the slot marks, so a colour taken from the picker shows with no slot selected.
     */
    private void OpenColorPickerDialog(boolean supportsAlpha) {
        mDefaultColor = ContextCompat.getColor(this, R.color.colorPrimary);
        setSelectedView(0);
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, mDefaultColor,
                supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // Cancelling the picker keeps the paint colour and leaves every slot unmarked, as
                // opening it left them.
                setSelectedView(0);

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // paint is null until the first page view exists. In that case the choice is kept
                // only in mDefaultColor, which the next opening of the dialog overwrites.
                mDefaultColor = color;
                if (paint != null) {
                    setColor(mDefaultColor);
                }
            }
        });
        dialog.show();
    }

    /**
     * Page view that draws its bitmap at the top-left corner and flood-fills on touch. Touch
     * coordinates are used directly as bitmap pixels, which works because the bitmap is drawn
     * unscaled at 0,0.
     */
    public class MyView extends View {
        private Path path;

        /**
         * The page bitmap. Once layout is known, it is replaced by a copy scaled to the layout's
         * size.
         */
        Bitmap mBitmap;
        Canvas canvas;
        int w, h;
        final Point p1 = new Point();
        /**
         * Fill spinner owned by this view; TheTask shows and dismisses it.
         */
        ProgressDialog pd;

        @SuppressLint("NewApi")
        public MyView(Context context) {
            super(context);
            try {
                // Each new page view replaces the activity's shared paint, so after a new page is
                // built the fill colour is back to the Paint default.
                paint = new Paint();
                paint.setAntiAlias(true);
                pd = new ProgressDialog(context);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(5f);
                // Takes the bitmap the adapter set just before construction.
                mBitmap = new_mBitmap;
                // Waits for a layout pass, when the page's size is known, and removes itself first
                // so the resize happens only once.
                drawingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // removeGlobalOnLayoutListener is the older name;
                            // removeOnGlobalLayoutListener replaces it from API 16 onward.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                drawingLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                drawingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            w = drawingLayout.getMeasuredWidth();
                            h = drawingLayout.getMeasuredHeight();
                            int newWidth = w;
                            int newHeight = h;
                            Log.v("Pictures", "Width and height are " + newWidth + "--" + newHeight);
                            // Both branches divide by the layout's own dimension, so each ratio is
                            // 1 and the size stays at the layout's. A 1080 by 1500 layout yields a
                            // 1080 by 1500 bitmap, which stretches the page to fill it unless its
                            // aspect ratio already matches.
                            if (newWidth > newHeight) {
                                // Scale it based on the width
                                float ratio = (float) newWidth / w;
                                newWidth = w;
                                newHeight = (int) (newHeight / ratio);
                            }
                            if (newHeight > newWidth) {
                                // Scale it based on the height
                                float ratio = (float) newHeight / h;
                                newHeight = h;
                                newWidth = (int) (newWidth / ratio);
                            }
                            Log.v("Pictures", "after scaling Width and height are " + newWidth + "--" + newHeight);
                            // With filter false, source pixels are copied without blending, so
                            // scaling adds no in-between shades along the outlines.
                            mBitmap = Bitmap.createScaledBitmap(mBitmap, newWidth, newHeight, false);
                            // Temp.lastDrawnBitmap is what saveNewImage writes, so it follows
                            // the latest scaled or drawn bitmap.
                            Temp.lastDrawnBitmap = mBitmap;
                        } catch (Exception ex) {
                            Log.e("ColorDisplayActivity+++", "Myview->exception:" + ex.getMessage());
                        }
                    }
                });
                path = new Path();
            } catch (Exception ex) {
                Log.e("ColorDisplayActivity+++", "Myview->exception:" + ex.getMessage());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Keeps the canvas of the current draw.
            this.canvas = canvas;
            canvas.drawBitmap(mBitmap, 0, 0, paint);
            Temp.lastDrawnBitmap = mBitmap;
            // The first page that draws closes the loading spinner opened by setDialog.
            if (null != progress && progress.isShowing()) {
                progress.dismiss();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Handles only ACTION_DOWN, giving one fill per touch. Returning true claims the whole
            // gesture, so the later move and up events also arrive here and are ignored.
            float eventX = event.getX();
            float eventY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    try {
                        p1.x = (int) eventX;
                        p1.y = (int) eventY;
                        // getPixel throws for a touch outside the bitmap. The catch logs it, and
                        // no fill starts.
                        final int sourceColor = mBitmap.getPixel(p1.x, p1.y);
                        final int targetColor = paint.getColor();
                        // The colour under the finger is the one to replace, and the paint colour
                        // is the new one. invalidate redraws right away, and onPostExecute redraws
                        // again once the fill is done.
                        new TheTask(mBitmap, p1, sourceColor, targetColor).execute();
                        invalidate();
                    } catch (Exception e) {
                        Log.e("ColorDisplayActivity+++", "MyView->exception:" + e.getMessage());
                    }
                    break;

            }
            return true;
        }

        public int getCurrentPaintColor() {
            // The shared paint's colour is the colour the next fill uses.
            return paint.getColor();
        }

        public void clear() {
            path.reset();
            invalidate();
        }

        /**
         * Runs one flood fill off the main thread. The constructor and onPreExecute show the
         * spinner on the UI thread, doInBackground rewrites the page bitmap's pixels, and
         * onPostExecute hides the spinner and redraws.
         */
        public class TheTask extends AsyncTask<Void, Integer, Void> {
            Bitmap bmp;
            Point pt;
            int replacementColor, targetColor;

            public TheTask(Bitmap bm, Point p, int sc, int tc) {
                this.bmp = bm;
                this.pt = p;
                // tc, the paint colour, becomes replacementColor, and sc, the touched pixel's
                // colour, becomes targetColor.
                this.replacementColor = tc;
                this.targetColor = sc;
                pd.setMessage("Filling....");
                // Skips showing the dialog once the activity is finishing, because showing a
                // dialog on a closing window can throw.
                if (!isFinishing()) {
                    pd.show();
                }
            }

            @Override
            protected void onPreExecute() {
                pd.show();
            }

            @Override
            protected Void doInBackground(Void... v1) {
                // The filler is given mBitmap itself and writes its result back into that same
                // object, which is why redrawing in onPostExecute shows the fill.
                QueueLinearFloodFiller filler = new QueueLinearFloodFiller(mBitmap, targetColor, replacementColor);
                // Accepts pixels that differ from the start colour by at most 10 in each of red,
                // green and blue.
                filler.setTolerance(10);
                filler.floodFill(pt.x, pt.y);
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {

            }

            @Override
            protected void onPostExecute(Void result) {
                pd.dismiss();
                invalidate();
            }
        }
    }

    private void setColor(int currentColor) {
        paint.setColor(currentColor);
    }

    /**
     * Scanline flood fill over an int copy of the pixels. LinearFill paints a whole horizontal run
     * and queues it. floodFill then takes runs from the queue and starts new runs from matching
     * pixels directly above and below them, until the queue is empty. The result is written back
     * to image in one step at the end.
     */
    public class QueueLinearFloodFiller {
        protected Bitmap image = null;
        /**
         * Per-channel tolerance for red, green and blue.
         */
        protected int[] tolerance = new int[]{0, 0, 0};
        protected int width = 0;
        protected int height = 0;
        protected int[] pixels = null;
        protected int fillColor = 0;
        protected int[] startColor = new int[]{0, 0, 0};
        /**
         * Marks pixels already filled, so each pixel is filled once and runs never loop back.
         * prepare rebuilds it for every fill.
         */
        protected boolean[] pixelsChecked;
        protected Queue<FloodFillRange> ranges;

        public QueueLinearFloodFiller(Bitmap img) {
            copyImage(img);
        }

        public QueueLinearFloodFiller(Bitmap img, int targetColor, int newColor) {
            this.useImage(img);
            this.setFillColor(newColor);
        }

        public void setTargetColor(int targetColor) {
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
            this.tolerance = new int[]{tolerance, tolerance, tolerance};
        }

        public Bitmap getImage() {
            return image;
        }

        /**
         * Draws the source into a new RGB_565 bitmap, so the filler works on a copy without alpha
         * and the source bitmap is left unchanged.
         */
        public void copyImage(Bitmap img) {
            this.width = img.getWidth();
            this.height = img.getHeight();
            this.image = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(this.image);
            canvas.drawBitmap(img, 0, 0, null);
            this.pixels = new int[this.width * this.height];
            image.getPixels(pixels, 0, this.width, 0, 0, this.width, this.height);
        }

        /**
         * Keeps a reference to the given bitmap, so the final setPixels in floodFill changes the
         * caller's bitmap in place.
         */
        public void useImage(Bitmap img) {
            this.width = img.getWidth();
            this.height = img.getHeight();
            this.image = img;
            this.pixels = new int[this.width * this.height];
            image.getPixels(pixels, 0, this.width, 0, 0, this.width, this.height);
        }

        protected void prepare() {
            // Holds one flag per pixel, indexed like pixels as y times width plus x.
            this.pixelsChecked = new boolean[this.pixels.length];
            this.ranges = new LinkedList<FloodFillRange>();
        }

        public void floodFill(int x, int y) {
            this.prepare();
            // When the stored red is 0, the start colour is read from the pixel at (x, y). For
            // example, 0xFF3366CC gives red 51, green 102 and blue 204.
            if (this.startColor[0] == 0) {
                int startPixel = this.pixels[(this.width * y) + x];
                this.startColor[0] = (startPixel >> 16) & 0xff;
                this.startColor[1] = (startPixel >> 8) & 0xff;
                this.startColor[2] = startPixel & 0xff;
            }
            this.LinearFill(x, y);
            FloodFillRange range;
            while (ranges.size() > 0) {
                range = ranges.remove();
                // The up and down indices start at the run's first column and advance with i, so
                // each points at the pixel above or below column i. They are read only after the
                // row bounds checks pass, so the out-of-range index on the top or bottom row is
                // never used.
                int downPxIdx = (this.width * (range.Y + 1)) + range.startX;
                int upPxIdx = (this.width * (range.Y - 1)) + range.startX;
                int upY = range.Y - 1;
                int downY = range.Y + 1;
                for (int i = range.startX; i <= range.endX; i++) {
                    // A neighbour starts a new run only if it is unfilled and matches. LinearFill
                    // marks its whole run, so later columns of that run fail the checked test and
                    // are skipped.
                    if (range.Y > 0 && (!this.pixelsChecked[upPxIdx]) && CheckPixel(upPxIdx)) {
                        this.LinearFill(i, upY);
                    }
                    if (range.Y < (height - 1) && (!this.pixelsChecked[downPxIdx]) && CheckPixel(downPxIdx)) {
                        this.LinearFill(i, downY);
                    }
                    downPxIdx++;
                    upPxIdx++;
                }
            }
            // Writes every pixel back in one call; until this line, image is unchanged.
            this.image.setPixels(pixels, 0, this.width, 0, 0, this.width, this.height);
        }

        /**
         * Example: in a row where columns 3 to 7 match and the fill starts at 5, the left loop
         * fills 5, 4 and 3 and stops at 2, and the increment sets lFillLoc to 3. The right loop
         * fills 5, 6 and 7 and stops at 8, and the decrement sets rFillLoc to 7. The run 3 to 7 is
         * then queued.
         */
        protected void LinearFill(int x, int y) {
            int lFillLoc = x;
            int pxIdx = (this.width * y) + x;
            // The start pixel is filled without a test, because the caller has already checked it.
            // The loop tests lFillLoc >= 0 first, so the index left of column 0 is never read.
            do {
                this.pixels[pxIdx] = fillColor;
                this.pixelsChecked[pxIdx] = true;
                lFillLoc--;
                pxIdx--;
            } while (lFillLoc >= 0 && (!this.pixelsChecked[pxIdx]) && CheckPixel(pxIdx));
            lFillLoc++;

            int rFillLoc = x;
            pxIdx = (this.width * y) + x;
            do {
                this.pixels[pxIdx] = fillColor;
                this.pixelsChecked[pxIdx] = true;
                rFillLoc++;
                pxIdx++;
            } while (rFillLoc < width && (!this.pixelsChecked[pxIdx]) && CheckPixel(pxIdx));
            rFillLoc--;

            FloodFillRange r = new FloodFillRange(lFillLoc, rFillLoc, y);
            ranges.offer(r);
        }

        /**
         * A pixel matches when its red, green and blue channels each lie within tolerance of
         * startColor. Example: start red 200 with tolerance 10 accepts red 190 to 210.
         */
        protected boolean CheckPixel(int px) {
            // Alpha is ignored; only the three colour channels are compared.
            int red = (this.pixels[px] >>> 16) & 0xff;
            int green = (this.pixels[px] >>> 8) & 0xff;
            int blue = (this.pixels[px] & 0xff);
            return (red >= this.startColor[0] - this.tolerance[0] &&
                    red <= this.startColor[0] + this.tolerance[0] &&
                    green >= this.startColor[1] - this.tolerance[1] &&
                    green <= this.startColor[1] + this.tolerance[1] &&
                    blue >= this.startColor[2] - this.tolerance[2] &&
                    blue <= this.startColor[2] + this.tolerance[2]);
        }

        /**
         * One filled horizontal run: columns startX to endX inclusive on row Y.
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

    /**
     * Pager adapter that builds one page per name in dataList, using the bitmap at the same index.
     * Each page gets a fresh MyView.
     */
    public class ShapeViewPagerList extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private ArrayList<String> dataList = new ArrayList<>();
        private ArrayList<Bitmap> bitmapsList = new ArrayList<>();

        private Context context;

        public ShapeViewPagerList(Context context, ArrayList<String> dataList, ArrayList<Bitmap> bitmapsList) {
            this.context = context;
            this.dataList = dataList;
            this.bitmapsList = bitmapsList;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The page count follows dataList, so bitmapsList needs at least as many entries.
            // setViewPager ensures this by building only when the sizes are equal.
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their root view, so the item layout's root must be a
            // RelativeLayout for this cast and the one in destroyItem to succeed.
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = layoutInflater.inflate(R.layout.item_colorbook_viewpager, container, false);
            final ImageView coringImage = view.findViewById(R.id.coringImage);
            ImageView shapeImage = view.findViewById(R.id.iv_shape);
            LinearLayout colorSample = view.findViewById(R.id.ll_color_sample);
            RelativeLayout relativeLayout = view.findViewById(R.id.relative_layout);

            // Must be assigned before the MyView is constructed, because its constructor reads
            // drawingLayout and new_mBitmap.
            drawingLayout = relativeLayout;
            // The colour sample strip is hidden on every page.
            colorSample.setVisibility(View.GONE);
            new_mBitmap = bitmapsList.get(position);
            try {
                myView = new MyView(ColorBookDisplayActivity.this);
                drawingLayout.addView(myView);
                // PagerAdapter requires the page to be added to the container here. If creating
                // the MyView throws, the page is never added but is still returned.
                container.addView(view);
            } catch (Exception ex) {
                Log.e("ColorDisplayActivity+++", "instantiateItem()->exception:" + ex.getMessage());
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }
    }
    @OnClick(R.id.ad_container)
    public void onClickBannerStaticView() {
         if (!checkValidation())
            return;
        ImageView staticAdView = findViewById(R.id.ad_container);
        staticAdView.startAnimation(buttonClick);
        // Before any banner was fetched the list is empty, and get throws, which is logged.
        try {
            // Opens the store link of the banner picked by the latest random draw.
            openPlayWeb(bannerStaticAdView.get(randomBannerInt).getAppStoreURL().toString());
        } catch (Exception ex) {
            Log.e("ColorDisplayActivity+++", "onClickBannerStaticView()->exception:" + ex.getMessage());
        }
    }
    @OnClick(R.id.ib_back)
    public void onClickBack() {
        if (!checkValidation())
            return;
        backImage.startAnimation(buttonClick);
       // Finishes the screen through onBackPressed after the click feedback starts.
       onBackPressed();
    }
    @OnClick(R.id.left_side)
    public void onClickLeftSide() {
        try {
            // ViewPager clamps the item to the valid range, so pressing left on the first page
            // stays there; the right arrow behaves the same on the last page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() - 1), true);
        } catch (Exception e) {
            Log.e("ColorDisplayActivity+++", "onClickLeftSide()->exception:" + e.getMessage());
        }
    }

    @OnClick(R.id.right_side)
    public void onClickRightSide() {
        try {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1), true);
        } catch (Exception e) {
            Log.e("ColorDisplayActivity+++", "onClickRightSide()->exception:" + e.getMessage());
        }
    }

    @OnClick(R.id.btn_color1)
    public void onClickColor1() {
        // Sets the fill colour, then marks slot 1. The other four colour buttons do the same for
        // their own slots.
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

    @OnClick(R.id.iv_color_dialog)
    public void onClickColorDialog() {
        // Opens the picker without an alpha slider.
        OpenColorPickerDialog(false);
    }


    @OnClick(R.id.ib_save)
    public void onClickSave() {
        if (!checkClickValidation())
            return;
        saveImage();
    }

    private boolean checkPermission() {
        // Both the write and the read storage permissions must be granted.
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void saveImage() {
        // When either permission is missing, this call only requests them and does not save.
        if (checkPermission()) {
            saveNewImage();
        } else {
            requestPermission();
        }
    }

    /**
     * Writes Temp.lastDrawnBitmap as a JPEG at quality 100 into DCIM/Easy Learning, then has the
     * media scanner index the file. If the file cannot be written, a toast says so and nothing is
     * scanned.
     */
    private void saveNewImage() {
        File f = getdisc();
        if (!f.exists()) {
            // Creates the folder and any missing parents. If mkdirs reports failure, mkdir is
            // tried once more.
            if (!f.mkdirs()) {
                f.mkdir();
            }
        }
        // A timestamp down to the second names the file. Two saves within the same second get the
        // same name, and the second overwrites the first.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String file = "img" + timeStamp + ".jpg";
        String fileLoc = f.getAbsolutePath() + "/" + file;
        File imgFile = new File(fileLoc);
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(imgFile);
            // Quality 100 is the least compressed JPEG setting, and JPEG stores no alpha.
            Temp.lastDrawnBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            addNotification(fileLoc);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException ignored) {
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        refreshGallary(imgFile);
    }

    private File getdisc() {
        // The target folder is "Easy Learning" inside the shared DCIM directory.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(file, "Easy Learning");
    }

    private void refreshGallary(File imgFile) {
        // Asks the media scanner to index the new file so that gallery apps list it.
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        i.setData(Uri.fromFile(imgFile));
        sendBroadcast(i);
    }

    private void requestPermission() {
        // The result is delivered to onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void addNotification(String fileLoc) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        File imagePath = new File(fileLoc);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(ColorBookDisplayActivity.this, getPackageName() + ".provider", imagePath);
        } else {
            imageUri = Uri.fromFile(imagePath);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(imageUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Tapping the notification opens the saved image in an image viewer, with read permission
        // granted for its URI.
        PendingIntent contentIntent = PendingIntent.getActivity(ColorBookDisplayActivity.this, 0, intent, 0);
        // The large icon is decoded from the saved file itself.
        Bitmap icon = BitmapFactory.decodeFile(imagePath.getAbsolutePath());
        Uri notificationSoundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From API 26, a notification needs a channel. Creating the same channel id again does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "myNotificationChannel";
            @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Learning Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
            final Notification notification = new Notification.Builder(ColorBookDisplayActivity.this, CHANNEL_ID)

                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentText("Image Saved.") // message for notification
                    .setAutoCancel(false)
                    .setShowWhen(true)
                    .setLargeIcon(icon)
                    .setSound(notificationSoundURI)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(contentIntent)
                    .build();

            // The id is fixed at 1, so each save replaces the previous save notification. After
            // 500 ms it is cancelled and posted again.
            notificationManager.notify(1, notification);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(1);
                    notificationManager.notify(1, notification);

                }
            }, 500);

        } else {

            // Below API 26, the compat builder is used without a channel id.
            notificationBuilder = new NotificationCompat.Builder(ColorBookDisplayActivity.this)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("Image Saved.") // message for notification
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setAutoCancel(false)
                    .setLargeIcon(icon)
                    .setShowWhen(true)
                    .setSound(notificationSoundURI)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(contentIntent);

            // Uses the same fixed id 1 and the same 500 ms repost as the channel branch.
            notificationManager.notify(1, notificationBuilder.build());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(1);
                    notificationManager.notify(1, notificationBuilder.build());
                }
            }, 500);
        }
    }

}
