package com.briravik.easylearningforkidslearningapp;

import android.content.Intent;

import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.SplashActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.clearTemp();
    }

    @Test
    public void splashReadsSettingsAndServerThenOpensDashboard() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Intent next = nextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        EasyLearning app = (EasyLearning) splash.getApplication();
        assertTrue(app.learningKidsDB.isEnableAds);
        assertEquals(5, app.learningKidsDB.setCountPosition);
        // Only the active banner of this app, with the image base in front of its file name.
        assertEquals(1, Temp.bannerStaticAdView.size());
        assertEquals(StringUtils.host + "/uploads/banners/banner1.png", Temp.bannerStaticAdView.get(0).getBannerURL());
        assertEquals(1, Temp.fullscreenStaticAdView.size());
        assertEquals(7, Temp.colorBookCategory.size());
        assertEquals("abcd", Temp.colorBookCategory.get(0).getSlug());
        assertEquals(StringUtils.host + "/uploads/coloring-book/abcd/page1_square.png", Temp.colorBookABCDList.get(0));
    }
}
