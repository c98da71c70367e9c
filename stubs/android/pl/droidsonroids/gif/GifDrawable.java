// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable 1.2.25). The served library
// decodes GIFs in its native library (loaded through ReLinker), which cannot load under Robolectric
// (NoClassDefFoundError). This drawable does the same work in Java: Glide's pure-Java decoder
// (com.bumptech.glide.gifdecoder.StandardGifDecoder) decodes the frames, and a main-thread Handler
// plays them with each frame's own delay. Like the library, it starts playing when created, plays
// the GIF's own number of loops unless setLoopCount changes it (0 = forever), tells its
// AnimationListeners at the end of each loop, and stops on the last frame after the last loop.
// Only the members the app calls are here.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {

    private final StandardGifDecoder decoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Runnable frameEnded = this::onFrameEnded;
    private Bitmap frame;
    /** loops to play, 0 = forever */
    private int loopCount;
    /** loops played to the end since the last reset */
    private int loopsDone;
    private boolean running;
    /** moves on at each stop and rewind, so that a frame end from before them is dropped */
    private int epoch;

    /** Decodes the GIF of a drawable/raw resource and starts playing it. */
    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            data = readAll(in);
        }
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() != GifDecoder.STATUS_OK || header.getNumFrames() <= 0) {
            throw new IOException("resource " + id + " is not a GIF");
        }
        decoder = new StandardGifDecoder(new ArrayBitmapProvider(), header, ByteBuffer.wrap(data));
        int netscape = decoder.getNetscapeLoopCount();
        loopCount = netscape == GifHeader.NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST ? 1 : netscape;
        rewind();
        start();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Shows the first frame. */
    private void rewind() {
        epoch++;
        decoder.resetFrameIndex();
        showNextFrame();
    }

    private void showNextFrame() {
        decoder.advance();
        Bitmap next = decoder.getNextFrame();
        if (next != null) {
            frame = next;
        }
        invalidateSelf();
    }

    /** The shown frame's delay has passed: show the next one, or end the loop. */
    private void onFrameEnded() {
        if (!running) {
            return;
        }
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loopsDone++;
            boolean last = loopCount != 0 && loopsDone >= loopCount;
            if (last) {
                running = false;
            }
            int before = epoch;
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(loopsDone - 1);
            }
            if (last || before != epoch) {
                // done, or a listener stopped, reset or moved the animation
                return;
            }
        }
        showNextFrame();
        handler.postDelayed(frameEnded, decoder.getNextDelay());
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        if (loopCount != 0 && loopsDone >= loopCount) {
            // the last loop has been played: play them again from the start
            loopsDone = 0;
            rewind();
        }
        running = true;
        handler.postDelayed(frameEnded, decoder.getNextDelay());
    }

    @Override
    public void stop() {
        epoch++;
        running = false;
        handler.removeCallbacks(frameEnded);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Plays the animation again from its first frame, with its loops counted from 0. */
    public void reset() {
        stop();
        loopsDone = 0;
        rewind();
        start();
    }

    /** Sets how many loops to play; 0 = forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Shows the frame at this time (ms) from the start of a loop; a running animation goes on from there. */
    public void seekTo(int position) {
        boolean wasRunning = running;
        stop();
        decoder.resetFrameIndex();
        decoder.advance();
        int elapsed = 0;
        while (decoder.getCurrentFrameIndex() < decoder.getFrameCount() - 1
                && elapsed + decoder.getNextDelay() <= position) {
            elapsed += decoder.getNextDelay();
            decoder.getNextFrame();
            decoder.advance();
        }
        Bitmap shown = decoder.getNextFrame();
        if (shown != null) {
            frame = shown;
        }
        invalidateSelf();
        if (wasRunning) {
            start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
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

    /** Plain allocations for the decoder's frames and buffers. */
    private static class ArrayBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
