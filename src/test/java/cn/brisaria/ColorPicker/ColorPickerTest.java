/*
 * Drives ColorPickerView through Screen1's two picker dialogs, and once on its own with a
 * hand-made listener, checking the colours its ring and rectangle produce. Tap coordinates come
 * from the view's geometry at the size asserted in the first test.
 */
package cn.brisaria.ColorPicker;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.MotionEvent;
import com.belrania.MS_Paint.ScreenDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The colour picker's jobs, through Screen1's ColorPickerPaint and ColorPickerBG. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest extends ScreenDriver {
    @Test
    public void showOpensASizedDialogAtTheInitialColor() {
        start();
        click(screen.Paint_Color);
        ColorPickerView view = screen.ColorPickerPaint.colorPickerView;
        assertEquals("Paint color", shadowOf(dialog()).getTitle().toString());
        // At 224 by 235, 0.55 * 235 = 129.25 is the smaller side, so outerR = 48.625, the centre
        // is (112, 64.625), innerR is about 36.47, centerR about 18.23, and the rectangle spans x
        // 16..208, y 129.25..219.
        assertEquals(235, view.getMeasuredHeight());
        assertEquals(224, view.getMeasuredWidth());
        assertEquals(Color.BLACK, view.getColor());
        assertFalse(shadowOf(dialog()).isCancelable());
    }

    /** The centre circle's event is handled by Screen1: the paint colour is set and the dialog closes. */
    @Test
    public void theViewsCallbacksRaiseBlockEvents() {
        start();
        screen.ColorPickerPaint.InitialColor(Color.BLUE);
        click(screen.Paint_Color);
        ColorPickerView view = screen.ColorPickerPaint.colorPickerView;
        // (112, 64) is 0.625 from the centre, inside the disc, so the release raises the
        // centre-circle event with blue.
        tap(view, view.getWidth() / 2f, 64);
        assertEquals(Color.BLUE, screen.Canvas1.PaintColor());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void okSetsThePaintAndCancelKeepsIt() {
        start();
        click(screen.Paint_Color);
        ColorPickerView view = screen.ColorPickerPaint.colorPickerView;
        // 42 right of the centre lies inside the ring at angle 0, hue 0; (208, 129.25) is the
        // rectangle's top-right corner, saturation and brightness 1, so the colour is red.
        tap(view, view.getWidth() / 2f + 42, 64.625f);
        tap(view, view.getWidth() - 16, 129.25f);
        press(BUTTON_POSITIVE);
        assertEquals(Color.RED, screen.Canvas1.PaintColor());
        click(screen.Paint_Color);
        assertEquals(Color.RED, screen.ColorPickerPaint.colorPickerView.getColor());
        // The top-left corner gives white, which Cancel must discard.
        tap(screen.ColorPickerPaint.colorPickerView, 16, 129.25f);
        press(BUTTON_NEGATIVE);
        assertEquals(Color.RED, screen.Canvas1.PaintColor());
    }

    @Test
    public void titleAndInitialColorAreProperties() {
        start();
        assertEquals("Background color", screen.ColorPickerBG.Title());
        assertEquals(Color.WHITE, screen.ColorPickerBG.InitialColor());
        screen.ColorPickerBG.Title("");
        click(screen.BG_Color);
        assertEquals("", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void theRingGivesHueAndTheRectangleSaturationAndBrightness() {
        int[] last = new int[1];
        // Height 300 and width 200 give a ring from 49.875 to 66.5 around (100, 82.5) and a
        // rectangle spanning x 16..184, y 165..284.
        ColorPickerView view = new ColorPickerView(RuntimeEnvironment.getApplication(), 300, 200, Color.RED,
                new ColorPickerView.OnColorChangedListener() {
                    public void onRectColorChanged(int color, float x, float y) { last[0] = color; }
                    public void onCircleColorChanged(int color, float x, float y) { last[0] = color; }
                    public void onCenterCircleClick(int color) { }
                });
        // 58 straight below the centre lies inside the ring, so the hue is 90.
        touch(view, MotionEvent.ACTION_DOWN, 100, 140.5f);
        assertEquals(90f, hue(last[0]), 1f);
        touch(view, MotionEvent.ACTION_DOWN, 184, 165);
        assertEquals(Color.HSVToColor(new float[] {hue(last[0]), 1, 1}), last[0]);
        // Moves edit just like downs: the top-left corner gives saturation 0, brightness 1, white;
        // the bottom-right gives brightness 0, black.
        touch(view, MotionEvent.ACTION_MOVE, 16, 165);
        assertEquals(Color.WHITE, last[0]);
        touch(view, MotionEvent.ACTION_MOVE, 184, 284);
        assertEquals(Color.BLACK, view.getColor());
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }
}
