/*
 * Runs the numbers lesson screen: it loads a banner ad, loops a background theme, and wires eleven
 * image buttons, imageView_number0 through imageView_number10, to play the matching number clip.
 * Two players are held: backgroundNumbersPlayer lives for the whole activity, while numbersSound
 * is replaced on each tap so only one number clip exists at a time. The lifecycle methods pause
 * the theme in onPause, start it again in onResume if it is not playing, and release both players
 * in onDestroy.
 */
package com.ixvalia.armenianforkids;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NumbersActivity extends AppCompatActivity {

    /**
     * Plays under the whole lesson and is only paused, resumed or released by the lifecycle
     * methods, never replaced.
     */
    private MediaPlayer backgroundNumbersPlayer;
    /**
     * Holds the current number clip; each tap swaps in a new instance.
     */
    private MediaPlayer numbersSound;



    public ImageView start_number0_button;
    public ImageView start_number1_button;
    public ImageView start_number2_button;
    public ImageView start_number3_button;
    public ImageView start_number4_button;
    public ImageView start_number5_button;
    public ImageView start_number6_button;
    public ImageView start_number7_button;
    public ImageView start_number8_button;
    public ImageView start_number9_button;
    public ImageView start_number10_button;
    AdView mnAdview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);

        // Same banner setup as in MainActivity, but against this layout's adnView.
        MobileAds.initialize( this , "ca-app-pub-0000000000000000~0000000000");
        mnAdview=findViewById(R.id.adnView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mnAdview.loadAd(adRequest);

        //making activity full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //create background music player
        backgroundNumbersPlayer = MediaPlayer.create(NumbersActivity.this,R.raw.numbers_bacckground_theme);
        // The theme starts as soon as the screen is created, so the first onResume finds it
        // playing and leaves it alone.
        backgroundNumbersPlayer.start();
        backgroundNumbersPlayer.setLooping(true);

        // Created here without being started so that the first tap, whichever button it is, finds
        // a real player to check and release; left null, that first handler would throw a
        // NullPointerException at isPlaying.
        numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_0);

        //initializing the buttons
        start_number0_button = findViewById(R.id.imageView_number0);
        // Every button follows the same steps. First it stops any clip still playing, so two
        // numbers never overlap. Then it releases the old player and builds a fresh one, because a
        // stopped player cannot start again without being prepared. Button N must map to
        // sound_number_N, for example imageView_number7 to sound_number_7.
        start_number0_button.setOnClickListener(view -> {
            // Example: tapping 3 while 7 is still playing stops clip 7, releases it and starts
            // sound_number_3 on a new player.
            if(numbersSound.isPlaying())
                numbersSound.stop();
            // release runs even when the clip has already finished, so the replaced player's
            // resources are freed on every tap, not only when a clip is cut short.
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_0);
            numbersSound.start();
        });

        start_number1_button = findViewById(R.id.imageView_number1);
        start_number1_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_1);
            numbersSound.start();
        });

        start_number2_button = findViewById(R.id.imageView_number2);
        start_number2_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_2);
            numbersSound.start();
        });

        start_number3_button = findViewById(R.id.imageView_number3);
        start_number3_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_3);
            numbersSound.start();
        });

        start_number4_button = findViewById(R.id.imageView_number4);
        start_number4_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_4);
            numbersSound.start();
        });

        start_number5_button = findViewById(R.id.imageView_number5);
        start_number5_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_5);
            numbersSound.start();
        });

        start_number6_button = findViewById(R.id.imageView_number6);
        start_number6_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_6);
            numbersSound.start();
        });

        start_number7_button = findViewById(R.id.imageView_number7);
        start_number7_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_7);
            numbersSound.start();
        });

        start_number8_button = findViewById(R.id.imageView_number8);
        start_number8_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_8);
            numbersSound.start();
        });

        start_number9_button = findViewById(R.id.imageView_number9);
        start_number9_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_9);
            numbersSound.start();
        });

        start_number10_button = findViewById(R.id.imageView_number10);
        // Button 10 is the last of eleven handlers; another number would need its own field, view
        // id and sound_number_ clip wired the same way.
        start_number10_button.setOnClickListener(view -> {
            if(numbersSound.isPlaying())
                numbersSound.stop();
            numbersSound.release();
            numbersSound = MediaPlayer.create(NumbersActivity.this,R.raw.sound_number_10);
            numbersSound.start();
        });


    }

    @Override
    public void onPause(){
        super.onPause();

        //pause rather than stop so that onResume can start the music again
        backgroundNumbersPlayer.pause();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // After release the players cannot be used again, so nothing in this class may touch them
        // once onDestroy has run.
        backgroundNumbersPlayer.release();
        // numbersSound is whichever player the last tap created, or the unplayed number 0 player
        // if no button was pressed.
        numbersSound.release();
    }

    @Override
    public void onResume(){
        super.onResume();

        // The isPlaying check keeps the first onResume after onCreate from restarting a theme that
        // is already running; later resumes continue from the paused position.
        if(backgroundNumbersPlayer.isPlaying()==false){
            backgroundNumbersPlayer.start();
        }
    }


}
