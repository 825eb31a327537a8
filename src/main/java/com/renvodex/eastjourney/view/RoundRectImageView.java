/*
 * On each draw, clips the canvas to a rounded rectangle over the area inside the padding, lets
 * ImageView draw through it, then restores the canvas.
 */
package com.renvodex.eastjourney.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image with rounded corners (game icons).
 */
public class RoundRectImageView extends ImageView {

    /** Corner radius in dp. */
    private static final float RADIUS_DP = 8f;

    /**
     * Path and rectangle are reused across draws, so onDraw allocates none.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The dp radius becomes pixels here: at density 3 the corners get a radius of 24 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
