/*
 * Robolectric tests of the alphabet flow: the list screen's two-column grid, the intent a tile tap
 * sends to the display screen, the counter and word on that screen, the ignored second tap, and
 * the dimmed left arrow on the first letter. Each test calls TestSupport.clearTemp and
 * enableBoundClicks first, starts screens through TestSupport.start, and reads started intents
 * with nextStartedActivity.
 */
package com.briravik.easylearningforkidslearningapp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.easylearningforkidslearningapp.dashboard.AlphabetActivity;
import com.briravik.easylearningforkidslearningapp.dashboard.AlphabetDisplayActivity;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.briravik.easylearningforkidslearningapp.TestSupport.currentPage;
import static com.briravik.easylearningforkidslearningapp.TestSupport.nextStartedActivity;
import static com.briravik.easylearningforkidslearningapp.TestSupport.start;
import static com.briravik.easylearningforkidslearningapp.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearTemp();
        TestSupport.enableBoundClicks();
    }

    @Test
    public void thirdTileOpensLetterCWithItsWordAndArrowsTurnThePage() throws Exception {
        AlphabetActivity list = start(AlphabetActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_alphabetListView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Index 2 is the third tile. The intent carries the whole picture list, so letter_c_img is
        // expected at index 2 of it.
        tile(grid, 2).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(AlphabetDisplayActivity.class.getName(), intent.getComponent().getClassName());
        List<Integer> pictures = Parcels.unwrap(intent.getParcelableExtra(StringUtils.IMAGEARRAY_LIST));
        assertEquals(R.drawable.letter_c_img, (int) pictures.get(2));

        // The display screen is built from the captured intent, so it gets the same extras the tap
        // sent.
        AlphabetDisplayActivity display = start(AlphabetDisplayActivity.class, intent);
        TextView count = display.findViewById(R.id.countNumber);
        View page = currentPage(display.findViewById(R.id.viewPager_imageList));
        // The counter shows position plus one over the list size: position 2 of 26 reads 3/26.
        assertEquals("3/26", count.getText().toString());
        assertEquals("C", ((TextView) page.findViewById(R.id.tv_alphabet)).getText().toString());
        assertEquals("Cat", ((TextView) page.findViewById(R.id.tv_alphabet_nm)).getText().toString());

        // Right then left moves one page each way, from 3/26 to 4/26 and back.
        tap(display.findViewById(R.id.right_side));
        assertEquals("4/26", count.getText().toString());
        tap(display.findViewById(R.id.left_side));
        assertEquals("3/26", count.getText().toString());
    }

    @Test
    public void aSecondTileTapWithinASecondIsIgnoredAndOneAfterItOpens() throws Exception {
        AlphabetActivity list = start(AlphabetActivity.class);
        RecyclerView grid = list.findViewById(R.id.rv_alphabetListView);

        // Of two taps in a row, only the first (position 25) starts an activity, and no second
        // intent is queued.
        tile(grid, 25).performClick();
        tile(grid, 0).performClick();
        assertEquals(25, nextStartedActivity().getIntExtra(StringUtils.IMAGEARRAY_POSITION, -1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Idling the main looper for one second runs any delayed callbacks the first tap posted.
        // After that, a tap is expected to open a screen again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tile(grid, 0).performClick();
        assertEquals(0, nextStartedActivity().getIntExtra(StringUtils.IMAGEARRAY_POSITION, -1));
    }

    @Test
    public void onTheFirstLetterTheLeftArrowIsDimmedAndGoesNowhere() throws Exception {
        AlphabetActivity list = start(AlphabetActivity.class);
        tile(list.findViewById(R.id.rv_alphabetListView), 0).performClick();
        AlphabetDisplayActivity display = start(AlphabetDisplayActivity.class, nextStartedActivity());
        TextView count = display.findViewById(R.id.countNumber);
        View left = display.findViewById(R.id.left_side);
        View right = display.findViewById(R.id.right_side);
        assertEquals("1/26", count.getText().toString());
        // Alpha 0.5 marks a left arrow with no earlier page. A delta of 0 works because the value
        // is set directly rather than computed.
        assertEquals(0.5f, left.getAlpha(), 0f);

        // A tap on the dimmed arrow leaves the counter at 1/26. After one step right both arrows
        // are at full alpha, and stepping back dims the left arrow again.
        tap(left);
        assertEquals("1/26", count.getText().toString());
        tap(right);
        assertEquals("2/26", count.getText().toString());
        assertEquals(1f, left.getAlpha(), 0f);
        assertEquals(1f, right.getAlpha(), 0f);
        tap(left);
        assertEquals("1/26", count.getText().toString());
        assertEquals(0.5f, left.getAlpha(), 0f);
    }

    private static View tile(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null when that position has no laid-out holder,
        // and this helper would then throw a NullPointerException. The tap target is the tile's
        // image, not the whole item view.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_alphabet_image);
    }
}
