/*
 * Shows alphabet letters as swipeable pages with a banner ad, and plays a recorded sound for
 * whichever letter is on screen. onCreate inflates the layout, fills the pager from SlideAdapter,
 * plays the first letter's sound and attaches a page listener. The listener maps page index 0–38
 * to the raw resource with the next number and swaps the shared currentSound player. onDestroy
 * releases the last player. Two button handlers move the pager one page forward or back with
 * animation, and that selection sets off the same sound change.
 */
package com.ixvalia.armenianforkids;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Ties the ViewPager to a single MediaPlayer, so at most one letter sound is meant to be live
 * while the page changes.
 */
public class AlphabetActivity extends AppCompatActivity {
    /**
     * The one player for the letter on screen. Every page change replaces it and releases the old
     * one, so only the newest instance is reachable from here.
     */
    MediaPlayer currentSound;
    /**
     * Banner ad view found in the inflated layout; it is only loaded once, in onCreate.
     */
    AdView maAdview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or the ad view and pager
        // lookups would return null.
        setContentView(R.layout.activity_alphabet);

        // Starts the mobile ads SDK with the app id string before the banner's first request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        maAdview = findViewById(R.id.adaView);
        // A default request with no targeting extras; loading it into the banner starts the ad
        // fetch.
        AdRequest adRequest = new AdRequest.Builder().build();
        maAdview.loadAd(adRequest);


        // Hides the status bar for this window only, so the letter pages fill the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Assigns the field declared further down; nextPage and previous_Page depend on it being
        // set here.
        viewPager = findViewById(R.id.viewcolorspager);
        SlideAdapter adapter = new SlideAdapter(this);
        viewPager.setAdapter(adapter);
        // The listener is attached after this line, so it cannot react to the page shown at start.
        // The first letter's sound therefore has to be created and started here by hand.
        currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_1);  //this will initialize with the first letter
        currentSound.start();
        // Sound changes are driven only by page selection, whether it comes from a swipe or from
        // the buttons calling setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Scroll progress is ignored; only the settled selection matters.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps a handle on the outgoing player before any branch overwrites the field, so
                // it can be released after the new one starts.
                MediaPlayer previous = currentSound;

                // Each block follows the same order: stop the old player while it is still
                // referenced, then replace it and start the new one. Doing it the other way round
                // would lose the only handle on a sound that is still playing. The replaced player
                // is released at the end.
                if (position == 0) {
                    // isPlaying guards the stop, so a sound that already finished is only replaced
                    // and later released.
                    if(currentSound.isPlaying())
                        currentSound.stop();

                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_1);
                    currentSound.start();
                        /*Stops the previous letter's sound and plays the sound of the
                        letter as soon as that page is visible.*/
                }
                // Page index n plays sound_letter_(n+1). For example, selecting index 1 stops the
                // old sound if needed and starts sound_letter_2.
                if (position == 1) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_2);
                    currentSound.start();
                }
                if (position == 2) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_3);
                    currentSound.start();
                }
                if (position == 3) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_4);
                    currentSound.start();
                }
                if (position == 4) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_5);
                    currentSound.start();
                }
                if (position == 5) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_6);
                    currentSound.start();
                }
                if (position == 6) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_7);
                    currentSound.start();
                }
                if (position == 7) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_8);
                    currentSound.start();
                }
                if (position == 8) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_9);
                    currentSound.start();
                }
                if (position == 9) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_10);
                    currentSound.start();
                }
                // The branches are independent ifs, but at most one can match a given position, so
                // a single player is created per selection.
                if (position == 10) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_11);
                    currentSound.start();
                }
                if (position == 11) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_12);
                    currentSound.start();
                }
                if (position == 12) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_13);
                    currentSound.start();
                }
                if (position == 13) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_14);
                    currentSound.start();
                }
                if (position == 14) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_15);
                    currentSound.start();
                }
                if (position == 15) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_16);
                    currentSound.start();
                }
                if (position == 16) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_17);
                    currentSound.start();
                }
                if (position == 17) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_18);
                    currentSound.start();
                }
                if (position == 18) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_19);
                    currentSound.start();
                }
                if (position == 19) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_20);
                    currentSound.start();
                }
                if (position == 20) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_21);
                    currentSound.start();
                }
                if (position == 21) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_22);
                    currentSound.start();
                }
                if (position == 22) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_23);
                    currentSound.start();
                }
                if (position == 23) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_24);
                    currentSound.start();
                }
                // Index 24 plays sound_letter_25; the offset of one between index and resource
                // number holds for every branch.
                if (position == 24) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_25);
                    currentSound.start();
                }
                if (position == 25) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_26);
                    currentSound.start();
                }
                if (position == 26) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_27);
                    currentSound.start();
                }
                if (position == 27) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_28);
                    currentSound.start();
                }
                if (position == 28) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_29);
                    currentSound.start();
                }
                if (position == 29) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_30);
                    currentSound.start();
                }
                if (position == 30) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_31);
                    currentSound.start();
                }
                if (position == 31) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_32);
                    currentSound.start();
                }
                if (position == 32) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_33);
                    currentSound.start();
                }
                if (position == 33) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_34);
                    currentSound.start();
                }
                if (position == 34) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_35);
                    currentSound.start();
                }
                if (position == 35) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_36);
                    currentSound.start();
                }
                if (position == 36) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_37);
                    currentSound.start();
                }
                if (position == 37) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_38);
                    currentSound.start();
                }
                // The last mapped index is 38, which plays sound_letter_39. A page at index 39 or
                // higher matches no branch, so currentSound stays as it was and nothing new plays.
                if (position == 38) {
                    if(currentSound.isPlaying())
                        currentSound.stop();
                    currentSound = MediaPlayer.create(AlphabetActivity.this, R.raw.sound_letter_39);
                    currentSound.start();
                }
                // The release runs only when a branch created a new player. For an unmapped index,
                // previous and currentSound are the same object, and releasing it would leave the
                // field holding a released player.
                if (previous != currentSound)
                    previous.release();
            }

            // Drag and settle state changes need no handling here.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onDestroy(){
        // The superclass teardown runs first, then the player that is still held is freed.
        super.onDestroy();

        // After onCreate the field always holds the newest player, because every page change swaps
        // it in. Only that one is left to release here.
        currentSound.release();
    }

    /**
     * Set in onCreate and read by the navigation helpers below.
     */
    private ViewPager viewPager;

    private int getNextItem(int add) {
        // The result is the current index plus one. For example, page 4 gives 5.
        return viewPager.getCurrentItem() + 1;
    }

    /**
     * The public void method taking a View has the shape used for a click handler declared in the
     * layout.
     */
    public void nextPage(View view) {

        // The true flag asks for an animated scroll. ViewPager clamps an index past the last page
        // to the last page, so on the final letter this stays put.
        viewPager.setCurrentItem(getNextItem(+1), true);
    }

    private int getPreviousItem(int add) {
        // The result is the current index minus one. On page 0 this gives -1, which ViewPager
        // clamps back to 0.
        return viewPager.getCurrentItem() - 1;
    }

    /**
     * Mirrors nextPage but goes back one page; the resulting selection sets off the letter sound
     * through the listener.
     */
    public void previous_Page(View view) {
        viewPager.setCurrentItem(getPreviousItem(-1), true);
    }

}
