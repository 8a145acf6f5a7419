package com.briravik.easylearningforkidslearningapp;

import android.content.Intent;

import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.SplashActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final String host = StringUtils.host;

    @Before
    public void setUp() {
        TestSupport.clearTemp();
    }

    @After
    public void restoreHost() {
        StringUtils.host = host;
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

    @Test
    public void offlineSplashOpensDashboardAtOnceWithoutFetching() {
        TestSupport.goOffline();
        SplashActivity splash = start(SplashActivity.class);

        // No waiting: the offline branch starts the dashboard while the splash is being set up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("offline splash started nothing at once", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Temp.bannerStaticAdView.isEmpty());
        assertTrue(Temp.colorBookCategory.isEmpty());
    }

    /** A refused connection ends in the same onError branch (code 0), so one case covers both. */
    @Test
    public void serverErrorStillOpensDashboard() throws Exception {
        StringUtils.host = host + "/missing";
        SplashActivity splash = start(SplashActivity.class);
        Intent next = nextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Temp.bannerStaticAdView.isEmpty());
        assertTrue(Temp.colorBookCategory.isEmpty());
    }
}
