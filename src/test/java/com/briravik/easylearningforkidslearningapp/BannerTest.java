package com.briravik.easylearningforkidslearningapp;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.briravik.easylearningforkidslearningapp.ad.LearningKidsDB;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.other";

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
        BannerStaticAd banner = new BannerStaticAd();
        banner.setBannerURL(StringUtils.host + "/uploads/banners/banner1.png");
        banner.setAppStoreURL(STORE_URL);
        Temp.bannerStaticAdView.add(banner);
    }

    @After
    public void tearDown() {
        MainActivity.interstitialAd = null;
    }

    private static void enableAds() {
        ((EasyLearning) RuntimeEnvironment.getApplication()).learningKidsDB = new LearningKidsDB(true, 5);
    }

    @Test
    public void tapOnStaticBannerOpensItsStorePage() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ad_container).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(STORE_URL, opened.getDataString());
    }

    @Test
    public void tapOnStaticBannerOfflineShowsToastAndOpensNothing() {
        TestSupport.goOffline();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ad_container).performClick();

        assertEquals(main.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withAdsOnFailedLoadsShowStaticAds() {
        enableAds();
        FullScreenStaticAd full = new FullScreenStaticAd();
        full.setBannerURL(StringUtils.host + "/uploads/banners/fullscreen1.png");
        Temp.fullscreenStaticAdView.add(full);
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // Banner: "no fill" swaps the AdView for the static image.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.av_banner).getVisibility());
        // Native: "no fill" hides the native container and shows a static full-screen ad.
        assertEquals(View.GONE, main.findViewById(R.id.llNative_ad_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_static).getVisibility());
    }

    @Test
    public void withAdsOnButNoStaticFullScreenAdNativeAreaStays() {
        enableAds();
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.llNative_ad_container).getVisibility());
    }

    @Test
    public void withAdsOffNoBannerIsLoaded() {
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.av_banner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNative_ad_container).getVisibility());
    }
}
