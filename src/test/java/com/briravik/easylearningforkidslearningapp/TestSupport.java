package com.briravik.easylearningforkidslearningapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.briravik.easylearningforkidslearningapp.custom.Temp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: waiting on the main looper while the app's requests run, following
 * started activities, going offline, and emptying Temp, which outlives each test.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Idles the main looper, moving its clock on, until the condition holds; fails after 20 s.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Waits for the next activity the app starts, and returns its intent.
     */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Builds the activity that an intent names, as the framework would start it.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Re-arms ButterKnife's click guard. It is static and re-enabled by a post to the main looper,
     * which is dropped when a test ends right after a click; until then every bound view ignores taps.
     */
    public static void enableBoundClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    public static void clearTemp() {
        Temp.bannerStaticAdView = new ArrayList<>();
        Temp.fullscreenStaticAdView = new ArrayList<>();
        Temp.colorBookCategory = new ArrayList<>();
        Temp.colorBitmapList = new ArrayList<>();
    }

    /**
     * The page a laid-out ViewPager shows: the child at the pager's scroll position (not valid
     * while a smooth scroll is still running).
     */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page at scroll position " + pager.getScrollX());
    }

    /**
     * What a view shows: draws it (running its onDraw, as a frame would) into a new bitmap.
     */
    public static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Taps a view, then runs what the tap posted on the main looper (ButterKnife's click
     * listeners re-enable clicks by such a post). The clock does not move, so the app's tap
     * guards still hold.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
