/*
 * Drives the colouring-book screens under Robolectric. A category list is started with a slug, and
 * the test waits for its grid to fill from the content server. Tapping a tile must start the page
 * display, carrying the tapped position and the category's page URLs. Further tests fill a page by
 * touch and save it to a DCIM gallery folder on temporary external storage. Others cover a missing
 * permission, a picture that does not decode, an unknown category, an unreachable or offline
 * server, leaving the list early, and taps on an empty banner. setUp empties the gallery folder
 * before every test, so file counts start at zero.
 */
package com.briravik.easylearningforkidslearningapp;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.ColorBookDisplayActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ColorListActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static com.briravik.easylearningforkidslearningapp.TestSupport.currentPage;
import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.snapshot;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static com.briravik.easylearningforkidslearningapp.TestSupport.tap;
import static com.briravik.easylearningforkidslearningapp.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's shadows stand behind the activities, main looper, storage, permissions and
 * notifications, so the tests read and set them directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorBookTest {
    /** External storage as on a device, DCIM inside it (FileProvider's external-path root). */
    private static Path storage;

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
        // The field is static, so once a directory exists it is reused by later tests that see the
        // same value, and only the shadows are pointed at it again.
        if (storage == null) {
            storage = Files.createTempDirectory("colorbook-storage");
        }
        // The private and the public external roots both point at the same temporary directory, so
        // galleryFolder, which is built from the public DCIM directory, sits under it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // listFiles gives null while the gallery folder does not exist yet, so an empty array is
        // looped over instead; only files directly inside the folder are deleted.
        File[] old = galleryFolder().listFiles();
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
    }

    @Test
    public void fruitsTileOpensItsPageWhichFillsOnTouchAndSavesToTheGallery() throws Exception {
        ColorListActivity list = openList("fruits");
        RecyclerView grid = list.findViewById(R.id.rv_colorImagesView);
        assertEquals("Fruits", ((TextView) list.findViewById(R.id.tv_titletext)).getText().toString());
        // Two columns, and fruits has exactly two pages on the server, so both tiles are laid out
        // after openList.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Position 1 is the second tile, so the intent must carry 1 while still listing every page
        // of the category.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(ColorBookDisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(StringUtils.IMAGEARRAY_POSITION, -1));
        // The list travels wrapped by Parceler. pages rebuilds the expected URLs in order, e.g.
        // host + "/uploads/coloring-book/fruits/page1_circle.png".
        assertEquals(pages("fruits", "page1_circle.png", "page2_square.png"), Parcels.unwrap(intent.getParcelableExtra(StringUtils.BOOK_IMAGEARRAY_LIST)));
        // One entry per loaded page, so the count matches the grid's two items.
        assertEquals(2, Temp.colorBitmapList.size());

        ColorBookDisplayActivity display = start(ColorBookDisplayActivity.class, intent);
        // The drawing is the first child of the current page's relative_layout; its size is read
        // before touching so the same centre is used for fill, check and saved image.
        View drawing = drawingOfCurrentPage(display);
        int w = drawing.getWidth();
        int h = drawing.getHeight();
        // The fourth swatch is picked before the touch, so the fill colour is color_fill4.
        tap(display.findViewById(R.id.btn_color4));
        // Touches the centre, e.g. a 400 by 600 view is touched at 200, 300.
        touch(drawing, w / 2, h / 2);
        int swatch = display.getColor(R.color.color_fill4);
        // Each snapshot is a frame: the page draws its bitmap, which Save then writes.
        waitUntil("the fill", () -> snapshot(drawing).getPixel(w / 2, h / 2) == swatch);

        // Permission is granted only at this point, so Save goes straight to writing rather than
        // asking, unlike the test below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(display.findViewById(R.id.ib_save));
        // setUp emptied the folder, so exactly one file means this save wrote one JPEG.
        File[] saved = galleryFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image has the drawing's width, so the centre pixel read below is the same
        // point that was touched.
        assertEquals(w, image.getWidth());
        assertClose(swatch, image.getPixel(w / 2, h / 2));
        // A corner pixel away from the touched shape stays white, so the fill did not spread over
        // the whole page.
        assertClose(Color.WHITE, image.getPixel(3, 3));
        // The save notification is looked up under id 1.
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("Image Saved.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void saveWithoutStoragePermissionAsksForItAndWritesNothing() throws Exception {
        RecyclerView grid = openList("fruits").findViewById(R.id.rv_colorImagesView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ColorBookDisplayActivity display = start(ColorBookDisplayActivity.class, nextStartedActivity());

        // No permission was granted in this test, so Save must request it instead of writing.
        tap(display.findViewById(R.id.ib_save));

        // Both permissions are requested together, write before read.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(display).getLastRequestedPermission().requestedPermissions);
        // The folder may not exist at all; the exists check keeps list() from being called on a
        // missing folder.
        assertFalse(galleryFolder().exists() && galleryFolder().list().length > 0);
        assertNull(shadowOf(notifications()).getNotification(1));
    }

    /** Every slug shows its own title and hands on only its own pages. */
    @Test
    public void eachCategoryShowsItsOwnTitleAndImages() throws Exception {
        // Each row holds the slug, the expected title and the expected page count as text; the
        // count is parsed before comparing.
        String[][] categories = {{"abcd", "ABCD", "3"}, {"animals", "Animals", "2"}, {"birds", "Birds", "2"},
                {"cartoons", "Cartoons", "3"}, {"flowers", "Flowers", "2"}, {"fruits", "Fruits", "2"}, {"vegetables", "Vegetables", "3"}};
        for (String[] category : categories) {
            ColorListActivity list = openList(category[0]);
            assertEquals(category[1], ((TextView) list.findViewById(R.id.tv_titletext)).getText().toString());
            RecyclerView grid = list.findViewById(R.id.rv_colorImagesView);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            List<String> urls = Parcels.unwrap(nextStartedActivity().getParcelableExtra(StringUtils.BOOK_IMAGEARRAY_LIST));
            // The slug is the assertion message, so a failure names the category.
            assertEquals(category[0], Integer.parseInt(category[2]), urls.size());
            assertEquals(urls.size(), grid.getAdapter().getItemCount());
            for (String url : urls) {
                // Each URL must lie in the category's own server folder, so no page from another
                // category is handed on.
                assertTrue(url, url.startsWith(StringUtils.host + "/uploads/coloring-book/" + category[0] + "/"));
            }
        }
    }

    /** A picture on the server that does not decode is left out; the others make the grid. */
    @Test
    public void aPictureThatFailsIsLeftOutOfTheGrid() throws Exception {
        // The content server lists what its data folder holds, on each request.
        Path broken = Path.of("stubs/server/data/coloring-book/fruits/page3_broken.png");
        // A third file in the fruits folder that is not an image; the grid must still hold just
        // the two real pages.
        Files.write(broken, "not a picture".getBytes());
        try {
            RecyclerView grid = openList("fruits").findViewById(R.id.rv_colorImagesView);
            assertEquals(2, grid.getAdapter().getItemCount());
        } finally {
            // Deleted in finally so later tests still see two fruits pages even if the assertion
            // fails.
            Files.delete(broken);
        }
    }

    /** A category the app has no list for (one the server added later) ends in an empty grid. */
    @Test
    public void unknownCategoryEndsTheLoadingWithAnEmptyGrid() throws Exception {
        ColorListActivity list = start(ColorListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorListActivity.class)
                .putExtra(StringUtils.COLOR_CATEGORIES, "planets"));
        View loading = list.findViewById(R.id.ll_loadingView);
        // The loading view going away is the only end signal, since openList would wait forever
        // for a first item that never comes.
        waitUntil("the loading view to go", () -> loading.getVisibility() == View.GONE);

        // Here the adapter exists but is empty, unlike the offline case where no adapter is set at
        // all.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_colorImagesView)).getAdapter().getItemCount());
    }

    /** The content server cannot be reached: the loading view gives way to a message. */
    @Test
    public void aFailedListRequestEndsTheLoadingWithAMessage() throws Exception {
        String host = StringUtils.host;
        // Port 0 binds a free port; the socket is closed on leaving the try, so connecting to that
        // port is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            StringUtils.host = "http://127.0.0.1:" + closed.getLocalPort();
        }
        // host is a static field shared by every test, so it is put back in finally.
        try {
            ColorListActivity list = start(ColorListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorListActivity.class)
                    .putExtra(StringUtils.COLOR_CATEGORIES, "fruits"));
            View loading = list.findViewById(R.id.ll_loadingView);
            waitUntil("the loading view to go", () -> loading.getVisibility() == View.GONE);

            assertEquals(list.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        } finally {
            StringUtils.host = host;
        }
    }

    /** Back before the list arrives: its answer comes to a screen that is gone. */
    @Test
    public void leavingTheListBeforeItArrivesStartsNoLoads() throws Exception {
        // Nothing idles the main looper until the screen is gone, so the answer comes after.
        Robolectric.buildActivity(ColorListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorListActivity.class)
                .putExtra(StringUtils.COLOR_CATEGORIES, "fruits")).create().start().resume().pause().stop().destroy();
        // The request ends only after its answer is posted to the main looper.
        waitUntil("the list request", () -> AndroidNetworking.getClient().dispatcher().runningCallsCount() == 0);
        // Running the looper delivers the late answer to the destroyed activity; the test asserts
        // nothing more and fails only if handling that answer throws.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void offlineTheListSaysNoInternetAndLoadsNothing() throws Exception {
        TestSupport.goOffline();
        ColorListActivity list = start(ColorListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorListActivity.class)
                .putExtra(StringUtils.COLOR_CATEGORIES, "fruits"));
        // Two seconds of looper time let any delayed work finish before checking that nothing was
        // loaded.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(list.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        // No adapter at all shows that loading never started.
        assertNull(((RecyclerView) list.findViewById(R.id.rv_colorImagesView)).getAdapter());
    }

    /** Before any banner was fetched, a tap on the banner place opens nothing, on both screens. */
    @Test
    public void bannerTapWithNoBannersLoadedOpensNothing() throws Exception {
        ColorListActivity list = openList("fruits");
        // No banner was loaded in this test, so the tap must start nothing.
        tap(list.findViewById(R.id.ad_container));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RecyclerView grid = list.findViewById(R.id.rv_colorImagesView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ColorBookDisplayActivity display = start(ColorBookDisplayActivity.class, nextStartedActivity());
        tap(display.findViewById(R.id.ad_container));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Waits until the adapter is set and position 0 has a view holder. That needs at least one
     * item, so the tests for unknown or failing categories wait on the loading view instead.
     */
    private static ColorListActivity openList(String slug) throws InterruptedException {
        ColorListActivity list = start(ColorListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ColorListActivity.class)
                .putExtra(StringUtils.COLOR_CATEGORIES, slug));
        RecyclerView grid = list.findViewById(R.id.rv_colorImagesView);
        waitUntil(slug + " grid", () -> grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static View drawingOfCurrentPage(ColorBookDisplayActivity display) {
        View page = currentPage(display.findViewById(R.id.viewPager_imageList));
        // The drawing view is the first child of the page's relative_layout.
        return ((ViewGroup) page.findViewById(R.id.relative_layout)).getChildAt(0);
    }

    private static void touch(View view, float x, float y) {
        // Only ACTION_DOWN is sent, with no UP, and down time and event time are the same moment;
        // the fill is checked after this single event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static List<String> pages(String slug, String... names) {
        // Builds URLs in the given order, matching the order the list activity hands on.
        return Arrays.stream(names).map(name -> StringUtils.host + "/uploads/coloring-book/" + slug + "/" + name).collect(Collectors.toList());
    }

    private static File galleryFolder() {
        // The "Easy Learning" folder under public DCIM, which setUp points into the temporary
        // storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Easy Learning");
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** JPEG keeps colours to within a few steps. */
    private static void assertClose(int expected, int actual) {
        // Compares red, green and blue, taking bytes at shifts 16, 8 and 0 and ignoring alpha.
        // Each must be within 6, e.g. expected ff0000 against fb0203 passes with differences 4, 2
        // and 3.
        for (int shift : new int[]{16, 8, 0}) {
            int difference = Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff));
            assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), difference <= 6);
        }
    }
}
