/*
 * Builds chains of callbacks that pass each result to the next, each callback running on the
 * executor of its WorkMode, and tracks which submitted chains are still live. Work objects never
 * change: next copies the step list and adds one step, and submit appends a last step for its
 * callback, takes a fresh id and starts step 0. Each step checks the shared set of running ids
 * when it begins, so cancel stops a chain before its next step. An id leaves the set when the last
 * step ends, when a step throws or when cancel is called.
 */
package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a chain of steps, each on the thread its {@link WorkMode} names:
 * {@code obtain(Void.class).next(IO, in -> load()).submit(UI, result -> show(result))}. The chain
 * starts with the class given to {@code obtain}; each {@code next} step turns the previous result
 * into a new one, and {@code submit} starts the chain and hands the last result to its callback
 * (which may be null). {@code submit} returns an id that {@link #cancel(int)} takes: a cancelled
 * chain runs no further step.
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    /**
     * Ids start at 1 and grow by one per submit, so each submit gets a new id.
     */
    private final AtomicInteger mNextId = new AtomicInteger(1);
    /**
     * A concurrent set, because steps on different executors and callers of cancel or isRunning
     * reach it from different threads.
     */
    private final Set<Integer> mRunning = ConcurrentHashMap.newKeySet();

    private WorkMan() {
    }

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    /**
     * The new chain has no steps, and its first step receives the Class object itself as input.
     */
    public <T> Work<Class<T>> obtain(Class<T> clazz) {
        return new Work<>(this, clazz, new ArrayList<>());
    }

    public void cancel(int workId) {
        // Removing an unknown or finished id has no effect; a step that is already running is not
        // interrupted, only the steps after it are skipped.
        mRunning.remove(workId);
    }

    public boolean isRunning(int workId) {
        return mRunning.contains(workId);
    }

    /** Turns the result of the previous step into the input of the next. */
    public interface WorkNextCallback<I, O> {
        O work(I input);
    }

    /** Receives the result of the last step. */
    public interface WorkSubmitCallback<T> {
        void done(T result);
    }

    private static final class Step {
        final WorkMode mode;
        final WorkNextCallback<Object, Object> callback;

        Step(WorkMode mode, WorkNextCallback<Object, Object> callback) {
            this.mode = mode;
            this.callback = callback;
        }
    }

    /** A chain under construction whose current result has type T. */
    public static final class Work<T> {
        private final WorkMan mMan;
        private final Object mInput;
        private final List<Step> mSteps;

        private Work(WorkMan man, Object input, List<Step> steps) {
            mMan = man;
            mInput = input;
            mSteps = steps;
        }

        @SuppressWarnings("unchecked")
        public <O> Work<O> next(WorkMode mode, WorkNextCallback<? super T, ? extends O> callback) {
            // Copying leaves this Work unchanged, so calling next twice on one Work gives two
            // independent chains.
            List<Step> steps = new ArrayList<>(mSteps);
            steps.add(new Step(mode, (WorkNextCallback<Object, Object>) (WorkNextCallback<?, ?>) callback));
            return new Work<>(mMan, mInput, steps);
        }

        @SuppressWarnings("unchecked")
        public int submit(WorkMode mode, WorkSubmitCallback<? super T> callback) {
            int id = mMan.mNextId.getAndIncrement();
            // The id is registered before the first step is scheduled, since each step returns
            // early when its id is absent.
            mMan.mRunning.add(id);
            List<Step> steps = new ArrayList<>(mSteps);
            // The submit callback becomes an ordinary last step on the given mode; its null return
            // is passed to no one.
            steps.add(new Step(mode, input -> {
                if (callback != null) {
                    ((WorkSubmitCallback<Object>) callback).done(input);
                }
                return null;
            }));
            // When every step is UI and submit is called on the main thread, the whole chain runs
            // before submit returns, so the returned id is already not running.
            runStep(id, steps, 0, mInput);
            return id;
        }

        private void runStep(int id, List<Step> steps, int index, Object input) {
            Step step = steps.get(index);
            step.mode.mExecutor.execute(() -> {
                // The cancel check happens when the step starts on its executor, not when it is
                // scheduled.
                if (!mMan.mRunning.contains(id)) {
                    return;
                }
                Object output;
                try {
                    output = step.callback.work(input);
                } catch (RuntimeException e) {
                    // A throwing step ends the chain: the id is dropped so isRunning reports
                    // false, and the exception is rethrown on the executor's thread.
                    mMan.mRunning.remove(id);
                    throw e;
                }
                if (index + 1 < steps.size()) {
                    // The next step is scheduled from this step's thread onto the executor of its
                    // own mode.
                    runStep(id, steps, index + 1, output);
                } else {
                    mMan.mRunning.remove(id);
                }
            });
        }
    }
}
