/*
 * Builds the MS Paint screen from queued steps and routes component events to handler methods.
 * formEnvironment maps each component name to its instance and each "component$event" key to a
 * ModuleMethod, and dispatchEvent uses both to run a handler only for the registered component.
 * globalVarEnvironment holds the picking and erasing flags that the canvas, picker and eraser
 * handlers read and reset. ColorPickerPaint's InitialColor doubles as the remembered paint colour:
 * OK, the centre circle and colour picking write it, and the eraser restores it.
 */
package com.belrania.MS_Paint;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import cn.brisaria.ColorPicker.ColorPickerDialog;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ImagePicker;
import com.google.appinventor.components.runtime.Notifier;
import com.sysafen.enhance.Enhance;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The MS Paint screen. The constructor queues every global, component, event handler and
 * after-creation step as a ModuleMethod on the frame; $define builds them when the form is created.
 */
public class Screen1 extends Form {
    /**
     * Set in the constructor; the static lambdas reach every component through it, so they work
     * only after this instance exists and $define has filled its fields.
     */
    public static Screen1 Screen1;
    /**
     * Set by the Pick button and cleared by the next canvas touch.
     */
    static final Symbol g$picking = Symbol.valueOf("picking");
    /**
     * True while the paint is the background colour; choosing or picking a paint colour clears it.
     */
    static final Symbol g$erasing = Symbol.valueOf("erasing");
    static final int ORANGE = 0xFFFFC800;

    /**
     * Each ModuleMethod made by method() carries this frame and a selector number, and applying it
     * hands the selector to the frame; $main links the frame back to this screen.
     */
    final Screen1$frame frame = new Screen1$frame();
    final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
    final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Entries are {container, type, name, init thunk}; the thunk may be null.
     */
    final ArrayList<Object[]> components = new ArrayList<>();
    /**
     * Entries are {component name, event name}, registered with EventDispatcher in $define.
     */
    final ArrayList<Object[]> events = new ArrayList<>();
    /**
     * Entries are {name, init thunk}; $define stores each thunk's result under the name.
     */
    final ArrayList<Object[]> globalVars = new ArrayList<>();
    final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

    /**
     * These public fields must be named exactly like the queued components, since $define fills
     * them through getField.
     */
    public Canvas Canvas1;
    public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2, HorizontalArrangement3;
    public Button Paint_Color, BG_Color, Clear, Color_Picker, Save, Floating_Action_Plus, Floating_Action_Eraser;
    public ImagePicker Gallery_Img;
    public Notifier Notifier1, exit_noti;
    public ColorPickerDialog ColorPickerPaint, ColorPickerBG;
    public Clock Clock1;

    public Screen1() {
        Screen1 = this;
        frame.$main = this;
        addToGlobalVars(g$picking, method(15));
        addToGlobalVars(g$erasing, method(17));
        addToFormDoAfterCreation(method(18));
        addToFormDoAfterCreation(method(19));
        // Queue order is creation order, so each arrangement is queued before the buttons it
        // contains.
        component("Screen1", Canvas.class, "Canvas1", 22, 23);
        component("Screen1", HorizontalArrangement.class, "HorizontalArrangement1", 26, 27);
        component("HorizontalArrangement1", Button.class, "Paint_Color", 28, 29);
        component("HorizontalArrangement1", ImagePicker.class, "Gallery_Img", 31, 32);
        component("HorizontalArrangement1", Button.class, "BG_Color", 34, 35);
        component("Screen1", HorizontalArrangement.class, "HorizontalArrangement2", 37, 38);
        component("HorizontalArrangement2", Button.class, "Clear", 39, 40);
        component("HorizontalArrangement2", Button.class, "Color_Picker", 42, 43);
        component("HorizontalArrangement2", Button.class, "Save", 45, 46);
        component("Screen1", HorizontalArrangement.class, "HorizontalArrangement3", 48, 49);
        component("HorizontalArrangement3", Button.class, "Floating_Action_Plus", 50, 51);
        component("Screen1", Notifier.class, "Notifier1", 53, 54);
        component("Screen1", ColorPickerDialog.class, "ColorPickerPaint", 56, 57);
        component("Screen1", ColorPickerDialog.class, "ColorPickerBG", 60, 61);
        component("Screen1", Clock.class, "Clock1", 64, 65);
        component("HorizontalArrangement3", Button.class, "Floating_Action_Eraser", 67, 68);
        // exit_noti is queued with no init thunk and no after-creation step.
        addToComponents(Symbol.valueOf("Screen1"), Notifier.class, Symbol.valueOf("exit_noti"), null);
        // The number given is the selector that dispatchEvent applies for this component and
        // event.
        event("Screen1", "BackPressed", 20);
        event("Screen1", "Initialize", 21);
        event("Canvas1", "Touched", 24);
        event("Canvas1", "Dragged", 25);
        event("Paint_Color", "Click", 30);
        event("Gallery_Img", "AfterPicking", 33);
        event("BG_Color", "Click", 36);
        event("Clear", "Click", 41);
        event("Color_Picker", "Click", 44);
        event("Save", "Click", 47);
        event("Floating_Action_Plus", "Click", 52);
        event("Notifier1", "AfterTextInput", 55);
        event("ColorPickerPaint", "OnOkClick", 58);
        event("ColorPickerPaint", "OnCenterCircleClick", 59);
        event("ColorPickerBG", "OnOkClick", 62);
        event("ColorPickerBG", "OnCenterCircleClick", 63);
        event("Clock1", "Timer", 66);
        event("Floating_Action_Eraser", "Click", 69);
        event("exit_noti", "AfterChoosing", 70);
    }

    ModuleMethod method(int selector) {
        return new ModuleMethod(frame, selector, null, 0);
    }

    /** Queues a component with its thunk at creation and its thunk after creation. */
    void component(String container, Class<?> type, String name, int init, int afterCreation) {
        addToComponents(Symbol.valueOf(container), type, Symbol.valueOf(name), method(init));
        addToFormDoAfterCreation(method(afterCreation));
    }

    /** Binds the handler as componentName$eventName and queues the event. */
    void event(String componentName, String eventName, int selector) {
        // The key must match the one lookupHandler builds, or the handler is never found.
        addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName), method(selector));
        addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
    }

    public void androidLogForm(Object message) {
        Log.i("Screen1", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        formEnvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, null);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // The default comes back only for an absent name; a name bound to null yields null.
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        globalVarEnvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object name, Object initThunk) {
        globalVars.add(new Object[] {name, initThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object message) {
        Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
    }

    public void processException(Object exception) {
        sendError(exception);
        androidLogForm(exception);
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        Symbol name = Symbol.valueOf(componentName);
        // Only the component bound under the registered name runs the handler.
        if (!isBoundInFormEnvironment(name) || lookupInFormEnvironment(name) != component) {
            return false;
        }
        // A RuntimeException from a handler becomes a toast and a log entry, and the event still
        // counts as handled.
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
        } catch (RuntimeException e) {
            processException(e);
        }
        return true;
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    @Override
    public void $define() {
        // Runs first so that Enhance has the activity before anything reads the app's meta-data.
        Enhance.start(this);
        // Bound before any component is built, because top-level components look up "Screen1" as
        // their container.
        addToFormEnvironment(Symbol.valueOf("Screen1"), this);
        try {
            for (Object[] c : components) {
                // The container is looked up by name, so it must have been built earlier in the
                // queue.
                Object component = ((Class<?>) c[1]).getConstructor(ComponentContainer.class)
                        .newInstance(lookupInFormEnvironment((Symbol) c[0]));
                addToFormEnvironment((Symbol) c[2], component);
                getClass().getField(c[2].toString()).set(this, component);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Object[] e : events) {
            // Events are registered only after every component exists.
            EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
        }
        for (Object[] c : components) {
            // exit_noti's null thunk is skipped here.
            if (c[3] != null) {
                ((ModuleMethod) c[3]).applyN();
            }
        }
        // Globals are evaluated after the components' init thunks and before any after-creation
        // step.
        for (Object[] g : globalVars) {
            addToGlobalVarEnvironment((Symbol) g[0], ((ModuleMethod) g[1]).applyN());
        }
        // These run in queue order: the two form-level steps from the constructor, then each
        // component's step in creation order; every component already exists, so a step may read
        // any of them.
        for (Object thunk : formDoAfterCreation) {
            ((ModuleMethod) thunk).applyN();
        }
    }

    /**
     * Handler arguments arrive as Objects; a non-Number throws ClassCastException. Opaque colours
     * are ints from -16777216 to -1, which a float holds exactly, so (int) number(color) gives
     * them back unchanged.
     */
    static float number(Object value) {
        return ((Number) value).floatValue();
    }

    static Object lambda2() {
        return Boolean.FALSE;
    }

    static Object lambda3() {
        return Boolean.FALSE;
    }

    static Object lambda4() {
        Screen1.Title("MS Paint");
        return Values.empty;
    }

    static Object lambda5() {
        Screen1.BackgroundColor(Color.LTGRAY);
        return Values.empty;
    }

    static Object lambda6() {
        Screen1.Canvas1.BackgroundColor(Color.WHITE);
        Screen1.Canvas1.PaintColor(Color.BLACK);
        return Values.empty;
    }

    static Object lambda7() {
        Screen1.Canvas1.LineWidth(5);
        return Values.empty;
    }

    static Object lambda8() {
        Screen1.HorizontalArrangement1.BackgroundColor(Color.LTGRAY);
        return Values.empty;
    }

    static Object lambda9() {
        Screen1.HorizontalArrangement1.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda10() {
        Screen1.Paint_Color.Text("Paint");
        return Values.empty;
    }

    static Object lambda11() {
        Screen1.Paint_Color.BackgroundColor(Color.WHITE);
        return Values.empty;
    }

    static Object lambda12() {
        Screen1.Gallery_Img.Text("Image");
        return Values.empty;
    }

    static Object lambda13() {
        Screen1.Gallery_Img.BackgroundColor(Color.WHITE);
        return Values.empty;
    }

    static Object lambda14() {
        Screen1.BG_Color.Text("Background");
        return Values.empty;
    }

    static Object lambda15() {
        Screen1.BG_Color.BackgroundColor(Color.WHITE);
        return Values.empty;
    }

    static Object lambda16() {
        Screen1.HorizontalArrangement2.BackgroundColor(Color.LTGRAY);
        return Values.empty;
    }

    static Object lambda17() {
        Screen1.HorizontalArrangement2.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda18() {
        Screen1.Clear.Text("Clear");
        return Values.empty;
    }

    static Object lambda19() {
        Screen1.Clear.BackgroundColor(Color.WHITE);
        return Values.empty;
    }

    static Object lambda20() {
        Screen1.Color_Picker.Text("Pick");
        return Values.empty;
    }

    static Object lambda21() {
        Screen1.Color_Picker.BackgroundColor(Color.WHITE);
        return Values.empty;
    }

    static Object lambda22() {
        Screen1.Save.Text("Save");
        return Values.empty;
    }

    static Object lambda23() {
        Screen1.Save.BackgroundColor(Color.WHITE);
        return Values.empty;
    }

    static Object lambda24() {
        Screen1.HorizontalArrangement3.BackgroundColor(Color.LTGRAY);
        return Values.empty;
    }

    static Object lambda25() {
        Screen1.HorizontalArrangement3.AlignHorizontal(3);
        return Values.empty;
    }

    static Object lambda26() {
        Screen1.Floating_Action_Plus.Text("+");
        return Values.empty;
    }

    static Object lambda27() {
        Screen1.Floating_Action_Plus.BackgroundColor(ORANGE);
        return Values.empty;
    }

    static Object lambda28() {
        Screen1.Notifier1.NotifierLength(1);
        return Values.empty;
    }

    static Object lambda29() {
        Screen1.Notifier1.BackgroundColor(Color.DKGRAY);
        return Values.empty;
    }

    static Object lambda30() {
        Screen1.ColorPickerPaint.Title("Paint color");
        return Values.empty;
    }

    static Object lambda31() {
        // Reads the canvas's paint colour when it runs, so the paint picker opens at that colour;
        // with a black paint it opens at black.
        Screen1.ColorPickerPaint.InitialColor(Screen1.Canvas1.PaintColor());
        return Values.empty;
    }

    static Object lambda32() {
        Screen1.ColorPickerBG.Title("Background color");
        return Values.empty;
    }

    static Object lambda33() {
        Screen1.ColorPickerBG.InitialColor(Screen1.Canvas1.BackgroundColor());
        return Values.empty;
    }

    static Object lambda34() {
        // 5000 ms, the 5 seconds promised by the Initialize alert.
        Screen1.Clock1.TimerInterval(5000);
        return Values.empty;
    }

    static Object lambda35() {
        // Enabled at start, so the two tool rows hide once, 5 seconds in.
        Screen1.Clock1.TimerEnabled(true);
        return Values.empty;
    }

    static Object lambda36() {
        Screen1.Floating_Action_Eraser.Text("Eraser");
        return Values.empty;
    }

    static Object lambda37() {
        Screen1.Floating_Action_Eraser.BackgroundColor(ORANGE);
        return Values.empty;
    }

    public Object Screen1$Initialize() {
        Notifier1.ShowAlert("The tools hide after 5 seconds: touch + to show them");
        return Values.empty;
    }

    public Object Screen1$BackPressed() {
        // The choice handed to exit_noti$AfterChoosing is the pressed button's label, so "Yes"
        // here must match the test there.
        exit_noti.ShowChooseDialog("Do you want to leave MS Paint?", "Exit", "Yes", "No", false);
        return Values.empty;
    }

    public Object exit_noti$AfterChoosing(Object choice) {
        if ("Yes".equals(choice)) {
            finishApplication();
        }
        return Values.empty;
    }

    /**
     * Only the previous and current points are used, so a drag becomes a chain of short segments.
     * A drag through (20,20), (60,20), (60,60) draws (20,20)-(60,20) and (60,20)-(60,60).
     */
    public Object Canvas1$Dragged(Object startX, Object startY, Object prevX, Object prevY, Object currentX, Object currentY, Object draggedAnySprite) {
        Canvas1.DrawLine(number(prevX), number(prevY), number(currentX), number(currentY));
        return Values.empty;
    }

    /** While picking, the touch takes the drawing's colour instead of drawing a dot. */
    public Object Canvas1$Touched(Object x, Object y, Object touchedAnySprite) {
        // The identity test works because the flags are stored as Boolean.TRUE, Boolean.FALSE or
        // autoboxed booleans, which are those same instances.
        if (globalVarEnvironment.get(g$picking) == Boolean.TRUE) {
            // Coordinates are truncated, so a touch at (20.7, 30.2) reads pixel (20, 30).
            int color = Canvas1.GetPixelColor((int) number(x), (int) number(y));
            Canvas1.PaintColor(color);
            // Storing it in InitialColor makes the next picker open at it and lets the eraser
            // restore it.
            ColorPickerPaint.InitialColor(color);
            addToGlobalVarEnvironment(g$picking, Boolean.FALSE);
            // Erasing is cleared because the paint is no longer the background colour.
            addToGlobalVarEnvironment(g$erasing, Boolean.FALSE);
        } else {
            // The dot is filled, with a radius of half the line width.
            Canvas1.DrawCircle(number(x), number(y), Canvas1.LineWidth() / 2, true);
        }
        return Values.empty;
    }

    public Object Paint_Color$Click() {
        ColorPickerPaint.Show();
        return Values.empty;
    }

    public Object ColorPickerPaint$OnOkClick(Object color) {
        Canvas1.PaintColor((int) number(color));
        // InitialColor keeps the chosen colour for the next opening and for the eraser's restore;
        // clearing erasing makes the next eraser click start erasing.
        ColorPickerPaint.InitialColor((int) number(color));
        addToGlobalVarEnvironment(g$erasing, Boolean.FALSE);
        return Values.empty;
    }

    public Object ColorPickerPaint$OnCenterCircleClick(Object color) {
        ColorPickerPaint$OnOkClick(color);
        // Cancel only closes the dialog; the colour stays applied because the OK handler already
        // ran.
        ColorPickerPaint.Cancel();
        return Values.empty;
    }

    public Object BG_Color$Click() {
        ColorPickerBG.Show();
        return Values.empty;
    }

    public Object ColorPickerBG$OnOkClick(Object color) {
        // Only the background changes; the paint colour and the erasing flag are untouched.
        Canvas1.BackgroundColor((int) number(color));
        ColorPickerBG.InitialColor((int) number(color));
        return Values.empty;
    }

    public Object ColorPickerBG$OnCenterCircleClick(Object color) {
        ColorPickerBG$OnOkClick(color);
        ColorPickerBG.Cancel();
        return Values.empty;
    }

    public Object Gallery_Img$AfterPicking() {
        Canvas1.BackgroundImage(Gallery_Img.Selection());
        return Values.empty;
    }

    public Object Clear$Click() {
        Canvas1.Clear();
        return Values.empty;
    }

    public Object Color_Picker$Click() {
        addToGlobalVarEnvironment(g$picking, Boolean.TRUE);
        Notifier1.ShowAlert("Touch the drawing to take its color");
        return Values.empty;
    }

    public Object Save$Click() {
        Notifier1.ShowTextDialog("Name of the picture", "Save", true);
        return Values.empty;
    }

    public Object Notifier1$AfterTextInput(Object response) throws IOException {
        // A blank or whitespace-only name only shows an alert and writes nothing.
        if (response.toString().trim().isEmpty()) {
            Notifier1.ShowAlert("Please enter a name");
        } else {
            // The name is used untrimmed with ".png" appended, and the path SaveAs returns is
            // shown.
            Notifier1.ShowAlert("Saved to " + Canvas1.SaveAs(response + ".png"));
        }
        return Values.empty;
    }

    /** The two rows of tools show and hide together; the clock hides them again while they show. */
    public Object Floating_Action_Plus$Click() {
        // Row 1's visibility decides for both rows, so they end up in step even if only one had
        // changed.
        boolean show = !HorizontalArrangement1.Visible();
        HorizontalArrangement1.Visible(show);
        HorizontalArrangement2.Visible(show);
        // The timer runs only while the rows show, so Clock1$Timer hides them 5 seconds after they
        // appear.
        Clock1.TimerEnabled(show);
        return Values.empty;
    }

    public Object Clock1$Timer() {
        HorizontalArrangement1.Visible(false);
        HorizontalArrangement2.Visible(false);
        // Disabling the timer makes it fire once per showing; row 3, with + and Eraser, is never
        // hidden.
        Clock1.TimerEnabled(false);
        return Values.empty;
    }

    /** While erasing, the paint is the background colour; after it, the last paint colour. */
    public Object Floating_Action_Eraser$Click() {
        // A missing flag counts as not erasing, so the first click starts erasing.
        boolean erasing = globalVarEnvironment.get(g$erasing) != Boolean.TRUE;
        addToGlobalVarEnvironment(g$erasing, erasing);
        // The background colour is read at click time; switching back uses InitialColor, the last
        // paint colour chosen or picked.
        Canvas1.PaintColor(erasing ? Canvas1.BackgroundColor() : ColorPickerPaint.InitialColor());
        return Values.empty;
    }
}
