/*
 * Bundles three executors: a single-thread one for io work, a three-thread pool for network work,
 * and one that posts to the Android main looper. The public constructor creates them, and the
 * package-private one accepts any executors instead.
 */
package com.bririnor.njread.prefs;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    private final Executor networkExecutor;
    private final Executor ioExecutor;
    private final Executor mainExecutor;

    public AppExecutors() {
        // Arguments go in io, network, main order, so io tasks run one at a time in submission
        // order and network tasks on up to three threads.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    /**
     * Package-private, so code in this package can pass other executors in place of the defaults.
     */
    AppExecutors(Executor ioExecutor,
                 Executor networkExecutor, Executor mainExecutor) {
        this.ioExecutor = ioExecutor;
        this.networkExecutor = networkExecutor;
        this.mainExecutor = mainExecutor;
    }

    public Executor getIoExecutor() {
        return ioExecutor;
    }


    public Executor getMainExecutor() {
        return mainExecutor;
    }


    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Commands are queued on the main looper and run later on the main thread, even when
            // execute is itself called from the main thread.
            handler.post(command);
        }
    }
}
