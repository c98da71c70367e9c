/*
 * Thick horizontal bar with rounded ends and no ticks, whose fill animates to progress / max of
 * the view width. setProgress takes the value and the maximum together, clamps them and animates
 * from the current width. The latest animator is kept so onSizeChanged can cancel it and animate
 * to the width for the new size. onDraw paints the track, then the fill.
 */
package com.wallet.app.mywallet.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SaveMoneyHoriztalProgressBar extends View {

    /**
     * 进度条宽度
     */
    private int strokeWidth = dp2px(36);
    private Canvas lastCanvas;

    /**
     * 进度条背景颜色
     */
    private int trackColor = 0xFFC8DFFA;
    /**
     * 当前进度最大值
     */
    private float maxProgress = 10;
    /**
     * 当前进度值
     */
    private float progress = 0;
    /**
     * 动画播放时长
     */
    private long animatorDuration = 600;
    /**
     * 进度条颜色
     */
    private int progressColor = 0xFF0059F1;

    /**
     * 当前进度展示的view的宽度
     */
    private float progressWidth = 0;

    /**
     * 最近一次的宽度动画
     */
    private ValueAnimator sweepAnimator;

    public SaveMoneyHoriztalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 将dp装换为像素
     *
     * @param dp dp值
     * @return 像素值
     */
    private int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (density * dp + (dp >= 0 ? 0.5f : -0.5f));
    }

    /**
     * 画进度
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        Paint paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setStrokeWidth(strokeWidth);
        paint1.setAntiAlias(true);
        paint1.setColor(progressColor);
        paint1.setStrokeCap(Paint.Cap.ROUND);

        // At the clamped minimum the start and end points coincide, since both sit at strokeWidth
        // / 2.
        if (progressWidth >= strokeWidth) {
            canvas.drawLine(strokeWidth / 2, getHeight() / 2, progressWidth - strokeWidth / 2, getHeight() / 2, paint1);
        }
    }

    /**
     * 绘制进度条背景
     *
     * @param canvas
     */
    private void drawTrack(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(strokeWidth / 2, getHeight() / 2, (getWidth()) - strokeWidth / 2, getHeight() / 2, paint);
    }


    private void updateProgressWidth(ValueAnimator animator) {
        // Each frame stores the interpolated width and redraws.
        progressWidth = (float) animator.getAnimatedValue();
        invalidate();
    }

    private void animateWidth(float fromLength, float toLength) {
        sweepAnimator = ValueAnimator.ofFloat(fromLength, toLength);
        sweepAnimator.setDuration(animatorDuration);
        sweepAnimator.setTarget(progressWidth);
        sweepAnimator.addUpdateListener((ValueAnimator animator) -> updateProgressWidth(animator)
        );
        sweepAnimator.start();
    }

    public void setProgress(float progress, float max) {
        // Returns early only when both the value and the maximum are unchanged.
        if (progress == this.progress && max == this.maxProgress) {
            return;
        }
        // The maximum is stored before clamping, so the clamp uses the new value, e.g. progress 12
        // with max 10 becomes 10.
        this.maxProgress = max;
        if (progress < 0) {//lower than 0,set 0;
            progress = 0;
        }
        if (progress > max) {//out range,set max;
            progress = max;
        }
        this.progress = progress;

        float startW = progressWidth;
        // Before layout getWidth() is 0, so the target clamps to strokeWidth; onSizeChanged later
        // animates to the real width, because an animator now exists.
        progressWidth = getWidth() * (progress / max);
        if (progressWidth < strokeWidth) {
            progressWidth = strokeWidth;
        }
        animateWidth(startW, progressWidth);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no animator, setProgress has never run and there is no fill width to redo.
        if (sweepAnimator == null) {
            return;
        }
        // Cancelling first stops the old animation from continuing to write progressWidth
        // alongside the new one.
        sweepAnimator.cancel();
        float target = w * (progress / maxProgress);
        if (target < strokeWidth) {
            target = strokeWidth;
        }
        animateWidth(progressWidth, target);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        lastCanvas = canvas;
        drawTrack(canvas);
        drawProgress(canvas);

    }

    public void setAnimatorDuration(long animatorDuration) {
        if (animatorDuration < 0) {
            throw new IllegalArgumentException("Duration value can not be less than 0");
        }
        this.animatorDuration = animatorDuration;
    }

    /**
     * 设置进度最大值 默认10
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0 ");
        }
        // Nothing is recomputed or redrawn here; setProgress also replaces this value with its own
        // max argument.
        this.maxProgress = maxProgress;
    }

    /**
     * 设置进度条宽度，默认36dp
     *
     * @param strokeWidth 单位dp
     */
    public void setStrokeWidth(int strokeWidth) {
        if (strokeWidth < 0) {
            throw new IllegalArgumentException("strokeWidth value can not be less than 0");
        }
        this.strokeWidth = dp2px(strokeWidth);
    }
}
