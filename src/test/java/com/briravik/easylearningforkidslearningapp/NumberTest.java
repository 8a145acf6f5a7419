/*
 * Tests the number lesson. NumberActivity shows a two-column grid of tiles, and tapping one starts
 * NumberDisplayActivity with a Parceler list of drawable ids and the chosen position. The display
 * shows the count as "position/10" and moves between pages with a left and a right arrow. On the
 * last page the right arrow sits at half alpha and a tap on it leaves the page unchanged.
 */
package com.briravik.easylearningforkidslearningapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.easylearningforkidslearningapp.dashboard.NumberActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.NumberDisplayActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.briravik.easylearningforkidslearningapp.TestSupport.currentPage;
import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static com.briravik.easylearningforkidslearningapp.TestSupport.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NumberTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
    }

    @Test
    public void fifthTileOpensNumberFiveAndArrowsTurnThePage() throws Exception {
        // As after a visit to the alphabet, whose pages show a letter row that numbers have not.
        StringUtils.IS_ALPHABET = true;
        NumberActivity list = start(NumberActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_numberRecyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Index 4 is the fifth tile, so the display opens on number five and shows "5/10", the
        // position plus one.
        tile(grid, 4).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(NumberDisplayActivity.class.getName(), intent.getComponent().getClassName());
        List<Integer> pictures = Parcels.unwrap(intent.getParcelableExtra(StringUtils.IMAGEARRAY_LIST));
        // The whole list is passed on, and index 4 holds the picture for five.
        assertEquals(R.drawable.number_5_img, (int) pictures.get(4));

        NumberDisplayActivity display = start(NumberDisplayActivity.class, intent);
        TextView count = display.findViewById(R.id.countNumber);
        assertEquals("5/10", count.getText().toString());
        View page = currentPage(display.findViewById(R.id.viewPager_imageList));
        // The letter row of the current page is hidden, even though IS_ALPHABET is true.
        assertEquals(View.GONE, page.findViewById(R.id.ll_text_view).getVisibility());

        tap(display.findViewById(R.id.right_side));
        // One tap on the right arrow moves one page forward, and the left arrow moves back again.
        assertEquals("6/10", count.getText().toString());
        tap(display.findViewById(R.id.left_side));
        assertEquals("5/10", count.getText().toString());
    }

    @Test
    public void onTheLastNumberTheRightArrowIsDimmedAndGoesNowhere() throws Exception {
        NumberActivity list = start(NumberActivity.class);
        tile(list.findViewById(R.id.rv_numberRecyclerView), 9).performClick();
        NumberDisplayActivity display = start(NumberDisplayActivity.class, nextStartedActivity());
        TextView count = display.findViewById(R.id.countNumber);
        View left = display.findViewById(R.id.left_side);
        View right = display.findViewById(R.id.right_side);
        assertEquals("10/10", count.getText().toString());
        // Index 9 is the tenth tile, so the right arrow is already dimmed to exactly half alpha.
        assertEquals(0.5f, right.getAlpha(), 0f);

        tap(right);
        // A tap on the dimmed arrow leaves the count at 10/10.
        assertEquals("10/10", count.getText().toString());
        tap(left);
        assertEquals("9/10", count.getText().toString());
        // After one step back, both arrows are at full alpha.
        assertEquals(1f, left.getAlpha(), 0f);
        assertEquals(1f, right.getAlpha(), 0f);
        tap(right);
        assertEquals("10/10", count.getText().toString());
        assertEquals(0.5f, right.getAlpha(), 0f);
    }

    private static View tile(RecyclerView grid, int position) {
        // Clicks go to the image view inside the tile, not to the tile's item view.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_number_image);
    }
}
