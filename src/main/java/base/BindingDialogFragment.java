/*
 * Dialog fragment base that keeps a view binding only as long as the fragment's view exists.
 * onCreate registers the optional result launcher, onCreateView creates the binding, onViewCreated
 * runs initViews before initObservers, and onDestroyView clears the binding. The class also
 * reports whether its dialog is on screen and can add itself through a transaction that tolerates
 * an already saved state.
 */
package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose view is a view binding. The binding is created in onCreateView; initViews and
 * initObservers run in onViewCreated; the binding is cleared in onDestroyView.
 * Subclasses that start activities for a result register their launcher in
 * {@link #registerResultLauncher()}, which runs in onCreate (before the fragment starts).
 */
public abstract class BindingDialogFragment<VB extends ViewBinding> extends DialogFragment {

    @Nullable
    private VB realBinding;

    @Nullable
    private ActivityResultLauncher<Intent> requestLauncher;

    @NonNull
    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result launchers have to be registered before the fragment reaches STARTED, which
        // onCreate guarantees; a null launcher means no result is ever requested.
        requestLauncher = registerResultLauncher();
    }

    /** Registers the activity-result launcher kept in {@link #getRequestLauncher()}; none by default. */
    @Nullable
    public ActivityResultLauncher<Intent> registerResultLauncher() {
        return null;
    }

    @Nullable
    public ActivityResultLauncher<Intent> getRequestLauncher() {
        return requestLauncher;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root becomes the dialog's content view; createBinding must not return null or
        // getRoot throws here.
        realBinding = createBinding(inflater, container);
        return realBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers attach only after the views are set up, so one that delivers a value at once
        // finds them ready.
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

    /** The binding, or null when the dialog has no view. */
    @Nullable
    public VB getRealBinding() {
        return realBinding;
    }

    protected void initViews() {
    }

    protected void initObservers() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the old views be collected while the fragment object itself survives; getBinding
        // throws until the view is created again.
        realBinding = null;
    }

    /** Whether the dialog is on screen. */
    public boolean isDialogShowing() {
        // A dialog whose fragment is already being removed counts as not showing, even before it
        // leaves the screen.
        return getDialog() != null && getDialog().isShowing() && !isRemoving();
    }

    /** Shows the dialog even after the host saved its state (it may then be lost on a restore). */
    public void showAllowingStateLoss(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        // Adding an already added fragment, or committing on a destroyed manager, would throw;
        // both cases are skipped.
        if (isAdded() || manager.isDestroyed()) {
            return;
        }
        // This commit does not throw when the host has already saved its state.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
