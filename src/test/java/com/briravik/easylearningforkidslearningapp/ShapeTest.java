/*
 * Checks the shape colouring screens: opening a shape from the ShapeActivity grid, filling its
 * drawing by a swatch tap and a touch, the banner place with no banners loaded, and
 * ShapeDisplayActivity's QueueLinearFloodFiller run on small hand-built bitmaps. The flood-fill
 * tests fill with FILL at tolerance 10 and then check pixel by pixel which colours were taken and
 * where the fill stopped.
 */
package com.briravik.easylearningforkidslearningapp;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravik.easylearningforkidslearningapp.dashboard.ShapeActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.ShapeDisplayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.briravik.easylearningforkidslearningapp.TestSupport.currentPage;
import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.snapshot;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static com.briravik.easylearningforkidslearningapp.TestSupport.tap;
import static com.briravik.easylearningforkidslearningapp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShapeTest {
    /**
     * A colour none of the test bitmaps start with, so any pixel equal to it was written by the
     * fill.
     */
    private static final int FILL = 0xFF123456;
    private static final int BLACK = Color.BLACK;

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
    }

    @Test
    public void swatchThenTouchFillsTheShapeAndLeavesTheGroundWhite() throws Exception {
        ShapeActivity list = start(ShapeActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_shapeListView);
        // Grid position 1 is expected to be the square.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_shape_image).performClick();
        ShapeDisplayActivity display = start(ShapeDisplayActivity.class, nextStartedActivity());
        // currentPage picks the pager child whose left edge sits at the scroll position, the page
        // on screen.
        View page = currentPage(display.findViewById(R.id.viewPager_imageList));
        assertEquals("square", ((TextView) page.findViewById(R.id.tv_shape_nm)).getText().toString());
        // The drawing view in the page; its bitmap (a grey square on white) was scaled to it.
        View drawing = ((ViewGroup) page.findViewById(R.id.relative_layout)).getChildAt(0);
        // The touch and the pixel checks use fractions of the laid-out size, so they hold whatever
        // size the drawing view gets.
        int w = drawing.getWidth();
        int h = drawing.getHeight();

        // The swatch is chosen before the touch so the fill uses its colour.
        tap(display.findViewById(R.id.btn_color1));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the centre, with down time and event time both now and no meta
        // state.
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w / 2f, h / 2f, 0));
        int swatch = display.getColor(R.color.color_fill1);
        // Each poll redraws the view into a new bitmap and idles the looper between checks,
        // failing after 20 s.
        waitUntil("the fill", () -> snapshot(drawing).getPixel(w / 2, h / 2) == swatch);

        Bitmap shown = snapshot(drawing);
        // 30 % and 70 % of each side lie inside the square, while 5 % from the left and the
        // bottom-right corner lie on the white ground.
        assertEquals(swatch, shown.getPixel(w * 3 / 10, h * 3 / 10));
        assertEquals(swatch, shown.getPixel(w * 7 / 10, h * 7 / 10));
        assertEquals(Color.WHITE, shown.getPixel(w / 20, h / 2));
        assertEquals(Color.WHITE, shown.getPixel(w - 2, h - 2));
    }

    /** Before any banner was fetched, a tap on the banner place opens nothing, on both screens. */
    @Test
    public void bannerTapWithNoBannersLoadedOpensNothing() throws Exception {
        ShapeActivity list = start(ShapeActivity.class);
        tap(list.findViewById(R.id.ad_container));
        // Null means nothing was started by the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        RecyclerView grid = list.findViewById(R.id.rv_shapeListView);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_shape_image).performClick();
        ShapeDisplayActivity display = start(ShapeDisplayActivity.class, nextStartedActivity());
        tap(display.findViewById(R.id.ad_container));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Tolerance 10, as the touch sets it.
     */
    @Test
    public void floodFillTakesPixelsWithinTenOfTheStartInRedAndBlueAndStopsAtOneBeyond() {
        int start = Color.rgb(100, 100, 100);
        // Two bands of two rows between black rows; columns: black, start, start, two colours 10
        // off (filled), one 11 off (a boundary), start (cut off behind it), black.
        int[] bandA = {BLACK, start, start, Color.rgb(110, 100, 100), Color.rgb(100, 100, 90), Color.rgb(111, 100, 100), start, BLACK};
        int[] bandB = {BLACK, start, start, Color.rgb(90, 100, 100), Color.rgb(100, 100, 110), Color.rgb(100, 100, 89), start, BLACK};
        // An 8 × 7 bitmap: rows 0, 3 and 6 stay black, so the two bands are separate regions.
        Bitmap image = Bitmap.createBitmap(8, 7, Bitmap.Config.ARGB_8888);
        image.eraseColor(BLACK);
        for (int y : new int[]{1, 2}) image.setPixels(bandA, 0, 8, 0, y, 8, 1);
        for (int y : new int[]{4, 5}) image.setPixels(bandB, 0, 8, 0, y, 8, 1);

        // One fill per band, each from the start colour in column 1, because the black row between
        // them cuts them apart.
        fill(image, 1, 1);
        fill(image, 1, 4);

        for (int y : new int[]{1, 2, 4, 5}) {
            int[] band = y < 3 ? bandA : bandB;
            for (int x = 1; x <= 4; x++) {
                // Columns 1 to 4 hold the start colour and the two colours exactly 10 off, all
                // within tolerance.
                assertEquals("(" + x + "," + y + ")", FILL, image.getPixel(x, y));
            }
            // The colour 11 off keeps its own value and acts as a wall.
            assertEquals("boundary on row " + y, band[5], image.getPixel(5, y));
            // Column 6 has the start colour but is reached only through column 5, so it stays
            // unfilled.
            assertEquals("behind the boundary on row " + y, start, image.getPixel(6, y));
        }
        // The black row between the bands is untouched, so neither fill crossed it.
        assertEquals(BLACK, image.getPixel(3, 3));
    }

    @Test
    public void floodFillStartsAtTheTouchedPixelAndReachesEveryEdge() {
        // White, split by a black column at x = 3; a touch just left of it fills the left part
        // (touching the top, left and bottom edges) and neither the line nor the right part.
        Bitmap split = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
        split.eraseColor(Color.WHITE);
        for (int y = 0; y < 5; y++) split.setPixel(3, y, BLACK);
        // The touch at (2, 2) sits right beside the black line.
        fill(split, 2, 2);
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 3; x++) {
                assertEquals("(" + x + "," + y + ")", FILL, split.getPixel(x, y));
            }
            assertEquals(BLACK, split.getPixel(3, y));
            assertEquals(Color.WHITE, split.getPixel(4, y));
        }

        // A black block in the bottom right corner fills up to the right and bottom edges.
        Bitmap corner = Bitmap.createBitmap(6, 5, Bitmap.Config.ARGB_8888);
        corner.eraseColor(Color.WHITE);
        // Blacks out columns 3 to 5 on rows 2 to 4, a 3 × 3 block in the corner.
        for (int y = 2; y < 5; y++) corner.setPixels(new int[]{BLACK, BLACK, BLACK}, 0, 3, 3, y, 3, 1);
        // Starting from black at the last column and row, the fill takes the connected black block
        // and stops at white, which is far more than 10 away.
        fill(corner, 5, 4);
        for (int y = 0; y < 5; y++) {
            for (int x = 0; x < 6; x++) {
                assertEquals("(" + x + "," + y + ")", x >= 3 && y >= 2 ? FILL : Color.WHITE, corner.getPixel(x, y));
            }
        }
    }

    private static void fill(Bitmap image, int x, int y) {
        // The activity is only built, never set up, and serves just as the outer instance for the
        // inner filler class.
        ShapeDisplayActivity activity = Robolectric.buildActivity(ShapeDisplayActivity.class).get();
        ShapeDisplayActivity.QueueLinearFloodFiller filler = activity.new QueueLinearFloodFiller(image, 0, FILL);
        filler.setTolerance(10);
        // The filler writes into the bitmap it was given, which is why the tests read pixels from
        // image afterwards.
        filler.floodFill(x, y);
    }
}
