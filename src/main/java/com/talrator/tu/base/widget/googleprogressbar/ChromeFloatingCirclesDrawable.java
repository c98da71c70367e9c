package com.talrator.tu.base.widget.googleprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Indeterminate spinner: four circles in the given colours turn around the centre while they
 * float in and out. Animatable, so a ProgressBar starts and stops it with its visibility.
 */
public class ChromeFloatingCirclesDrawable extends Drawable implements Animatable, Runnable {

    private static final long FRAME_DELAY = 16;
    private static final long TURN_MILLIS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors;
    private boolean running;
    private long startTime;
    private int alpha = 255;

    private ChromeFloatingCirclesDrawable(int[] colors) {
        this.colors = colors;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty() || colors.length == 0) {
            return;
        }
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float size = Math.min(b.width(), b.height());
        float radius = size / 8f;
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        float phase = (elapsed % TURN_MILLIS) / (float) TURN_MILLIS;
        // The circles move between the centre and the edge once per turn.
        float orbit = (size / 2f - radius) * (0.5f + 0.5f * (float) Math.abs(Math.sin(Math.PI * phase)));
        double base = 2 * Math.PI * phase;
        for (int i = 0; i < colors.length; i++) {
            double angle = base + 2 * Math.PI * i / colors.length;
            paint.setColor(colors[i]);
            paint.setAlpha(Color.alpha(colors[i]) * alpha / 255);
            canvas.drawCircle(cx + (float) (orbit * Math.cos(angle)), cy + (float) (orbit * Math.sin(angle)), radius, paint);
        }
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        unscheduleSelf(this);
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (!visible) {
            stop();
        }
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int[] colors;

        public Builder(Context context) {
        }

        public Builder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public ChromeFloatingCirclesDrawable build() {
            return new ChromeFloatingCirclesDrawable(colors != null ? colors : new int[0]);
        }
    }
}
