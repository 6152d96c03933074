/*
 * Turns touches into HSV edits and paints them. The constructor works out all geometry once from
 * the given size, so onMeasure, onDraw and onTouchEvent agree on where each part lies. The hsv
 * array is the only mutable state: the ring writes hue, the rectangle writes saturation and
 * brightness, and each edit redraws before calling the listener with the new colour. A release
 * inside the centre disc reports a click and changes nothing.
 */
package cn.brisaria.ColorPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * A hue ring around a circle of the current color, above a rectangle picking saturation (left to
 * right) and brightness (bottom to top).
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onRectColorChanged(int color, float valueX, float valueY);
        void onCircleColorChanged(int color, float valueX, float valueY);
        void onCenterCircleClick(int color);
    }

    private static final float MARGIN = 16f;

    private final int width;
    private final int height;
    private final OnColorChangedListener listener;
    private final float[] hsv = new float[3];
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cx;
    private final float cy;
    private final float outerR;
    private final float innerR;
    private final float centerR;
    private final RectF rect;

    /**
     * Height comes before width in this parameter list. The listener is called without a null
     * check, so one must be given.
     */
    public ColorPickerView(Context context, int height, int width, int initColor,
            OnColorChangedListener listener) {
        super(context);
        this.width = width;
        this.height = height;
        this.listener = listener;
        Color.colorToHSV(initColor, hsv);
        // Geometry comes from the given size, shared by drawing and touch.
        outerR = Math.min(width, height * 0.55f) / 2 - MARGIN;
        // Example with width 200 and height 300: min(200, 165)/2 - 16 gives outerR 66.5, a ring
        // 16.625 wide, innerR 49.875, centerR about 24.94, centre (100, 82.5) and a rectangle
        // spanning x 16..184, y 165..284.
        float ringWidth = outerR / 4;
        innerR = outerR - ringWidth;
        centerR = innerR / 2;
        cx = width / 2f;
        cy = outerR + MARGIN;
        rect = new RectF(MARGIN, cy + outerR + MARGIN, width - MARGIN, height - MARGIN);
        int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
                Color.MAGENTA, Color.RED};
        // Red at both ends closes the sweep, so 0 and 360 degrees meet on the same red.
        ringPaint.setShader(new SweepGradient(cx, cy, hues, null));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(cx, cy, (outerR + innerR) / 2, ringPaint);
        paint.setShader(null);
        paint.setColor(getColor());
        canvas.drawCircle(cx, cy, centerR, paint);
        // The rectangle takes two passes: white to full-saturation hue across, then transparent to
        // black downward over it, matching the touch mapping.
        int pureHue = Color.HSVToColor(new float[] {hsv[0], 1f, 1f});
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0,
                Color.WHITE, pureHue, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, paint);
        paint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float dx = x - cx;
        float dy = y - cy;
        float d = (float) Math.hypot(dx, dy);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (d >= innerR && d <= outerR) {
                // SweepGradient runs clockwise from 3 o'clock; screen y points down.
                float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
                // atan2 gives -180..180, so a touch straight above the centre gives -90 and is
                // stored as 270.
                hsv[0] = hue < 0 ? hue + 360 : hue;
                invalidate();
                listener.onCircleColorChanged(getColor(), x, y);
            } else if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                hsv[1] = (x - rect.left) / rect.width();
                // Brightness is inverted so the top edge gives 1; the top-right corner gives
                // saturation and brightness 1, the pure hue.
                hsv[2] = 1 - (y - rect.top) / rect.height();
                invalidate();
                listener.onRectColorChanged(getColor(), x, y);
            }
        } else if (action == MotionEvent.ACTION_UP && d <= centerR) {
            listener.onCenterCircleClick(getColor());
        }
        return true;
    }
}
