/*
 * Checks SplashActivity's start-up: it reads the Learning_Kids_DB settings from Firebase and data
 * from StringUtils.host, fills the application's learningKidsDB and the static Temp lists, then
 * starts MainActivity and finishes. Other tests take the network away, point host at a missing
 * path or a local HttpServer, or empty or double the settings, and expect the dashboard all the
 * same. host and the database node are shared state, so restoreHostAndSettings puts back the saved
 * host and a single seed entry after every test.
 */
package com.briravik.easylearningforkidslearningapp;

import android.content.Intent;
import android.os.Looper;

import com.briravik.easylearningforkidslearningapp.ad.LearningKidsDB;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.SplashActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Captured when the test instance is made, before any test changes host.
     */
    private final String host = StringUtils.host;

    @Before
    public void setUp() {
        TestSupport.clearTemp();
    }

    @After
    public void restoreHostAndSettings() {
        StringUtils.host = host;
        // Setting null removes the whole node, including entries pushed by a test, before the
        // single seed entry is written back under a fixed key.
        settings().setValue(null);
        settings().child("-seed000001").setValue(new LearningKidsDB(true, 5));
    }

    private static DatabaseReference settings() {
        return FirebaseDatabase.getInstance().getReference().child("Learning_Kids_DB");
    }

    @Test
    public void splashReadsSettingsAndServerThenOpensDashboard() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Intent next = nextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        EasyLearning app = (EasyLearning) splash.getApplication();
        // The settings values match the seed entry (true, 5).
        assertTrue(app.learningKidsDB.isEnableAds);
        assertEquals(5, app.learningKidsDB.setCountPosition);
        // Only the active banner of this app, with the image base in front of its file name.
        assertEquals(1, Temp.bannerStaticAdView.size());
        // The banner URL is host followed by the uploads path and file name.
        assertEquals(StringUtils.host + "/uploads/banners/banner1.png", Temp.bannerStaticAdView.get(0).getBannerURL());
        assertEquals(1, Temp.fullscreenStaticAdView.size());
        assertEquals(7, Temp.colorBookCategory.size());
        assertEquals("abcd", Temp.colorBookCategory.get(0).getSlug());
        assertEquals(StringUtils.host + "/uploads/coloring-book/abcd/page1_square.png", Temp.colorBookABCDList.get(0));
    }

    @Test
    public void offlineSplashOpensDashboardAtOnceWithoutFetching() {
        // Sets the active network info to null, which the splash treats as offline.
        TestSupport.goOffline();
        SplashActivity splash = start(SplashActivity.class);

        // No waiting: the offline branch starts the dashboard while the splash is being set up.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("offline splash started nothing at once", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The lists stay as clearTemp left them, since no fetch ran.
        assertTrue(Temp.bannerStaticAdView.isEmpty());
        assertTrue(Temp.colorBookCategory.isEmpty());
    }

    /** A refused connection ends in the same onError branch (code 0), so one case covers both. */
    @Test
    public void serverErrorStillOpensDashboard() throws Exception {
        // Appending a path makes every request go to an address the server does not serve, so each
        // one errors.
        StringUtils.host = host + "/missing";
        SplashActivity splash = start(SplashActivity.class);
        Intent next = nextStartedActivity();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Temp.bannerStaticAdView.isEmpty());
        assertTrue(Temp.colorBookCategory.isEmpty());
    }

    @Test
    public void splashWithoutSettingsEntryStillOpensDashboard() throws Exception {
        // Removes every settings entry before the splash reads them.
        settings().setValue(null);
        start(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithTwoSettingsEntriesOpensDashboardOnce() throws Exception {
        // push adds a second entry under a generated key beside the seed.
        settings().push().setValue(new LearningKidsDB(false, 3));
        start(SplashActivity.class);

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        for (int i = 0; i < 100; i++) { // two seconds for any second chain of requests to answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Null means MainActivity was started only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyCategoryListStillOpensDashboard() throws Exception {
        // Port 0 lets the system choose a free port; backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The category path answers an empty array; every other path answers an object with an
            // empty image base and no banners.
            boolean categories = exchange.getRequestURI().getPath().equals(StringUtils.BOOK_CATEGORY_API);
            byte[] body = (categories ? "[]" : "{\"imageBase\":\"\",\"banners\":[],\"fullscreen\":[]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is given up front so the client reads the whole body and stops.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Points the app at the local server's chosen port; @After restores host.
            StringUtils.host = "http://127.0.0.1:" + server.getAddress().getPort();
            start(SplashActivity.class);

            assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        } finally {
            // Stopped in finally so the server closes even when an assertion fails.
            server.stop(0);
        }
    }
}
