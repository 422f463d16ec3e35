/*
 * Shared base for the app's Robolectric tests. Before each test it gives every data source a 1000
 * ms media info so that MediaPlayer.create succeeds. It also records each created player in
 * players, and the helpers rely on that creation order to name the newest sound. Subclasses read
 * the list directly and clear it where they need a clean start.
 */
package com.ixvalia.armenianforkids;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Lets the app's MediaPlayer.create calls succeed and keeps the players in the order made. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
    }

    /** The newest player made from the raw resource, or null. */
    protected MediaPlayer player(int rawId) {
        // Searching from the end makes the most recently created match win.
        for (int i = players.size() - 1; i >= 0; i--)
            if (shadowOf(players.get(i)).getSourceResId() == rawId)
                return players.get(i);
        return null;
    }

    protected static int raw(String name) {
        // getIdentifier returns 0 for an unknown name, so a missing sound fails as a mismatched id
        // instead of throwing.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "raw", "com.ixvalia.armenianforkids");
    }

    protected MediaPlayer newestPlayer() {
        // Throws IndexOutOfBoundsException if no player has been made yet.
        return players.get(players.size() - 1);
    }

    protected int newestSound() {
        return shadowOf(newestPlayer()).getSourceResId();
    }
}
