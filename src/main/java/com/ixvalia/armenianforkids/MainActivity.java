/*
 * Shows the home screen with a banner ad, looping theme music and three image buttons that each
 * open a lesson screen and play a click sound. The theme player is shared across the lifecycle:
 * onCreate starts it, the open_ methods stop it when a lesson launches, onPause pauses it,
 * onResume starts it again if it is not playing, and onRestart swaps in a fresh player. onDestroy
 * releases both players, so nothing may use them afterward.
 */
package com.ixvalia.armenianforkids;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    public ImageView start_alphabet_button;
    public ImageView start_numbers_button;
    public ImageView start_colors_button;

    private MediaPlayer mediaPlayer_onStartActivityButton;
    private MediaPlayer mainThemePlayer;
    AdView mAdview;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The Mobile Ads SDK is initialised before the banner request is built and loaded into the
        // adView from the layout.
        MobileAds.initialize( this , "ca-app-pub-0000000000000000~0000000000");
        mAdview=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);



        //making activity full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Both players are created once here; the click player is shared by all three buttons and
        // is released only in onDestroy.
        mediaPlayer_onStartActivityButton = MediaPlayer.create(MainActivity.this,R.raw.start_button);
        mainThemePlayer = MediaPlayer.create(MainActivity.this,R.raw.main_theme_music);

        //start background music
        mainThemePlayer.start();
        mainThemePlayer.setLooping(true);

        //initialising alphabet button
        start_alphabet_button = findViewById(R.id.imageView_StartAlphabetButton);
        // Each handler starts the lesson before it plays the click sound, and the open_ methods
        // never stop the click player, so the sound can still play while the new screen appears.
        start_alphabet_button.setOnClickListener(view -> {
            open_AlphabetActivity();
            mediaPlayer_onStartActivityButton.start();
        });

        //initialising numbers button
        start_numbers_button = findViewById(R.id.imageView_StartButtonNumbers);
        start_numbers_button.setOnClickListener(view -> {
            open_NumbersActivity();
            mediaPlayer_onStartActivityButton.start();
        });

        //initialising colors button
        start_colors_button = findViewById(R.id.imageView_StartButtonColors);
        start_colors_button.setOnClickListener(view -> {
            open_ColorsActivity();
            mediaPlayer_onStartActivityButton.start();
        });

    }

    //method for opening up the alphabet activity
    private void open_AlphabetActivity(){
        Intent intent = new Intent(this, AlphabetActivity.class);
        startActivity(intent);
        mainThemePlayer.stop();
    }

    //method for opening up the numbers activity
    private void open_NumbersActivity(){
        Intent intent = new Intent(this, NumbersActivity.class);
        startActivity(intent);
        mainThemePlayer.stop();
    }

    //method for opening up the colors activity
    private void open_ColorsActivity(){
        Intent intent = new Intent(this, ColorsActivity.class);
        startActivity(intent);
        mainThemePlayer.stop();
    }

    @Override
    public void onPause(){
        super.onPause();

        mainThemePlayer.pause();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        mainThemePlayer.pause();
        mainThemePlayer.release();
        mediaPlayer_onStartActivityButton.release();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Covers a return from pause without a restart, where the paused theme continues from its
        // position; after onRestart the new player is already playing, so nothing happens here.
        if(mainThemePlayer.isPlaying()==false){
            mainThemePlayer.start();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Runs before onResume when returning from a lesson. It releases and replaces the player
        // stopped in an open_ method so the theme can play again.
        mainThemePlayer.release();
        mainThemePlayer = MediaPlayer.create(MainActivity.this, R.raw.main_theme_music);
        mainThemePlayer.start();
        mainThemePlayer.setLooping(true);
    }
}
