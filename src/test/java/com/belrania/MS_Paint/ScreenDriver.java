/*
 * Test base that launches Screen1 through Robolectric and then acts on it with touches, clicks and
 * dialog buttons. Each helper that acts drains the main looper afterwards, so that posted work
 * such as dialogs and event handlers has finished before a test checks. start must run first,
 * because pixel reads the screen that start stores.
 */
package com.belrania.MS_Paint;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts Screen1 as Android would and uses it as a person does. */
public abstract class ScreenDriver {
    protected Screen1 screen;

    protected Screen1 start() {
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        idle();
        return screen;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    protected static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    protected static void click(View button) {
        button.performClick();
        idle();
    }

    protected static AlertDialog dialog() {
        // Robolectric's record of the last dialog shown. If no dialog has been shown yet, this
        // gives null, and press then fails.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void press(int button) {
        click(dialog().getButton(button));
    }

    protected int pixel(int x, int y) {
        return screen.Canvas1.GetPixelColor(x, y);
    }
}
