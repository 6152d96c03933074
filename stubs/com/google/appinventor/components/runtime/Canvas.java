package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the App Inventor runtime: a drawing surface over a background colour and image.
 * A tap raises Touched and each move of a drag raises Dragged.
 */
public class Canvas extends View implements Component {
    private final Form form;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor = Color.WHITE;
    private Bitmap backgroundImage;
    /** The drawing, transparent where nothing is drawn. */
    private Bitmap drawing;
    private float startX, startY, prevX, prevY;
    private boolean dragged;

    public Canvas(ComponentContainer container) {
        super(container.$form());
        form = container.$form();
        // The canvas fills the height that the other components leave.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        paint.setStrokeCap(Paint.Cap.ROUND);
        container.$add(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Bitmap old = drawing;
        drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (old != null) {
            new android.graphics.Canvas(drawing).drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (backgroundImage != null) {
            canvas.drawBitmap(backgroundImage, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        canvas.drawBitmap(drawing, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = prevX = x;
                startY = prevY = y;
                dragged = false;
                break;
            // Here any move counts as a drag, and TouchDown, TouchUp and Flung are never raised.
            // App Inventor's Canvas ignores moves within a small tap threshold and raises those
            // events.
            case MotionEvent.ACTION_MOVE:
                dragged = true;
                EventDispatcher.dispatchEvent(this, "Dragged", startX, startY, prevX, prevY, x, y, false);
                prevX = x;
                prevY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    EventDispatcher.dispatchEvent(this, "Touched", x, y, false);
                }
        }
        return true;
    }

    public int BackgroundColor() {
        return backgroundColor;
    }

    public void BackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    /** A file path, or a file: or content: URI; it is stretched over the canvas. */
    public void BackgroundImage(String path) {
        try {
            backgroundImage = BitmapFactory.decodeStream(path.contains(":")
                    ? form.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path));
        } catch (IOException e) {
            throw new IllegalArgumentException("no image at " + path, e);
        }
        invalidate();
    }

    public int PaintColor() {
        return paint.getColor();
    }

    public void PaintColor(int color) {
        paint.setColor(color);
    }

    public float LineWidth() {
        return paint.getStrokeWidth();
    }

    public void LineWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void DrawLine(float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        new android.graphics.Canvas(drawing).drawLine(x1, y1, x2, y2, paint);
        invalidate();
    }

    public void DrawCircle(float centerX, float centerY, float radius, boolean fill) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        new android.graphics.Canvas(drawing).drawCircle(centerX, centerY, radius, paint);
        invalidate();
    }

    /** Wipes the drawing; the background colour and image stay. */
    public void Clear() {
        drawing.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** The canvas as it shows: background colour, background image and drawing. */
    private Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        onDraw(new android.graphics.Canvas(picture));
        return picture;
    }

    /** Writes what shows as a PNG into the app's files and returns its path. */
    public String SaveAs(String fileName) throws IOException {
        // Here the picture is always written as PNG into the app's files, whatever the name's
        // extension. App Inventor's Canvas picks JPEG or PNG from the extension and saves to
        // external storage.
        File file = new File(form.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    public int GetPixelColor(int x, int y) {
        return picture().getPixel(x, y);
    }
}
