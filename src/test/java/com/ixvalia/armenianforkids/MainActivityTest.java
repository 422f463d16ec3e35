/*
 * Checks the home screen from launch. The launcher intent must resolve to MainActivity, which
 * shows three start buttons and an ad view and loops the main theme. Each start button must open
 * its lesson, play a click and stop the theme. Coming back to the screen must start a fresh
 * looping theme that pauses and resumes with the activity.
 */
package com.ixvalia.armenianforkids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherShowsTheHomeScreenAndLoopsTheTheme() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so this checks which activity the app
        // declares as its launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(home.findViewById(R.id.imageView_StartAlphabetButton));
        assertNotNull(home.findViewById(R.id.imageView_StartButtonNumbers));
        assertNotNull(home.findViewById(R.id.imageView_StartButtonColors));
        assertNotNull(home.findViewById(R.id.adView));
        MediaPlayer theme = player(R.raw.main_theme_music);
        assertTrue(theme.isPlaying());
        assertTrue(theme.isLooping());
    }

    @Test
    public void startButtonsOpenTheirLessonsAndStopTheTheme() {
        int[] buttons = {R.id.imageView_StartAlphabetButton, R.id.imageView_StartButtonNumbers,
                R.id.imageView_StartButtonColors};
        // Each lesson class sits at the same index as the button that opens it.
        Class<?>[] lessons = {AlphabetActivity.class, NumbersActivity.class, ColorsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing the list makes player() find this home screen's theme and click, not those
            // of an earlier iteration.
            players.clear();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(buttons[i]).performClick();

            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(lessons[i].getName(), started.getComponent().getClassName());
            assertTrue(player(R.raw.start_button).isPlaying());
            // The theme must be stopped but not released, so STOPPED is expected rather than END.
            assertEquals(State.STOPPED, shadowOf(player(R.raw.main_theme_music)).getState());
        }
    }

    @Test
    public void backOnTheHomeScreenAFreshThemeLoops() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.imageView_StartButtonColors).performClick();
        MediaPlayer stopped = player(R.raw.main_theme_music);
        // This pause, stop, restart and resume sequence returns to the home screen after a lesson
        // has been opened.
        home.pause().stop().restart().resume();

        MediaPlayer theme = player(R.raw.main_theme_music);
        // A new player must be made for the returning theme rather than reusing the stopped one.
        assertNotSame(stopped, theme);
        assertTrue(theme.isPlaying());
        assertTrue(theme.isLooping());

        // The theme follows the activity: paused with it, playing again on resume.
        home.pause();
        assertFalse(theme.isPlaying());
        home.resume();
        assertTrue(theme.isPlaying());
    }
}
