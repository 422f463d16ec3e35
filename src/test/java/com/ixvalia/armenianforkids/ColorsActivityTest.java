/*
 * Exercises the colouring screen by drawing strokes on its DrawingView and reading back the pixel
 * at the centre. Each test opens a fresh screen, and stroke() draws a horizontal line through the
 * centre. The tests then compare the centre colour after palette, eraser, new-page and save
 * actions. Tool presses check their sound through the players recorded by AppTest. The save tests
 * route the gallery write either into a byte stream or into a provider that refuses the insert,
 * and then check the resulting image or toast.
 */
package com.ixvalia.armenianforkids;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * Native graphics makes Bitmap and Canvas draw real pixels, which centre() and the saved image
 * depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorsActivityTest extends AppTest {
    private ColorsActivity activity;
    private DrawingView canvas;

    @Before
    public void openTheColouringScreen() {
        activity = Robolectric.buildActivity(ColorsActivity.class).setup().get();
        canvas = activity.findViewById(R.id.drawing);
    }

    /** A finger stroke across the middle of the canvas. */
    private void stroke() {
        // The three x positions sit at a quarter, a half and three quarters of the width, so the
        // line passes the centre; on a 480 wide canvas they are 120, 240 and 360.
        int y = canvas.getHeight() / 2, w = canvas.getWidth();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {w / 4f, w / 2f, 3 * w / 4f};
        for (int i = 0; i < 3; i++) {
            long now = SystemClock.uptimeMillis();
            // DrawingView turns DOWN into a moveTo and MOVE into a lineTo, and on UP it commits
            // the path to its bitmap, so all three events are needed for the stroke to stay.
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], xs[i], y, 0));
        }
    }

    /** The colour that the canvas shows at its centre. */
    private int centre() {
        Bitmap shown = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        // The whole view is drawn, background included, so a spot with nothing painted on it reads
        // as white.
        canvas.draw(new Canvas(shown));
        return shown.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2);
    }

    /** Presses a tool button and checks that its sound plays. */
    private void pressTool(int buttonId, int rawId) {
        activity.findViewById(buttonId).performClick();
        assertEquals(rawId, newestSound());
        assertTrue(newestPlayer().isPlaying());
    }

    private int shownImage(int buttonId) {
        ImageButton button = activity.findViewById(buttonId);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsInBrownWithTheThemeAndPaintsStrokes() {
        assertNotNull(activity.findViewById(R.id.adcView));
        assertTrue(player(R.raw.colors_background_theme).isPlaying());
        assertTrue(player(R.raw.colors_background_theme).isLooping());
        assertTrue(player(R.raw.sound_color_brown).isPlaying());
        ViewGroup palette = activity.findViewById(R.id.paint_colors);
        // Brown must be the first palette button and show the pressed image when the screen opens.
        assertEquals(R.id.brown, palette.getChildAt(0).getId());
        assertEquals(R.drawable.paint_pressed, shownImage(R.id.brown));

        assertEquals(Color.WHITE, centre());
        stroke();
        // An unpainted centre is white, and the first stroke paints it in the starting brown.
        assertEquals(Color.parseColor("#FF660000"), centre());
    }

    @Test
    public void paletteButtonsChangeTheColourAndSayIt() {
        String[] names = {"brown", "red", "orange", "yellow", "green", "turquoise", "blue", "purple",
                "pink", "white", "grey"};
        ViewGroup palette = activity.findViewById(R.id.paint_colors);
        assertEquals(names.length, palette.getChildCount());
        // Pressing from the last button to the first lets each step check that the button to its
        // right, pressed just before, has gone back to the plain paint image.
        for (int i = names.length - 1; i >= 0; i--) {
            ImageButton button = (ImageButton) palette.getChildAt(i);
            assertEquals(names[i], activity.getResources().getResourceEntryName(button.getId()));
            button.performClick();
            assertEquals(raw("sound_color_" + names[i]), newestSound());
            assertTrue(newestPlayer().isPlaying());
            assertEquals(R.drawable.paint_pressed, shownImage(button.getId()));
            if (i < names.length - 1)
                assertEquals(R.drawable.paint, shownImage(palette.getChildAt(i + 1).getId()));
        }
        // After a second, past the 1000 ms duration that AppTest gives each clip, every player
        // except the first one made must have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (MediaPlayer spoken : players.subList(1, players.size()))
            assertEquals(State.END, shadowOf(spoken).getState());
        activity.findViewById(R.id.red).performClick();
        stroke();
        assertEquals(Color.RED, centre());

        int made = players.size();
        // Pressing the colour that is already selected must make no new player and leave the
        // button pressed.
        activity.findViewById(R.id.red).performClick();
        assertEquals(made, players.size());
        assertEquals(R.drawable.paint_pressed, shownImage(R.id.red));
    }

    @Test
    public void eraserClearsStrokesUntilAColourIsPicked() {
        stroke();
        pressTool(R.id.erase_btn, R.raw.sound_eraser);
        // With the eraser on, a second stroke over the same pixels clears the brown back to white.
        stroke();
        assertEquals(Color.WHITE, centre());

        // Picking a colour must end erasing, so the next stroke paints again.
        activity.findViewById(R.id.blue).performClick();
        stroke();
        assertEquals(Color.BLUE, centre());
    }

    @Test
    public void newPageClearsTheCanvas() {
        stroke();
        pressTool(R.id.new_btn, R.raw.new_paper_sound);
        assertEquals(Color.WHITE, centre());
    }

    private AlertDialog askToSave() {
        pressTool(R.id.save_btn, R.raw.fotocamera_sound);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The message is compared as exact text.
        assertEquals("Save the drawing to Gallery?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work posted by the click, such as dismissing the dialog
        // and showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void yesSavesTheDrawingToTheGallery() {
        stroke();
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The stream is registered for the media store URI with id 1, so bytes written to that
        // image land in stored.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stored);
        press(askToSave(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Saved to Gallery!", ShadowToast.getTextOfLatestToast());

        Bitmap image = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        int pixel = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // The saved centre pixel must be the brown stroke, with red near 0x66 and green plus blue
        // near 0, each within 8.
        assertEquals(0x66, Color.red(pixel), 8);
        assertEquals(0, Color.green(pixel) + Color.blue(pixel), 8);
    }

    @Test
    public void noStoresNothingAndARefusingStoreIsReported() {
        AlertDialog dialog = askToSave();
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Answering no must close the dialog with no insert into the content resolver and no
        // toast.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(ShadowToast.getLatestToast());

        // With this provider under the media store authority, inserts return null, and the save
        // must report failure.
        Robolectric.setupContentProvider(RefusingStore.class, MediaStore.AUTHORITY);
        press(askToSave(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Oops! Image could not be saved.", ShadowToast.getTextOfLatestToast());
    }

    /** A media store that takes no image. */
    public static class RefusingStore extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returning null from insert is how this store refuses an image; its other methods return
         * empty results.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
