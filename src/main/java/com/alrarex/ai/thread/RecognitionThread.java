/*
 * Thread that runs the Runnable handed over by RecognitionThreadFactory and carries a timestamp
 * and an AlbumRecognition set through its setters. run calls the stored target and does nothing
 * when it is null.
 */
package com.alrarex.ai.thread;

import com.alrarex.normandyai.AlbumRecognition;

public final class RecognitionThread extends Thread {
    private long timestamp;
    private AlbumRecognition albumRecognition;
    private Runnable target;

    public RecognitionThread(Runnable runnable) {
        this.target = runnable;
    }

    public final AlbumRecognition getAlbumRecognition() {
        return albumRecognition;
    }

    public final void setTimestamp(long l) {
        this.timestamp = l;
    }

    public final void setAlbumRecognition(AlbumRecognition albumRecognition) {
        this.albumRecognition = albumRecognition;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public void run() {
        if (target != null) {
            target.run();
        }
    }
}
