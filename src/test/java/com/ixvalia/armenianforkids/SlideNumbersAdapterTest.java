/*
 * Puts a SlideNumbersAdapter in a ViewPager on a bare activity and checks that it has 16 pages. It
 * also checks the background colours of the first page, slide_5, and the last, slide_20, using the
 * page helpers from AlphabetActivityTest.
 */
package com.ixvalia.armenianforkids;

import static com.ixvalia.armenianforkids.AlphabetActivityTest.background;
import static com.ixvalia.armenianforkids.AlphabetActivityTest.pageShowing;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SlideNumbersAdapterTest extends AppTest {

    @Test
    public void showsSlidesFiveToTwentyOnTheirColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new SlideNumbersAdapter(activity));
        assertEquals(16, pager.getAdapter().getCount());

        // Measuring makes the pager lay out its pages as children, which pageShowing needs before
        // it can find one.
        pager.measure(480, 800);
        assertEquals(Color.rgb(1, 185, 215), background(pageShowing(pager, R.drawable.slide_5)));
        // Index 15 is the sixteenth page, which shows slide_20, counting on from slide_5.
        pager.setCurrentItem(15);
        pager.measure(480, 800);
        assertEquals(Color.rgb(55, 55, 55), background(pageShowing(pager, R.drawable.slide_20)));
    }
}
