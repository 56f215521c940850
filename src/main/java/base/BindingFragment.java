/*
 * Gives a fragment a view binding that lives exactly as long as its view, and reports when the
 * page starts or stops being visible to the user. onCreateView builds the binding through the
 * subclass's createBinding and stores it. onViewCreated then runs the status-bar, view and
 * observer hooks in that order. onResume, onPause and onHiddenChanged all pass through
 * dispatchUserVisible, which uses the userVisible field to call onUserVisibleChanged only when the
 * state really changes.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is a view binding. The binding is created in onCreateView; initViews and
 * initObservers run in onViewCreated; the binding is cleared in onDestroyView.
 * {@link #onUserVisibleChanged(boolean)} reports when the page becomes visible to the user or stops
 * being visible (resumed and not hidden).
 */
public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView, so getBinding throws outside the view's
     * lifetime.
     */
    @Nullable
    private VB realBinding;

    /**
     * The state last reported to onUserVisibleChanged. It starts false, so the first resume while
     * shown reports true.
     */
    private boolean userVisible;

    @NonNull
    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is stored before the root is returned, so the hooks in onViewCreated can
        // already use getBinding.
        realBinding = createBinding(inflater, container);
        return realBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers run last, so they can update views that initViews has already set up.
        initStatusBar();
        initViews();
        initObservers();
    }

    /** The binding; only valid between onCreateView and onDestroyView. */
    @NonNull
    public VB getBinding() {
        VB binding = realBinding;
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + ": binding is not available");
        }
        return binding;
    }

    /** The binding, or null when the fragment has no view. */
    @Nullable
    public VB getRealBinding() {
        return realBinding;
    }

    protected void initStatusBar() {
    }

    protected void initViews() {
    }

    protected void initObservers() {
    }

    /** Called when the page becomes visible to the user ({@code true}) or stops being visible. */
    protected void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden reports false, which changes nothing if false was
        // already the state.
        dispatchUserVisible(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchUserVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown while resumed reports true. Being shown while paused reports false, and the
        // later onResume reports true.
        dispatchUserVisible(!hidden && isResumed());
    }

    private void dispatchUserVisible(boolean visible) {
        // Duplicate reports are dropped. For example, onPause after the page was hidden does not
        // call the hook a second time.
        if (userVisible != visible) {
            userVisible = visible;
            onUserVisibleChanged(visible);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getRealBinding returns null and getBinding throws until the next
        // onCreateView.
        realBinding = null;
    }
}
