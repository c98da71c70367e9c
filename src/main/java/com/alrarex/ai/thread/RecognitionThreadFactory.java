/*
 * Creates a RecognitionThread wrapping each Runnable given to this ThreadFactory.
 */
package com.alrarex.ai.thread;

import java.util.concurrent.ThreadFactory;

public final class RecognitionThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new RecognitionThread(r);
    }
}
