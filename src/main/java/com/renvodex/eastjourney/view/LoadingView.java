/*
 * ImageView that spins its drawable around its center. A ValueAnimator sweeps 0 to 360 degrees
 * every second at constant speed and repeats forever, storing each angle and requesting a redraw.
 * onDraw rotates the canvas by that angle before the image is drawn. start, cancel and isRunning
 * control the animator.
 */
package com.renvodex.eastjourney.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class LoadingView extends ImageView {

    private ValueAnimator mAnimation;

    /**
     * Current angle, written on each animation frame and read in onDraw.
     */
    float degrees;

    private void initialize() {
        ValueAnimator rotateAnim = ValueAnimator.ofFloat(0, 360);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.addUpdateListener(new AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                degrees = (Float) animation.getAnimatedValue();
                // postInvalidate requests the redraw that applies the new angle.
                LoadingView.this.postInvalidate();
            }
        });
        this.mAnimation = rotateAnim;
    }

    /**
     * Initialize with parent and attribute set
     * 
     * @param context
     * @param attrs
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Initialize with parent
     * 
     * @param context
     */
    public LoadingView(Context context) {
        super(context);
        initialize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotation is applied before super.onDraw so the image is drawn already turned about the
        // view center.
        canvas.rotate(degrees, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    public void start() {

        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    public void cancel() {

        if (mAnimation != null) {
            // After cancel the angle keeps its last value, so the image stays at that tilt.
            mAnimation.cancel();
        }
    }

    public boolean isRunning() {
        if (mAnimation != null) {
            return mAnimation.isRunning();
        } else {
            return false;
        }
    }
}
