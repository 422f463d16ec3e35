/*
 * Opens the numbers screen and checks its looping background theme. It then clicks the buttons for
 * 0 to 10, found by resource name, and checks that each click releases the newest player and plays
 * sound_number_n. Finally the theme must pause and resume with the activity and be released when
 * the activity is destroyed.
 */
package com.ixvalia.armenianforkids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class NumbersActivityTest extends AppTest {

    @Test
    public void eachButtonStopsThePlayingClipAndPlaysItsNumber() {
        ActivityController<NumbersActivity> controller =
                Robolectric.buildActivity(NumbersActivity.class).setup();
        NumbersActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.adnView));
        MediaPlayer theme = player(R.raw.numbers_bacckground_theme);
        assertTrue(theme.isPlaying());
        assertTrue(theme.isLooping());

        for (int n = 0; n <= 10; n++) {
            MediaPlayer previous = newestPlayer();
            // Button ids are looked up by name, imageView_number0 to imageView_number10, so the
            // button for n maps to sound_number_n.
            activity.findViewById(activity.getResources().getIdentifier(
                    "imageView_number" + n, "id", activity.getPackageName())).performClick();
            // The clip that was newest before the click must be released, reaching END.
            assertEquals(State.END, shadowOf(previous).getState());
            assertEquals(raw("sound_number_" + n), newestSound());
            assertTrue(newestPlayer().isPlaying());
        }

        controller.pause();
        assertFalse(theme.isPlaying());
        controller.resume();
        assertTrue(theme.isPlaying());
        // Destroying the activity must release the theme, not just stop it.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(theme).getState());
    }
}
