/*
 * Drives a finger-painting screen where a child picks colours, erases, clears the page or saves
 * the picture to the gallery. Each action plays a short spoken or effect sound over looping
 * background music. onCreate starts the music and an initial brown sound, inflates the layout,
 * loads a banner ad, marks the first palette button as selected and wires the three tool buttons
 * to onClick. paintClicked takes a palette button, passes its tag to DrawingView as the colour and
 * plays that colour's sound. Each one-shot player frees itself when it finishes, while the
 * background player follows pause, resume and destroy.
 */
package com.ixvalia.armenianforkids;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.UUID;

public class ColorsActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Canvas view that receives the colour, erase, brush-size, new-page and drawing-cache calls.
     */
    private DrawingView drawView;
    private ImageButton newPage, erase, save;
    /**
     * Looping theme player, created once in onCreate and released in onDestroy.
     */
    private MediaPlayer colorsBackgroundPlayer;
    /**
     * Holds the most recently created one-shot sound; each new sound overwrites it without
     * touching the previous player.
     */
    MediaPlayer colorSound;
    /**
     * The palette button currently shown as pressed; paintClicked compares against it and swaps
     * it.
     */
    private ImageButton currpaint;
    AdView mcAdview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //set background sound beginning here:
        colorsBackgroundPlayer = MediaPlayer.create(this,R.raw.colors_background_theme);
        colorsBackgroundPlayer.start();
        // Setting looping right after start still makes the theme repeat when it ends.
        colorsBackgroundPlayer.setLooping(true);

        colorSound = MediaPlayer.create(this, R.raw.sound_color_brown); //set sound color brown as initial
        // Each one-shot player releases itself on completion, which is why the field can be
        // overwritten on every click.
        colorSound.setOnCompletionListener(MediaPlayer::release);
        colorSound.start();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_drawing);

        // AdMob banner
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // The banner is found in the inflated layout and given a default request.
        mcAdview = findViewById(R.id.adcView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mcAdview.loadAd(adRequest);

        drawView = findViewById(R.id.drawing);
        newPage = findViewById(R.id.new_btn);
        erase = findViewById(R.id.erase_btn);
        save = findViewById(R.id.save_btn);

        ConstraintLayout paintLayout = findViewById(R.id.paint_colors);
        // The first child of the palette layout counts as the starting selection and gets the
        // pressed image; it must be an ImageButton for this cast.
        currpaint = (ImageButton) paintLayout.getChildAt(0);
        currpaint.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));

        newPage.setOnClickListener(this);
        erase.setOnClickListener(this);
        save.setOnClickListener(this);

        buttonRed = findViewById(R.id.red);
        buttonGreen = findViewById(R.id.green);
        buttonYellow = findViewById(R.id.yellow);
        buttonBlue = findViewById(R.id.blue);
        buttonBrown = findViewById(R.id.brown);
        buttonOrange = findViewById(R.id.orange);
        buttonWhite = findViewById(R.id.white);
        buttonPink = findViewById(R.id.pink);
        buttonTurquoise = findViewById(R.id.turquoise);
        buttonGrey = findViewById(R.id.grey);
        buttonPurple = findViewById(R.id.purple);

    }

    /**
     * These are assigned in onCreate and used only for identity checks in paintClicked to pick the
     * sound.
     */
    ImageButton buttonRed;
    ImageButton buttonGreen;
    ImageButton buttonYellow;
    ImageButton buttonBlue;
    ImageButton buttonBrown;
    ImageButton buttonOrange;
    ImageButton buttonWhite;
    ImageButton buttonPink;
    ImageButton buttonTurquoise;
    ImageButton buttonGrey;
    ImageButton buttonPurple;


    /**
     * A tap on the button that is already selected does nothing, so no colour change or sound
     * happens.
     */
    public void paintClicked(View view)
    {
        //use chosen color
        if(view!=currpaint){
            ImageButton imgView = (ImageButton)view;
            // The colour string comes from the button's tag, so every palette button needs one or
            // getTag() returns null.
            String color = view.getTag().toString();
            drawView.setColor(color);
            //update ui
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
            // The old button is reset to the normal image before currpaint is moved to the new
            // one; in the other order the old button would stay shown as pressed.
            currpaint.setImageDrawable(getResources().getDrawable(R.drawable.paint));
            currpaint=(ImageButton)view;
            drawView.setupDrawing();

            // The sound is chosen by comparing object identity with the buttons looked up in
            // onCreate. A palette button outside these eleven still changes the colour but plays
            // nothing.
            if(currpaint==buttonBrown){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_brown);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonRed){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_red);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonOrange){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_orange);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonYellow){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_yellow);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonGreen){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_green);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonTurquoise){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_turquoise);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonBlue){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_blue);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonPurple){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_purple);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonPink){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_pink);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonWhite){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_white);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
            if(currpaint==buttonGrey){
                colorSound = MediaPlayer.create(this, R.raw.sound_color_grey);
                colorSound.setOnCompletionListener(MediaPlayer::release);
                colorSound.start();
            }
        }
    }

    @Override
    public void onClick(View view){
        //respond to clicks
        if(view.getId()==R.id.erase_btn){
            // Each tool click creates its own player, so quick repeated taps can overlap sounds.
            colorSound = MediaPlayer.create(this, R.raw.sound_eraser);
            colorSound.setOnCompletionListener(MediaPlayer::release);
            colorSound.start();
            // Erase mode is switched on, then the brush size is set again with its own current
            // value.
            drawView.setErase(true);
            drawView.setBrushSize(drawView.getBrushSize());
        }
        if(view.getId()==R.id.new_btn){
           colorSound = MediaPlayer.create(this, R.raw.new_paper_sound);
            colorSound.setOnCompletionListener(MediaPlayer::release);
            colorSound.start();
            drawView.startNew();

        }
        // The camera sound plays at once, before the user answers the dialog.
        if(view.getId()==R.id.save_btn){
            colorSound = MediaPlayer.create(this, R.raw.fotocamera_sound);
            colorSound.setOnCompletionListener(MediaPlayer::release);
            colorSound.start();
            //save drawing
            AlertDialog.Builder saveDialog = new AlertDialog.Builder(this);
            saveDialog.setTitle("Save drawing");
            saveDialog.setMessage("Save the drawing to Gallery?");
            saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which){
                    //SAVE IMAGE TO GALLERY
                    drawView.setDrawingCacheEnabled(true);
                    String imgSaved = MediaStore.Images.Media.insertImage(
                            getContentResolver(), drawView.getDrawingCache(),
                            UUID.randomUUID().toString()+".png", "Saved To Gallery");
                    // insertImage gives back the new image's URL as a string, or null when it
                    // fails, and the toast follows that result.
                    if(imgSaved!=null){
                        Toast savedToast = Toast.makeText(getApplicationContext(),
                                "Saved to Gallery!", Toast.LENGTH_SHORT);
                        savedToast.show();
                    }
                    else{
                        Toast unsavedToast = Toast.makeText(getApplicationContext(),
                                "Oops! Image could not be saved.", Toast.LENGTH_SHORT);
                        unsavedToast.show();
                    }
                    // Dropping the cache after each save means the next save builds a new bitmap
                    // from what is drawn then.
                    drawView.destroyDrawingCache();
                }
            });
            saveDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Declining closes the dialog without saving.
                    dialog.cancel();
                }
            });
            saveDialog.show();
        }
    }


    // Background music lifecycle
    @Override
    public void onPause() {
        // Only the background theme is paused. A colour or tool sound that is already playing
        // finishes on its own, and its player is then released.
        super.onPause();
        // Pause the music
        colorsBackgroundPlayer.pause();
    }
    @Override
    public void onDestroy() {
        // The theme player is released when the activity is torn down; one-shot sounds have
        // already freed themselves or will when they finish.
        super.onDestroy();
        // Release the player
        colorsBackgroundPlayer.release();
    }
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreate the theme is already playing, so this check stops it
        // being started twice; after a pause it picks up where it stopped.
        if (!colorsBackgroundPlayer.isPlaying())
            colorsBackgroundPlayer.start();
    }

}
