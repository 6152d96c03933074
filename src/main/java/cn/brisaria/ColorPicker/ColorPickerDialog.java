/*
 * Wraps a ColorPickerView in a modal Android alert dialog and exposes it as a non-visible App
 * Inventor component. Show builds a fresh view sized from the display and wires the view's three
 * callbacks and the dialog's two buttons to the component's events. Title and InitialColor are
 * read only when Show runs, so they must be set before it to take effect. Cancel raises
 * OnCancelClick itself and then closes the dialog, and needs Show to have run first because it
 * uses the view and dialog that Show stores.
 */
package cn.brisaria.ColorPicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

@DesignerComponent(version = 1, description = "",
        category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAwZJREFUeNqkk09oFFccx79v/mYmu7MxbpJtks1moyQHJaBS8KAHKQHRgoKIEBALwZNXDwqiXoR6LRREiajtwUtLqNhLEQ9KoRUaa6tgVBI2mt3ZxuzO7vx7s/Pm9W0WVzz74DuHH9/fh9/7zu8Rzjk+5yjtz/z8fLdw2LpuMTe4zL3gK+7RnaS2C4RY/8q874FM+i//sn2s8cE7NzfXAYRhuFk4mr95iDq1G+n81LCZHYNmZUGiGUQVd9p/VZp2/1g5caheO/3zTuPXTyYIggDHp388BVm51V/YCxMSkndPwZ4FkP4rQzFG0ZfbDfVAcdj9c+3+kcfSN3f3vL/d7iXtDJZ/3z1InfXlkW37TL25CjRCEDYs1AdpYwqoEfBVVdhHQXMFVO4t+T2pbHF44XB1cwKPhZf685OmSmwkagg5OwmCcZC4H9BHhQiIL4G/UKC/T2AVJ03ndf2SaD3TyYBHM1pKRQs2ZC0PSR6HRIoCIDJQBCRRwdMqiCkgKwp6MzrWm8HMxwyEm6RSiNgGVGVAALKQJNHMtgIsI65gAbLecXuAaqmI6fpIF+BzLfKJonC1B7rSg0RIkTXIkgrt5Q5wl4O3EiQsAeNMJCemTjTSBTRjo1KLlAloIrQE0JL2cknw4xTWCj4Ggh5YImyFcci9Io8kRF1rlbuAjdB8WKq3JjK5cTgxE4YEsai7LRmO38I7aEgLQK/QYIGgaddR1enDLmDx7/BqTXJnx4yi4Ru9qFIOyhg8GsNvUhBPgckUjA8IqNfAWuNtUIr+ujqLA2JOca6df/LmbVW+8LzkorJhImQ5vPIkPHUonjkhVloRYpFn2azjn2YZJal64bvFs2+6i5TL5WDbtnHs+9lZPvDFFXNwakhOT4ArI4iDFGKbIV52ES5VbM0uX1z46eQPQ0NDQaVS6QAymczmXjcaDb1w8Mv8yLGvz3l8y37aSk8yakD19SWjwR9Vf7vz7eriwqplWbTtdxynA9B1vfsaoyhq/56UULuofSgLtZtcTdO6759Siv8FGADYrFZYy22BfgAAAABJRU5ErkJggg==")
@SimpleObject(external = true)
public class ColorPickerDialog  extends AndroidNonvisibleComponent {

    public ColorPickerDialog(ComponentContainer container) {
        super(container.$form());
    }

    /**
     * Used as the dialog title; an empty string makes Show skip setTitle, so the dialog has no
     * title text.
     */
    String title = "ColorPicker";
    /**
     * Replaced on every Show call; the button handlers and Cancel read the color from whichever
     * view was built last.
     */
    ColorPickerView colorPickerView = null;
    /**
     * Passed to each new view but never updated from the user's choice, so every Show starts from
     * this same color until the property is set again.
     */
    int initColor = 0;
    AlertDialog alertDialog = null;

    @SimpleEvent(description = "")
    public void OnRectColorChanged(int color,float valueX,float valueY) {
        // Re-raises the view's rectangle callback as a block event, passing its three values
        // unchanged.
        EventDispatcher.dispatchEvent(this, "OnRectColorChanged",color,valueX,valueY);
    }

    @SimpleEvent(description = "")
    public void OnCircleColorChanged(int color,float valueX,float valueY) {
        EventDispatcher.dispatchEvent(this, "OnCircleColorChanged",color,valueX,valueY);
    }

    @SimpleEvent(description = "")
    public void OnCenterCircleClick(int color) {
        EventDispatcher.dispatchEvent(this, "OnCenterCircleClick",color);
    }

    @SimpleEvent(description = "")
    public void OnOkClick(int color) {
        EventDispatcher.dispatchEvent(this, "OnOkClick",color);
    }

    @SimpleEvent(description = "")
    public void OnCancelClick(int color) {
        EventDispatcher.dispatchEvent(this, "OnCancelClick",color);
    }

    @SimpleFunction(description = "")
    public void Show(){
        // Dialog content is sized from the current display: a 1080x1920 screen gives width
        // (int)(1080*0.7)=756 and height (int)(1920*0.5)=960.
        WindowManager manager = form.getWindow().getWindowManager();
        int height = (int)(manager.getDefaultDisplay().getHeight() * 0.5f);
        int width = (int)(manager.getDefaultDisplay().getWidth() * 0.7f);
        // Height is passed before width to match this constructor's parameter order; each listener
        // method only re-raises the matching component event.
        colorPickerView = new ColorPickerView(form,height,width,initColor,new ColorPickerView.OnColorChangedListener(){
            @Override
            public void onRectColorChanged(int color, float valueX,float valueY){
	            OnRectColorChanged(color, valueX,valueY);
            }
            @Override
            public void onCircleColorChanged(int color, float valueX,float valueY){
	            OnCircleColorChanged(color, valueX,valueY);
            }
            @Override
            public void onCenterCircleClick(int color){
	            OnCenterCircleClick(color);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(form);
        builder.setView(colorPickerView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
	            // The color is read at click time, so the event carries whatever the view holds
	            // when OK is pressed, not initColor.
	            OnOkClick(colorPickerView.getColor());
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                OnCancelClick(colorPickerView.getColor());
            }
        });
        // Back presses and outside taps cannot close the dialog, so it ends only through OK,
        // Cancel or the Cancel function, each of which raises an event.
        builder.setCancelable(false);
        if(!title.equals("")){
            builder.setTitle(title);
        }
        alertDialog = builder.create();
        alertDialog.show();
    }

    @SimpleFunction(description = "")
    public void Cancel(){
        // Raised here because AlertDialog.cancel() does not run the negative button's click
        // listener; without this call a programmatic cancel would fire no OnCancelClick.
        OnCancelClick(colorPickerView.getColor());
        alertDialog.cancel();
    }

    @SimpleProperty()
    public String Title() {
        return title;
    }

    @DesignerProperty(defaultValue = "ColorPicker", editorType = "string")
    @SimpleProperty()
    public void Title(String _title) {
        title = _title;
    }

    @SimpleProperty()
    public int InitialColor() {
        return initColor;
    }

    @DesignerProperty(defaultValue = "&H00000000", editorType = "color")
    @SimpleProperty()
    public void InitialColor(int _initColor) {
        // Takes effect only on the next Show; an open dialog keeps its current color.
        initColor = _initColor;
    }

}
