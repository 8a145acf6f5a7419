/*
 * Robolectric tests of banner and native ad behaviour across the app's screens: the static
 * banner's click target, the offline toast, the fallback from failed loads to static images, the
 * release of each screen's AdView on destroy, and keeping each screen's failure inside that
 * screen. setUp clears Temp, enables bound clicks and adds one static banner that points at
 * STORE_URL. Ads stay off unless a test calls enableAds.
 */
package com.briravik.easylearningforkidslearningapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.briravik.easylearningforkidslearningapp.ad.LearningKidsDB;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.AlphabetActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.AlphabetDisplayActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.MathOperationActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.NumberActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.NumberDisplayActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.QuizActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ScoreboardActivity;
import com.briravik.easylearningforkidslearningapp.model.BannerStaticAd;
import com.briravik.easylearningforkidslearningapp.model.FullScreenStaticAd;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Compared only with the data string of the intent that a banner tap starts.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.other";
    /** The screens with a banner that this class covers (shapes and colouring book have their own tests). */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(MainActivity.class,
            AlphabetActivity.class, AlphabetDisplayActivity.class, NumberActivity.class, NumberDisplayActivity.class,
            QuizActivity.class, MathOperationActivity.class, ScoreboardActivity.class);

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
        // interstitialAd is static on MainActivity, so without this reset one test's ad would
        // still be set in the next test.
        MainActivity.interstitialAd = null;
    }

    /**
     * Replaces the EasyLearning application's remote settings with ads on and setCountPosition 5.
     * Tests call it before starting a screen.
     */
    private static void enableAds() {
        ((EasyLearning) RuntimeEnvironment.getApplication()).learningKidsDB = new LearningKidsDB(true, 5);
    }

    @Test
    public void tapOnStaticBannerOpensItsStorePage() {
        MainActivity main = start(MainActivity.class);
        // A click on ad_container, the static banner image, is expected to start an ACTION_VIEW
        // intent for the banner's store link.
        main.findViewById(R.id.ad_container).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(STORE_URL, opened.getDataString());
    }

    @Test
    public void tapOnStaticBannerOfflineShowsToastAndOpensNothing() {
        // Once the test reports no connection, the same click must show the no-internet toast and
        // queue no activity.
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
        // Idling delivers the queued ad answers, which the assertions below expect to be failures.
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

        // With no static full-screen ad, showStaticAd returns early, so the native container keeps
        // its VISIBLE state.
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNative_ad_container).getVisibility());
    }

    @Test
    public void withAdsOffNoBannerIsLoaded() {
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // With ads off, neither the banner nor the native area is swapped out.
        assertEquals(View.VISIBLE, main.findViewById(R.id.av_banner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llNative_ad_container).getVisibility());
    }

    @Test
    public void tapOnPlaceholderWithoutStaticBannersOpensNothing() {
        // With the static banners emptied, a tap on ad_container has no link to open on any screen
        // in SCREENS.
        Temp.bannerStaticAdView.clear();
        for (Class<? extends Activity> screen : SCREENS) {
            // One intent, carrying a picture list and an operation type, starts each of the eight
            // screens in the list.
            Activity activity = start(screen, intentFor(screen));
            TestSupport.tap(activity.findViewById(R.id.ad_container));
            assertNull(screen.getSimpleName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void closingAScreenReleasesItsBanner() throws Exception {
        // Reads AdView's private destroyed flag by reflection to check that each screen released
        // its banner.
        Field destroyed = AdView.class.getDeclaredField("destroyed");
        destroyed.setAccessible(true);
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intentFor(screen)).setup();
            AdView banner = controller.get().findViewById(R.id.av_banner);
            // Runs the normal teardown order; the flag must be true once destroy returns.
            controller.pause().stop().destroy();
            assertTrue(screen.getSimpleName(), destroyed.getBoolean(banner));
        }
    }

    /** A second screen loads its banner before the first banner's "no fill" arrives. */
    @Test
    public void eachFailedBannerGivesWayInItsOwnScreen() {
        enableAds();
        // Created and resumed only: setup() would idle the looper and deliver the first answer at once.
        Activity[] screens = {Robolectric.buildActivity(MainActivity.class).create().start().resume().get(),
                Robolectric.buildActivity(QuizActivity.class).create().start().resume().get()};
        // A single idle delivers both screens' answers, so each answer must change only its own
        // screen's views.
        shadowOf(Looper.getMainLooper()).idle();

        for (Activity screen : screens) {
            // Each screen must have hidden its own AdView and shown its own static image.
            assertEquals(View.GONE, screen.findViewById(R.id.av_banner).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_container).getVisibility());
        }
    }

    private static Intent intentFor(Class<? extends Activity> screen) {
        // IMAGEARRAY_LIST holds a one-picture list wrapped with Parceler, and MATH_OPERATIONS_TYPE
        // is set to Addition.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(StringUtils.IMAGEARRAY_LIST, Parcels.wrap(new ArrayList<>(Arrays.asList(R.drawable.letter_a_img))))
                .putExtra(StringUtils.MATH_OPERATIONS_TYPE, "Addition");
    }
}
