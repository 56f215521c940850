package base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose content is a view binding. The binding is created in onCreate, set as the
 * content view, then initStatusBar, initViews and initObservers run in that order. The binding is
 * released in onDestroy; callbacks that may arrive later read {@link #getRealBinding()}.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    @Nullable
    private VB realBinding;

    /** Creates the binding that becomes the content view. */
    @NonNull
    protected abstract VB getViewBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realBinding = getViewBinding();
        setContentView(realBinding.getRoot());
        initStatusBar();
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

    /** Styles the status bar; the default keeps the theme's. */
    protected void initStatusBar() {
    }

    protected void initViews() {
    }

    protected void initObservers() {
    }

    /** The name this page is reported under. */
    @NonNull
    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realBinding = null;
    }
}
