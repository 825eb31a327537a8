/*
 * A square crop editor. Pinch, drag and double tap change a single Matrix that places the image
 * under a centred square frame, and clip() cuts out what the frame shows. Gestures go to zoom() or
 * a translation of that matrix, and every change ends in apply(). apply() pushes the image back
 * over any uncovered part of the frame before handing the matrix to the ImageView. fit() sets the
 * matrix again whenever the image, the margin or the view size changes. A FrameView drawn on top
 * shades everything outside the frame.
 */
package com.renvodex.eastjourney.headicon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The crop editor: an image that can be zoomed (pinch, double tap) and moved under a square frame;
 * clip() returns what lies inside the frame. The image always covers the frame.
 */
public class ClipImageLayout extends RelativeLayout {

    /**
     * Zoom is capped at this many times the cover scale from minScale(), so the image can grow to
     * four times the smallest size that still covers the frame.
     */
    private static final float MAX_SCALE = 4f;
    /** Each side's margin of the frame, in dp, by padding type (type 0 is the only one the app uses). */
    private static final int DEFAULT_PADDING_DP = 20;

    /**
     * The ImageView draws the bitmap through matrix, and clip() renders this view to get the crop.
     */
    private final ImageView imageView;
    /**
     * This is the only transform state. fit() replaces it, gestures change it, and apply()
     * corrects it and shows it.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * This stays null until setImageUri(), and until then fit, zoom and apply do nothing.
     */
    private Bitmap bitmap;
    /**
     * The margin in pixels, already converted from dp.
     */
    private int horizontalPadding;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = dp(DEFAULT_PADDING_DP);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The frame view is added after the image, so it draws on top of it and its shading covers
        // the image.
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale change is applied around the pinch's focus point, so the point under
                // the fingers stays where it is.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to move the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This asks for double the current scale around the tapped point. zoom() clamps
                // it, so a tap at the maximum does nothing.
                zoom(2f, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Chooses the frame's margin: type 0 leaves DEFAULT_PADDING_DP at each side, any other type none. */
    public void setPaddingType(int type) {
        horizontalPadding = type == 0 ? dp(DEFAULT_PADDING_DP) : 0;
        // fit() resets both zoom and pan to fit the new frame size.
        fit();
    }

    /** Shows the image of the uri (scaled down when large), fitted to cover the frame. */
    public void setImageUri(Uri uri) {
        bitmap = ImageUtil.resolveScaledBitmap(getContext(), uri, 1024 * 1024);
        imageView.setImageBitmap(bitmap);
        // fit() returns early until the view has a width, so an image set before layout is fitted
        // later by onSizeChanged.
        fit();
    }

    /** What the frame shows now, at screen resolution. */
    public Bitmap clip() {
        RectF frame = frame();
        // This renders only the image view, so the shading and border of the frame view are not in
        // the result. The float frame is truncated to ints for the crop.
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(whole));
        return Bitmap.createBitmap(whole, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scrolling is skipped while a pinch is in progress, so the focus movement of two fingers
        // is not also applied as a drag.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size, so a new size refits the image.
        fit();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The square frame, centred. */
    private RectF frame() {
        // The side is the width less both margins, capped by the height and never below 1.
        // Example: a 1080x1920 view with a 60px margin gives a side of 960, with left 60 and top
        // 480.
        float size = Math.max(1, Math.min(getWidth() - 2 * horizontalPadding, getHeight()));
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        return new RectF(left, top, left + size, top + size);
    }

    private float minScale() {
        RectF frame = frame();
        // The larger ratio makes both sides reach the frame. Example: a 1000x500 bitmap and a 960
        // frame give max(0.96, 1.92) = 1.92, which scales the image to 1920x960.
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float scale = minScale();
        matrix.setScale(scale, scale);
        // This centres the scaled image in the view. apply() then closes any gap that is left.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        apply();
    }

    private void zoom(float factor, float focusX, float focusY) {
        if (bitmap == null) {
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        // MSCALE_X is the current scale, because only uniform scaling and translation are ever
        // applied. The requested scale is clamped between minScale and MAX_SCALE times it.
        float target = Math.max(minScale(), Math.min(MAX_SCALE * minScale(), values[Matrix.MSCALE_X] * factor));
        // The factor is recomputed so the result lands exactly on the clamped target. Example:
        // with min 1.92 and a current scale of 7.68, a doubling becomes a factor of 1.
        factor = target / values[Matrix.MSCALE_X];
        matrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    /** Keeps the image over the whole frame, then shows it. */
    private void apply() {
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // This gives the image's bounds on screen under the current matrix.
        matrix.mapRect(image);
        RectF frame = frame();
        float dx = 0, dy = 0;
        // The image is never smaller than the frame, so at most one side per axis can show a gap.
        // Example: if the image's left edge is at 80 and the frame's is at 60, dx = -20.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    /** Shades what lies outside the frame and draws the frame's border. */
    private class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint border = new Paint();

        FrameView(Context context) {
            super(context);
            // A semi-transparent black.
            shade.setColor(0xAA000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(dp(1));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF frame = frame();
            // Four bands are drawn: above, below, and left and right of the frame between those.
            // They do not overlap, so no area gets the shade twice.
            canvas.drawRect(0, 0, getWidth(), frame.top, shade);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
            // The border is a 1dp stroke, drawn last so it lies over the shading.
            canvas.drawRect(frame, border);
        }
    }
}
