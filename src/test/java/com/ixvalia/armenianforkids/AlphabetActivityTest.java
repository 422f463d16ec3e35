/*
 * Drives the alphabet screen under Robolectric and checks that its pager has 39 pages and that
 * each page turn releases the letter being played and starts the next one. It also checks that
 * sampled pages carry their own background colours and that the paging buttons move one page at a
 * time and stop at both ends. pageShowing and background are static so that the numbers adapter
 * test can reuse them to find a page by its image and read its colour. Sounds are identified
 * through the players that AppTest records in the order they are made.
 */
package com.ixvalia.armenianforkids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class AlphabetActivityTest extends AppTest {

    /** The pager's page that shows the drawable, or null. */
    static View pageShowing(ViewPager pager, int drawableId) {
        // Only pages the pager currently holds as children are searched, which is why the tests
        // move the pager to a page before looking it up.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ImageView image = page.findViewById(R.id.slide_img);
            // A page is matched by the resource its image was created from, so a slide loaded any
            // other way is never found.
            if (shadowOf(image.getDrawable()).getCreatedFromResId() == drawableId)
                return page;
        }
        return null;
    }

    static int background(View page) {
        // A page whose background is not a plain colour drawable would throw ClassCastException
        // here.
        return ((ColorDrawable) page.getBackground()).getColor();
    }

    @Test
    public void pagesShowTheirSlidesAndPlayTheirLetters() {
        AlphabetActivity activity = Robolectric.buildActivity(AlphabetActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.adaView));
        ViewPager pager = activity.findViewById(R.id.viewcolorspager);
        assertEquals(39, pager.getAdapter().getCount());
        // The first letter is spoken as soon as the screen opens, with no page turn.
        assertEquals(R.raw.sound_letter_1, newestSound());
        assertTrue(newestPlayer().isPlaying());
        assertEquals(Color.rgb(255, 255, 255), background(pageShowing(pager, R.drawable.slide_1)));

        // Page indexes start at 0 but sound names start at 1, so page n must play
        // sound_letter_(n+1); for example, page 7 plays sound_letter_8.
        for (int n = 1; n < 39; n++) {
            MediaPlayer playing = newestPlayer();
            pager.setCurrentItem(n);
            // END is the state of a released player, so each page turn must release the clip it
            // interrupts.
            assertEquals(State.END, shadowOf(playing).getState());
            assertEquals(raw("sound_letter_" + (n + 1)), newestSound());
            assertTrue(newestPlayer().isPlaying());
        }
        // Index 7 is the eighth page, which shows slide_8.
        pager.setCurrentItem(7);
        assertEquals(Color.rgb(110, 49, 89), background(pageShowing(pager, R.drawable.slide_8)));
        pager.setCurrentItem(38);
        assertEquals(Color.rgb(1, 188, 212), background(pageShowing(pager, R.drawable.slide_39)));
    }

    @Test
    public void pagingButtonsMoveOnePageAndStopAtTheEnds() {
        AlphabetActivity activity = Robolectric.buildActivity(AlphabetActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewcolorspager);
        // The buttons are found by position: the second child of the pager's parent, with previous
        // at index 0 and next at index 1.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);
        View previous = buttons.getChildAt(0), next = buttons.getChildAt(1);

        previous.performClick();
        assertEquals(0, pager.getCurrentItem());
        // Pressing previous on the first page makes no new player, so only the opening letter's
        // player exists.
        assertEquals(1, players.size());

        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.raw.sound_letter_3, newestSound());
        previous.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.raw.sound_letter_2, newestSound());

        pager.setCurrentItem(38);
        int made = players.size();
        next.performClick();
        assertEquals(38, pager.getCurrentItem());
        // Pressing next on the last page neither moves the pager nor makes a player, so the newest
        // sound is still the one started by the jump to page 38.
        assertEquals(made, players.size());
        assertEquals(R.raw.sound_letter_39, newestSound());
    }
}
