/*
 * Base activity that owns one view binding per creation: getViewBinding is called once in
 * onCreate, its root becomes the content view, then initViews and initObservers hook in.
 * getBinding throws outside the binding's life, while getRealBinding lets late callbacks test for
 * null.
 */
package base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bralerix.ui.BaseActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose content is a view binding. The binding is created in onCreate, set as the
 * content view (which styles the status bar, see BaseActivity), then initViews and initObservers run in that order. The binding is
 * released in onDestroy; callbacks that may arrive later read {@link #getRealBinding()}.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends BaseActivity {

    @Nullable
    private VB realBinding;

    /** Creates the binding that becomes the content view. */
    @NonNull
    protected abstract VB getViewBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding must return an inflated binding; a null one makes getRoot throw on the
        // next line.
        realBinding = getViewBinding();
        // Setting the content view styles the status bar (BaseActivity.initStatusBar).
        setContentView(realBinding.getRoot());
        initViews();
        initObservers();
    }

    /** The binding; only valid between onCreate and onDestroy. */
    @NonNull
    public VB getBinding() {
        VB binding = realBinding;
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + ": binding is not available");
        }
        return binding;
    }

    /** The binding, or null before onCreate and after onDestroy. */
    @Nullable
    public VB getRealBinding() {
        return realBinding;
    }

    protected void initViews() {
    }

    protected void initObservers() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the finished activity holds no views; getBinding
        // throws from here on.
        realBinding = null;
    }
}
