package com.wallet.app.mywallet.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信用分仪表盘: a half ring from left to right split into five score bands (0-1000, 200 each), the
 * bands up to the score coloured with a red-to-green gradient and the rest grey, and a dot at the
 * score's position. A new score moves the dot from the old one.
 */
public class CreditScoreProgressBar extends View {

    private static final float START_ANGLE = 180f;
    private static final float SWEEP_ANGLE = 180f;
    private static final int BAND_COUNT = 5;
    private static final float BAND_GAP = 2f;

    private float maxProgress = 1000;
    private float shownProgress = 0;
    private final float ringWidth = dp2px(12);
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint greyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;

    public CreditScoreProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setStyle(Paint.Style.STROKE);
        bandPaint.setStrokeWidth(ringWidth);
        greyPaint.setStyle(Paint.Style.STROKE);
        greyPaint.setStrokeWidth(ringWidth);
        greyPaint.setColor(0xFFE6E6E6);
        dotPaint.setColor(Color.WHITE);
        dotRingPaint.setStyle(Paint.Style.STROKE);
        dotRingPaint.setStrokeWidth(dp2px(3));
        dotRingPaint.setColor(0xFF1677FE);
    }

    private int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (density * dp + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp2px(260), widthMeasureSpec);
        int height = resolveSize(width / 2 + (int) ringWidth + dp2px(8), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringWidth / 2f + dp2px(8);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float radius = Math.min(width / 2f, getHeight() - getPaddingTop() - getPaddingBottom()) - inset;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + inset + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The gradient runs clockwise from the left end (red) over the top to the right end (green).
        SweepGradient gradient = new SweepGradient(cx, cy,
                new int[]{0xFF4CAF50, 0xFFF44336, 0xFFFF9800, 0xFFFFC107, 0xFF8BC34A, 0xFF4CAF50},
                new float[]{0f, 0.5f, 0.625f, 0.75f, 0.875f, 1f});
        bandPaint.setShader(gradient);

        float bandSweep = SWEEP_ANGLE / BAND_COUNT;
        float scoreAngle = SWEEP_ANGLE * shownProgress / maxProgress;
        for (int i = 0; i < BAND_COUNT; i++) {
            float start = START_ANGLE + i * bandSweep + BAND_GAP / 2f;
            float sweep = bandSweep - BAND_GAP;
            canvas.drawArc(oval, start, sweep, false, greyPaint);
            float filled = Math.min(sweep, scoreAngle - i * bandSweep - BAND_GAP / 2f);
            if (filled > 0) {
                canvas.drawArc(oval, start, filled, false, bandPaint);
            }
        }

        double angle = Math.toRadians(START_ANGLE + scoreAngle);
        float dotX = cx + radius * (float) Math.cos(angle);
        float dotY = cy + radius * (float) Math.sin(angle);
        float dotRadius = ringWidth / 2f + dp2px(2);
        canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
        canvas.drawCircle(dotX, dotY, dotRadius, dotRingPaint);
    }

    /**
     * 设置进度值（信用分，0-1000），超出范围的值取边界
     */
    public void setProgress(float progress) {
        progress = Math.max(0, Math.min(maxProgress, progress));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shownProgress, progress);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
