/*
 * Base fragment that treats a page as visible from three signals: resume, the hidden flag from
 * show and hide transactions, and the user-visible hint set by old-style pagers. Each entry point
 * calls onFragmentVisible only when the other two signals also agree. It also collects Retrofit
 * calls and Rx jobs so that onDestroy cancels them before the parent's teardown.
 */
package com.bralerix.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;

/**
 * Common fragment base: the page name used in reports and a callback when the page becomes
 * visible to the user (resumed, not hidden and, inside an old-style pager, the current page).
 */
public abstract class BaseFragment extends Fragment {

    /** The name this page is reported under. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Called each time the page becomes visible to the user. */
    public void onFragmentVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers plain resumes; the hint defaults to true, so fragments outside a pager pass this
        // check.
        if (getUserVisibleHint() && !isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before the update so that only a change from false to true fires; setting true
        // twice calls onFragmentVisible once.
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the fragment is resumed; that case is left to onResume.
        if (isVisibleToUser && !wasVisible && isResumed() && !isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    /**
     * Requests stay in the list until stopRequests, including ones that have already finished.
     */
    private final List<Call<?>> requests = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Keeps a server request so that {@link #stopRequests()} can cancel it. */
    public void addRequest(Call<?> call) {
        requests.add(call);
    }

    /** Cancels every request added and still running. */
    public void stopRequests() {
        for (Call<?> call : requests) {
            if (!call.isExecuted() || !call.isCanceled()) call.cancel();
        }
        requests.clear();
    }

    /** Keeps a background job so that {@link #stopDisposables()} can dispose it. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Disposes every background job added. */
    public void stopDisposables() {
        // clear rather than dispose, so the same container can take new jobs afterwards.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        stopRequests();
        stopDisposables();
        super.onDestroy();
    }

    /** A page of My downloads is told which manager its Edit/Done state belongs to. */
    public void attachEditManager(@androidx.annotation.NonNull com.bralerix.ui.fragment.ResourceEditManager manager) {
    }

    /** A page of My downloads enters ({@code true}) or leaves its edit (delete) mode. */
    public void setEditing(boolean editing) {
    }

    /** Runs the task on the main thread after the delay, unless the fragment has left its activity by then. */
    public void postDelay(Runnable task, long delayMillis) {
        // A new handler is made per call, so these tasks cannot be removed; the isAdded check when
        // the task fires is what stops them once the fragment leaves its activity.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            if (isAdded()) {
                task.run();
            }
        }, delayMillis);
    }
}
