/*
 * Runs a repeating check on a dedicated background looper and ends the app's own process once a
 * debugger or tracer is seen. start creates a HandlerThread and posts a GuardRunnable to it. That
 * runnable calls isBeingDebugged, then either calls killProcess or reposts itself after
 * CHECK_INTERVAL_MS. isBeingDebugged combines the platform Debug flags with the TracerPid field of
 * the process status file and of each thread's status file under /proc/self/task. The only shared
 * state is the started flag.
 */
package com.wallet.app.mywallet.security;

import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class DebugGuard {

    /**
     * Delay after each clean pass before the next one, so checks run about every 1.5 s plus the
     * time a check takes.
     */
    private static final long CHECK_INTERVAL_MS = 1500L;
    /**
     * Prefix of the status-file line whose value is the PID of the tracing process, or 0 when
     * there is none.
     */
    private static final String TRACER_PID = "TracerPid:";
    /**
     * Set by the first start call so that later calls return before creating another thread.
     */
    private static volatile boolean started = false;

    private DebugGuard() {
    }

    public static void start() {
        if (started) {
            return;
        }
        started = true;
        HandlerThread thread = new HandlerThread("debug-guard");
        thread.start();
        // The Handler is bound to the new thread's looper, so every check runs off the caller's
        // thread.
        Handler handler = new Handler(thread.getLooper());
        handler.post(new GuardRunnable(handler));
    }

    private static boolean isBeingDebugged() {
        // The cheap Debug calls come first, and || stops at the first true, so the /proc reads run
        // only when neither flag is set.
        return Debug.isDebuggerConnected()
                || Debug.waitingForDebugger()
                || hasTracerPid(new File("/proc/self/status"))
                || hasTracedThread();
    }

    private static void killProcess() {
        Process.killProcess(Process.myPid());
        // Follows the kill as a second way to end the process, with exit status 10.
        System.exit(10);
    }

    private static boolean hasTracedThread() {
        // listFiles returns null when the directory can't be listed, and that case reports no
        // tracer. Each entry is one thread's directory with its own status file.
        File[] threads = new File("/proc/self/task").listFiles();
        if (threads == null) {
            return false;
        }
        for (File thread : threads) {
            if (hasTracerPid(new File(thread, "status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads lines until the TracerPid line. A missing line, an unreadable file or any IOException
     * counts as not traced, and the finally block closes the reader on every path, including the
     * early return.
     */
    private static boolean hasTracerPid(File statusFile) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(statusFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(TRACER_PID)) {
                    // For example, "TracerPid:\t1234" parses to 1234, which gives true, while
                    // "TracerPid:\t0" gives false.
                    return parseTracerPid(line) > 0;
                }
            }
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int parseTracerPid(String line) {
        try {
            // Drops the prefix and trims whitespace. A non-numeric rest yields 0, which the caller
            // reads as untraced.
            return Integer.parseInt(line.substring(TRACER_PID.length()).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Reuses one instance that reposts itself on the same handler, so checks repeat without a loop
     * or a new thread.
     */
    private static final class GuardRunnable implements Runnable {
        private final Handler handler;

        GuardRunnable(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            if (isBeingDebugged()) {
                killProcess();
                // Stops the repost if killProcess returns.
                return;
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    }
}
