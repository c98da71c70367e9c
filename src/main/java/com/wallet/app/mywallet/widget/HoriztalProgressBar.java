/*
 * Horizontal bar with rounded ends, evenly spaced tick marks just below its centre line, and a
 * fill whose length animates to progress / maxProgress of the view width. setProgress clamps the
 * value, computes the new fill width and animates from the old one. Before layout it only stores
 * the value, and onSizeChanged computes the width later. onDraw paints the track, then the ticks,
 * then the fill, so the fill covers the track.
 */
package com.wallet.app.mywallet.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HoriztalProgressBar extends View {

    /**
     * 进度条宽度
     */
    private int strokeWidth = dp2px(10);
    /**
     * 至少显示圆角宽度
     */
    private int minProgressWidth = dp2px(8);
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
     * 刻度颜色
     */
    private int tickColor = 0xFFCCCCCC;
    /**
     * 控件真实 宽
     */
    private int viewWidth = 0;
    /**
     * 每一步的值
     */
    private int tickInterval = 1;
    /**
     * 当前进度展示的view的宽度
     */
    private float progressWidth = minProgressWidth;

    public HoriztalProgressBar(Context context, AttributeSet attrs) {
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
        // Rounds half away from zero, e.g. density 2.75 and 10 dp give 27.5 + 0.5, which truncates
        // to 28 px.
        return (int) (density * dp + (dp >= 0 ? 0.5f : -0.5f));
    }

    private void drawProgress(Canvas canvas, RectF rectF) {
        Paint paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setStrokeWidth(strokeWidth);
        paint1.setAntiAlias(true);
        paint1.setColor(progressColor);
        paint1.setStrokeCap(Paint.Cap.ROUND);
        // The fill is drawn only when strictly wider than the stroke, so at the clamped minimum
        // nothing shows. Round caps add strokeWidth / 2 at each end, so the painted length equals
        // progressWidth, e.g. stroke 28 and width 180 draw from 14 to 166 and cover 0 to 180.
        if (progressWidth > strokeWidth) {
            canvas.drawLine(strokeWidth / 2, getHeight() / 2, progressWidth - strokeWidth / 2, getHeight() / 2, paint1);
        }
    }

    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        viewWidth = getWidth();
        // The track uses the same cap inset, so its ends touch both view edges.
        canvas.drawLine(strokeWidth / 2, getHeight() / 2, getWidth() - strokeWidth / 2, getHeight() / 2, paint);
    }

    private void drawTicks(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(tickColor);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        float x = 0;
        // With width 600, maxProgress 10 and interval 1, the loop runs 9 times and places ticks at
        // 60, 120, and so on up to 540; no tick is drawn at either end.
        for (int i = 0; i < maxProgress / tickInterval - 1; i++) {
            x = x + getWidth() / (maxProgress / tickInterval);
            // Ticks run from 5 dp to 8 dp below centre; with the default 10 dp stroke they start
            // at the bar's lower edge.
            canvas.drawLine(x, getHeight() / 2 + dp2px(5), x, getHeight() / 2 + dp2px(8), paint);
        }
    }

    private void animateProgressWidth(float fromLength, float toLength) {
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(fromLength, toLength);
        sweepAnimator.setDuration(animatorDuration);
        sweepAnimator.setTarget(progressWidth);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the interpolated width and redraws, so onDraw shows the
                // animation without knowing about it.
                progressWidth = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        sweepAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the fill for the new width, which also applies a progress set before layout.
        progressWidth = w * (progress / maxProgress);
        if (progressWidth < strokeWidth) {
            progressWidth = strokeWidth;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        int radios;
        RectF oval = new RectF();
        radios = center;
        oval.left = strokeWidth;
        oval.top = strokeWidth;
        oval.right = radios * 2 - strokeWidth;
        oval.bottom = radios * 2 - strokeWidth;
        // Order matters: later draws paint over earlier ones.
        drawBackground(canvas);
        drawTicks(canvas);
        drawProgress(canvas, oval);
    }

    public void setAnimatorDuration(long animatorDuration) {
        if (animatorDuration < 0) {
            throw new IllegalArgumentException("Duration value can not be less than 0");
        }
        this.animatorDuration = animatorDuration;
    }

    public void setArcBgColor(int arcColor) {
        if (arcColor == 0) {
            throw new IllegalArgumentException("Color can no be 0");
        }
        this.trackColor = arcColor;
    }

    public void setMarke(int tickInterval) {
        if (tickInterval < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0 ");
        }
        this.tickInterval = tickInterval;
    }

    /**
     * 设置进度最大值，默认为10
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0 ");
        }
        // The current fill is not recomputed; the new maximum applies on the next setProgress or
        // size change.
        this.maxProgress = maxProgress;
    }

    /**
     * 设置进度值
     *
     * @param progress 步数
     */
    public void setProgress(float progress) {
        // An unchanged value returns before clamping, so repeated calls do not restart the
        // animation.
        if (progress == this.progress) {
            return;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        this.progress = progress;
        // Before layout the width is 0, so only the value is kept.
        if (getWidth() == 0) {
            return;
        }

        float beforeProgressWidth = progressWidth;
        // Width 600 px at progress 3 of 10 gives 180 px. Before layout the width is computed in
        // onSizeChanged instead.
        progressWidth = getWidth() * (progress / maxProgress);
        if (progressWidth < strokeWidth) {
            progressWidth = strokeWidth;
        }
        // Animates from the width shown before this call to the new target.
        animateProgressWidth(beforeProgressWidth, progressWidth);
    }

    /**
     * 设置进度条颜色
     *
     * @param progressColor 进度条颜色
     */
    public void setProgressColor(int progressColor) {
        if (progressColor == 0) {
            throw new IllegalArgumentException("Color can no be 0");
        }
        this.progressColor = progressColor;
    }

    /**
     * 设置进度条宽度，默认10dp
     *
     * @param strokeWidth 单位dp
     */
    public void setStrokeWidth(int strokeWidth) {
        if (strokeWidth < 0) {
            throw new IllegalArgumentException("strokeWidth value can not be less than 0");
        }
        // Input is in dp and stored in pixels; the new thickness applies on the next redraw.
        this.strokeWidth = dp2px(strokeWidth);
    }
}
