/*
 * Wraps three executors as the thread choices of a WorkMan step, each a shared instance returned
 * by its static method. UI runs on the main looper, IO on a cached pool of daemon threads and
 * BigIO on one daemon thread; toString gives the mode's name.
 */
package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where a step of a {@link WorkMan} chain runs: on the main thread (UI), on a shared pool for
 * short disk or network work (IO), or on one background thread that runs long disk work one job
 * after another (BigIO).
 */
public final class WorkMode {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final WorkMode UI = new WorkMode("UI", command -> {
        // On the main thread the command runs at once, so consecutive UI steps need no extra
        // message; from any other thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN.post(command);
        }
    });
    /**
     * The cached pool starts threads on demand and reuses idle ones; daemon threads do not keep
     * the JVM from exiting.
     */
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "WorkMan-IO");
        t.setDaemon(true);
        return t;
    });
    /**
     * With a single thread, BigIO jobs run one at a time in the order they were submitted.
     */
    private static final ExecutorService BIG_IO_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WorkMan-BigIO");
        t.setDaemon(true);
        return t;
    });
    private static final WorkMode IO = new WorkMode("IO", IO_POOL);
    private static final WorkMode BIG_IO = new WorkMode("BigIO", BIG_IO_THREAD);

    private final String mName;
    final Executor mExecutor;

    private WorkMode(String name, Executor executor) {
        mName = name;
        mExecutor = executor;
    }

    public static WorkMode UI() {
        return UI;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode BigIO() {
        return BIG_IO;
    }

    @Override
    public String toString() {
        return mName;
    }
}
