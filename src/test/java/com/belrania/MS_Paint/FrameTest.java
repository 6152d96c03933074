/*
 * Applies Screen1's ModuleMethods by selector directly, bypassing EventDispatcher, to check
 * argument passing and rejection.
 */
package com.belrania.MS_Paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import gnu.expr.ModuleMethod;
import gnu.mapping.WrongType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The frame's rules, as Screen1 joins it. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest extends ScreenDriver {
    private ModuleMethod method(int selector) {
        return screen.method(selector);
    }

    @Test
    public void handlersAreReachedBySelectorWithEachArity() {
        start();
        // 58 is ColorPickerPaint's OK handler, 24 Canvas1's Touched and 25 its Dragged, as wired
        // in Screen1's constructor.
        method(58).applyN(Color.RED);
        method(24).applyN(20f, 20f, false);
        // Dragged draws from the previous point (40, 40) to the current one (60, 60), so (50, 50)
        // turns red.
        method(25).applyN(0f, 0f, 40f, 40f, 60f, 60f, false);
        assertEquals(Color.RED, pixel(20, 20));
        assertEquals(Color.RED, pixel(50, 50));
        method(44).applyN();
        assertEquals(Boolean.TRUE, screen.globalVarEnvironment.get(Screen1.g$picking));
        method(12).applyN("oops");
        assertEquals("oops", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dispatchEventMatchesItsOwnArgumentsAndARejectionNamesTheBadOne() {
        start();
        // 13 takes dispatchEvent's four arguments, the last an Object array of event arguments.
        assertEquals(Boolean.TRUE, method(13).applyN(screen.Canvas1, "Canvas1", "Touched", new Object[] {20f, 20f, false}));
        try {
            // A bare 5 in place of that array is refused as argument #4.
            method(13).applyN(screen.Canvas1, "Canvas1", "Touched", 5);
            throw new AssertionError("not rejected");
        } catch (WrongType e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Argument #4 (5)"));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownSelectorFails() {
        start();
        method(99).applyN();
    }
}
