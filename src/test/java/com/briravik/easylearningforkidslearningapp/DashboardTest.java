/*
 * Tests the main dashboard under Robolectric. setUp starts MainActivity, and the tap helper clicks
 * a view, takes the intent it started and then runs the looper one second so the next tap is not
 * blocked. The tests cover each tile's screen, the one-second guard against a second tap, the
 * drawer's share and link items, and back with the drawer and the exit dialog. They also cover the
 * what's-new update button, the notification channel named after the app, and the colouring-book
 * category list reached through the splash screen.
 */
package com.briravik.easylearningforkidslearningapp;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.easylearningforkidslearningapp.dashboard.AlphabetActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ColorActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ColorListActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.MainActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.NumberActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.QuizActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ShapeActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.SplashActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
        main = start(MainActivity.class);
    }

    /** Taps a view, returns what it started, then lets both click guards (ButterKnife's and the 1 s one) lapse. */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Without this second, the next tap in a loop would fall inside the 1 s guard and start
        // nothing, as secondTapWithinOneSecondIsIgnored shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return started;
    }

    @Test
    public void eachTileOpensItsScreen() {
        // tiles and screens are parallel arrays: the tile at index i must open the screen at index
        // i.
        int[] tiles = {R.id.iv_abcd, R.id.iv_number, R.id.iv_shape, R.id.iv_maths_quiz, R.id.iv_color_book};
        Class<?>[] screens = {AlphabetActivity.class, NumberActivity.class, ShapeActivity.class, QuizActivity.class, ColorActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Intent started = tap(tiles[i]);
            assertNotNull(screens[i].getSimpleName() + " not started", started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void secondTapWithinOneSecondIsIgnored() {
        main.findViewById(R.id.iv_abcd).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // Re-enables ButterKnife's guard (a post without delay) but leaves the 1 s guard up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        main.findViewById(R.id.iv_number).performClick();
        // Only 500 ms have passed since the first click, so the 1 s guard still blocks it.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Another 500 ms makes a full second, so the same tile now starts NumberActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.findViewById(R.id.iv_number).performClick();
        assertEquals(NumberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsShareAndOpenTheirPages() {
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = tap(R.id.ll_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(StringUtils.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));

        // Parallel arrays again: each drawer item opens its own URL with ACTION_VIEW.
        int[] items = {R.id.ll_rate_app, R.id.ll_policy, R.id.ll_other};
        String[] urls = {StringUtils.APP_URL, StringUtils.PRIVACY_POLICY, StringUtils.MORE_APPS_URL};
        for (int i = 0; i < items.length; i++) {
            Intent view = tap(items[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }

    /** Robolectric draws no frames, so the drawer's slide is moved on by hand once its time is up. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer's slide on after the looper time has run, then the idle
        // handles what that posts.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuOpensDrawerAndBackClosesItBeforeAskingToExit() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.ib_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer open, the first back closes it and must not show the exit dialog.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull("exit dialog shown while closing the drawer", ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksToExitCancelStaysAndExitFinishes() {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back shows the same dialog instance again, so one reference serves both rounds.
        main.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void whatsNewUpdateOpensTheStorePageAndCloses() {
        // The store page that the version check reads can't be reached here, so the dialog it
        // would offer is shown directly.
        main.whatsNewDialog.show();
        main.whatsNewDialog.findViewById(R.id.bt_update).performClick();

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(StringUtils.APP_URL, store.getDataString());
        assertFalse(main.whatsNewDialog.isShowing());
        // The activity finishes only after looper time runs, so finishing is checked after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(main.isFinishing());
    }

    @Test
    public void startCreatesNotificationChannel() {
        String name = main.getString(R.string.app_name);
        // The channel is looked up by the app name as its id, and its shown name must be that same
        // string.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(name);
        assertNotNull(channel);
        assertEquals(name, channel.getName().toString());
    }

    @Test
    public void colouringBookListsServerCategoriesAndOpensOne() throws Exception {
        // Fill Temp as the app does: the splash chain, then the dashboard's tile.
        start(SplashActivity.class);
        // The splash screen starts the dashboard; that intent starts MainActivity again, in the
        // same way the app does.
        main = start(MainActivity.class, nextStartedActivity());
        ColorActivity color = start(ColorActivity.class, tap(R.id.iv_color_book));

        RecyclerView list = color.findViewById(R.id.rv_categoryView);
        // Idling lets the category list lay out so view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Seven categories, the same seven slugs ColorBookTest checks.
        assertEquals(7, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Animals", ((TextView) second.itemView.findViewById(R.id.btn_item_text)).getText().toString());

        second.itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ColorListActivity.class.getName(), started.getComponent().getClassName());
        // The label shown is "Animals", but the extra passed on is the lowercase slug.
        assertEquals("animals", started.getStringExtra(StringUtils.COLOR_CATEGORIES));
    }
}
