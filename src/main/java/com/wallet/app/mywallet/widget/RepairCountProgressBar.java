/*
 * Horizontal progress bar with three fixed marks at scores 200, 500 and 800 of maxProgress, each
 * labelled with its score and a count line, and a fill whose length animates to progress /
 * maxProgress of the width. setProgress only stores the value and invalidates. onDraw then records
 * the width, and drawProgress compares the new length with the last target, starting an animation
 * when they differ. The animation frames invalidate again, and because the target is unchanged
 * they redraw without starting another animation.
 */
package com.wallet.app.mywallet.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RepairCountProgressBar extends View {
    /**
     * 进度条宽度
     */
    private int padding = dp2px(10);
    /**
     * 进度条背景颜色
     */
    private int arcColor = 0x1A1677FE;
    /**
     * 当前进度最大值
     */
    private float maxProgress = 1000;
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
     * 控件真实宽度
     */
    private float viewWidth = 0;
    /**
     * 进度条长度
     */
    private float progressLength = 0;
    /**
     * 进度条动画目标长度
     */
    private float targetLength = 0;

    public RepairCountProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 将dp转化为像素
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
     * @param rectF  未使用的矩形边界
     */
    private void drawProgress(Canvas canvas, RectF rectF) {
        Paint paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL_AND_STROKE);
        paint1.setStrokeWidth(padding);
        paint1.setAntiAlias(true);
        paint1.setColor(progressColor);
        paint1.setStrokeCap(Paint.Cap.ROUND);
        float length = getLength();
        if (length != targetLength) {
            // Records the new target and animates from whatever length is drawn now. On the first
            // draw with progress 0 the length clamps up to padding, so the bar animates from 0 to
            // padding.
            animateLength(progressLength, targetLength = length);
        }
        // Uses >=, so at the minimum length a zero-length line is still drawn, its start and end
        // both at padding / 2.
        if (progressLength >= padding) {
            // The bar is centred padding pixels from the top, which leaves the labels room below
            // it.
            canvas.drawLine(padding / 2, padding, progressLength - padding / 2, padding, paint1);
        }
    }

    /**
     * 绘制进度条背景
     *
     * @param canvas 画布
     */
    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(padding);
        paint.setAntiAlias(true);
        paint.setColor(arcColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(padding / 2, padding, getWidth() - padding / 2, padding, paint);
    }

    /**
     * 画刻度线,和刻度下方的字
     *
     * @param canvas 画布
     */
    private void drawLabels(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setColor(tickColor);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        //绘制数字
        Paint raPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        raPaint.setColor(Color.parseColor("#FF828282"));
        raPaint.setTextSize(dp2px(14));

        Paint raPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        raPaint1.setColor(Color.parseColor("#FF999999"));
        raPaint1.setTextSize(dp2px(10));

        Paint raPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        raPaint2.setColor(Color.parseColor("#FFff6600"));
        raPaint2.setTextSize(dp2px(10));

        float startX = 0;
        canvas.drawText("0", startX, padding + dp2px(24), raPaint);

        //第一个刻度位置:0-200
        startX = startX + getWidth() / maxProgress * 200;
        canvas.drawLine(startX, padding + dp2px(5), startX, padding + dp2px(8), paint);
        // Score labels start 16 dp left of their mark, 24 dp below the bar centre.
        canvas.drawText("200分", startX - dp2px(16), padding + dp2px(24), raPaint);
        //补卡 次
        canvas.drawText("补卡   次", startX - dp2px(16), padding + dp2px(36), raPaint1);
        // The count is drawn with the third paint, 3 dp right of the mark, on the same line as its
        // caption.
        canvas.drawText(" 3", startX + dp2px(3), padding + dp2px(36), raPaint2);

        //第二个刻度位置:200-500
        startX = startX + getWidth() / maxProgress * 300;
        canvas.drawLine(startX, padding + dp2px(5), startX, padding + dp2px(8), paint);
        canvas.drawText("500分", startX - dp2px(16), padding + dp2px(24), raPaint);
        //补卡 次
        canvas.drawText("补卡   次", startX - dp2px(16), padding + dp2px(36), raPaint1);
        canvas.drawText(" 5", startX + dp2px(3), padding + dp2px(36), raPaint2);

        //第三个刻度位置:500-800
        startX = startX + getWidth() / maxProgress * 300;
        canvas.drawLine(startX, padding + dp2px(5), startX, padding + dp2px(8), paint);
        canvas.drawText("800分", startX - dp2px(16), padding + dp2px(24), raPaint);
        //补卡 次
        canvas.drawText("补卡    次", startX - dp2px(16), padding + dp2px(36), raPaint1);
        canvas.drawText("10", startX + dp2px(3), padding + dp2px(36), raPaint2);
    }

    private void updateAnimatedLength(ValueAnimator animator) {
        // Each frame stores the interpolated length and triggers onDraw.
        progressLength = (float) animator.getAnimatedValue();
        invalidate();
    }

    /**
     * 设置动画
     *
     * @param fromLength 开始长度
     * @param toLength   最终长度
     */
    private void animateLength(float fromLength, float toLength) {
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(fromLength, toLength);
        sweepAnimator.setDuration(animatorDuration);
        sweepAnimator.setTarget(progressLength);
        sweepAnimator.addUpdateListener((ValueAnimator animator) -> updateAnimatedLength(animator)
        );
        sweepAnimator.start();
    }

    /**
     * 返回根据当前步数获取当前百分占View的长度，用于等比设置进度条长度
     *
     * @return float
     */
    private float getLength() {
        // For example, viewWidth 1000 with progress 250 of 1000 gives 250 px. Progress 0 gives 0,
        // which is raised to padding.
        float currentProportion = progress / maxProgress;
        float length = viewWidth * currentProportion;
        if (length < padding) {
            length = padding;
        }
        return length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        int radios;
        RectF oval = new RectF();
        radios = center;
        oval.left = padding;
        oval.top = padding;
        oval.right = radios * 2 - padding;
        oval.bottom = radios * 2 - padding;
        // Must run before drawProgress, which reads it through getLength.
        viewWidth = getWidth();
        drawBackground(canvas);
        drawLabels(canvas);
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
        this.arcColor = arcColor;
    }

    /**
     * 设置进度最大值 默认1000
     *
     * @param maxProgress 最大进度
     */
    public void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0 ");
        }
        // No redraw is requested; the new maximum applies on the next draw.
        this.maxProgress = maxProgress;
    }

    /**
     * 设置进度值
     *
     * @param progress 步数
     */
    public void setProgress(float progress) {
        // An unchanged value returns at once, without a redraw.
        if (progress == this.progress) {
            return;
        }
        if (progress < 0) {//lower than 0,set 0;
            progress = 0;
        }
        if (progress > maxProgress) {//out range,set max;
            progress = maxProgress;
        }
        this.progress = progress;
        // Only requests a redraw; the length animation is started from onDraw.
        invalidate();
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
        // Because padding is also the bar's vertical centre, a new thickness moves the bar and the
        // labels down or up as well.
        this.padding = dp2px(strokeWidth);
    }
}
