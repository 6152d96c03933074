/*
 * Drives the whole Screen1 form through ScreenDriver's start and input helpers, checking canvas
 * pixels, toasts, dialogs and row visibility after each user action.
 */
package com.belrania.MS_Paint;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.google.appinventor.components.runtime.EventDispatcher;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test extends ScreenDriver {
    @Test
    public void startShowsTheToolsThenHidesTwoRows() {
        start();
        assertEquals("MS Paint", screen.getTitle().toString());
        assertEquals("The tools hide after 5 seconds: touch + to show them", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.HorizontalArrangement1.Visible());
        // Clock1's 5000 ms interval elapses, hiding rows 1 and 2; row 3 holds + and Eraser and
        // stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(screen.HorizontalArrangement1.Visible() || screen.HorizontalArrangement2.Visible());
        assertTrue(screen.HorizontalArrangement3.Visible());
    }

    @Test
    public void dragDrawsALineAndTapADot() {
        start();
        touch(screen.Canvas1, MotionEvent.ACTION_DOWN, 20, 20);
        // With line width 5, the segment (20,20)-(60,20) covers (40,21) but not (40,25).
        touch(screen.Canvas1, MotionEvent.ACTION_MOVE, 60, 20);
        touch(screen.Canvas1, MotionEvent.ACTION_MOVE, 60, 60);
        touch(screen.Canvas1, MotionEvent.ACTION_UP, 60, 60);
        tap(screen.Canvas1, 100, 100);
        assertEquals(Color.BLACK, pixel(40, 21));
        assertEquals(Color.BLACK, pixel(60, 40));
        assertEquals(Color.WHITE, pixel(40, 25));
        // (40, 40) stays white because drags join previous and current points, never the start
        // point.
        assertEquals(Color.WHITE, pixel(40, 40));
        assertEquals(Color.BLACK, pixel(100, 100));
        // The dot's radius is about half the line width, so 4 pixels below its centre lies outside
        // it.
        assertEquals(Color.WHITE, pixel(100, 104));
    }

    @Test
    public void backgroundColorComesFromItsPicker() {
        start();
        click(screen.BG_Color);
        assertEquals("Background color", screen.ColorPickerBG.Title());
        View picker = shadowOf(dialog()).getView();
        // 16 from the left and 16 from the bottom is the rectangle's bottom-left corner:
        // brightness 0, black.
        tap(picker, 16, picker.getHeight() - 16);
        press(BUTTON_POSITIVE);
        assertEquals(Color.BLACK, pixel(5, 5));
    }

    @Test
    public void pickedImageShowsOnTheCanvas() throws Exception {
        start();
        click(screen.Gallery_Img);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("image", ".png");
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file as the picker's result triggers AfterPicking, which sets the canvas
        // background image.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(Color.RED, pixel(5, 5));
    }

    @Test
    public void clearWipesTheDrawing() {
        start();
        tap(screen.Canvas1, 50, 50);
        click(screen.Clear);
        assertEquals(Color.WHITE, pixel(50, 50));
    }

    @Test
    public void pickTakesTheColorOfAStroke() {
        start();
        screen.Canvas1.PaintColor(Color.RED);
        tap(screen.Canvas1, 50, 50);
        screen.Canvas1.PaintColor(Color.BLUE);
        click(screen.Color_Picker);
        assertEquals("Touch the drawing to take its color", ShadowToast.getTextOfLatestToast());
        // The first tap reads red from the dot and clears picking, so the second tap draws a red
        // dot.
        tap(screen.Canvas1, 50, 50);
        tap(screen.Canvas1, 90, 90);
        assertEquals(Color.RED, screen.Canvas1.PaintColor());
        assertEquals(Color.RED, pixel(90, 90));
    }

    @Test
    public void saveWritesThePictureUnderTheGivenName() {
        start();
        tap(screen.Canvas1, 50, 50);
        // A single space is blank after trimming, so only the alert shows.
        assertEquals("Please enter a name", save(" "));
        String shown = save("drawing");
        File file = new File(screen.getFilesDir(), "drawing.png");
        assertEquals("Saved to " + file.getAbsolutePath(), shown);
        assertEquals(Color.BLACK, BitmapFactory.decodeFile(file.getPath()).getPixel(50, 50));
        // A single file shows that the blank name wrote nothing.
        assertEquals(1, screen.getFilesDir().list().length);
    }

    /** An exception in a handler is shown, and the app goes on. */
    @Test
    public void aFailingSaveIsShown() {
        start();
        // The shown message names no/such/folder.png, the given name with the extension added.
        assertTrue(save("no/such/folder").contains("no/such/folder.png"));
        assertFalse(screen.isFinishing());
    }

    /**
     * Opens the save dialog, types the name and presses OK, then returns the latest toast,
     * whatever the handler showed.
     */
    private String save(String name) {
        click(screen.Save);
        ((EditText) shadowOf(dialog()).getView()).setText(name);
        press(BUTTON_POSITIVE);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eraserPaintsWithTheBackgroundThenTheLastPaint() {
        start();
        click(screen.Floating_Action_Eraser);
        assertEquals(Color.WHITE, screen.Canvas1.PaintColor());
        // Turning the eraser off restores the paint picker's InitialColor, black at start.
        click(screen.Floating_Action_Eraser);
        assertEquals(Color.BLACK, screen.Canvas1.PaintColor());
    }

    @Test
    public void plusTogglesTheRows() {
        start();
        // The rows start visible, so the first click hides them and stops the timer.
        click(screen.Floating_Action_Plus);
        assertFalse(screen.HorizontalArrangement1.Visible() || screen.HorizontalArrangement2.Visible());
        click(screen.Floating_Action_Plus);
        assertTrue(screen.HorizontalArrangement1.Visible() && screen.HorizontalArrangement2.Visible());
        // Showing them re-enables the timer, which hides them again after 5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(screen.HorizontalArrangement1.Visible());
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        screen.onBackPressed();
        assertEquals("Do you want to leave MS Paint?", shadowOf(dialog()).getMessage().toString());
        // No does not finish; Yes matches exit_noti$AfterChoosing's test and finishes.
        press(BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        press(BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnregisteredComponentRunsNoHandler() {
        start();
        // Canvas1 has no Click event registered, so nothing handles it.
        assertFalse(EventDispatcher.dispatchEvent(screen.Canvas1, "Click"));
    }
}
