/*
 * Builds a circular clip path on each draw, centred in the area inside the padding, and lets
 * ImageView draw through it.
 */
package com.renvodex.eastjourney.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image inside the largest circle its padded bounds hold (avatars).
 */
public class CircleImageView extends ImageView {

    /**
     * Reset and reused on every draw, so onDraw allocates no Path.
     */
    private final Path mClipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - getPaddingBottom() - top;
        mClipPath.reset();
        // The radius is half the shorter side: a 200×120 padded area gets a circle of radius 60,
        // centred at (100, 60) plus the padding offset.
        mClipPath.addCircle(left + width / 2, top + height / 2, Math.min(width, height) / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
