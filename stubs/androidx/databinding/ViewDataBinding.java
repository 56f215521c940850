// Stand-in for androidx.databinding:databinding-runtime (not served): the base of the generated
// *BindingImpl classes, with the members they and their screens use. Bindings run when the root
// view's message queue gets to them, or at once through executePendingBindings().
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.Locale;

public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {

    /** Layouts included with their own bindings; the bindings served here include none. */
    protected static class IncludedLayouts {
    }

    private final View mRoot;
    private boolean mPendingRebind;

    /**
     * Both the component and localFieldCount are dropped here, while the library keeps the
     * component and sets up one observer slot per local field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public void executePendingBindings() {
        mPendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library runs the rebind on the next Choreographer frame and holds it while its
        // lifecycle owner is not started; this stub only waits for the root view's queue.
        mRoot.post(() -> {
            if (mPendingRebind) {
                executePendingBindings();
            }
        });
    }

    /** No property-change observers are kept by this stand-in. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        // The library stores the binding under the R.id.dataBinding tag key and leaves the plain
        // tag alone; this stub overwrites it.
        view.setTag(this);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Collects the views of a layout by their generated tags ("layout/…_N", "binding_N") and by
     * the ids listed in {@code viewsWithIds}, into an array indexed as the binding expects.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String s = (String) tag;
            if (s.startsWith("layout/")) {
                index = parseIndex(s, s.lastIndexOf('_') + 1);
            } else if (s.startsWith("binding_")) {
                index = parseIndex(s, "binding_".length());
            }
        }
        if (index < 0 && view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String s, int start) {
        try {
            return Integer.parseInt(s.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return (T) bind(bindingComponent, root, layoutId);
    }

    /**
     * Creates the generated binding of {@code layoutId}: layout "activity_foo" of package p is
     * bound by p.databinding.ActivityFooBindingImpl, as the generated mapper does.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        String pkg = root.getResources().getResourcePackageName(layoutId);
        String name = root.getResources().getResourceEntryName(layoutId);
        StringBuilder cls = new StringBuilder(pkg).append(".databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                cls.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        cls.append("BindingImpl");
        try {
            Constructor<?> constructor = Class.forName(cls.toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(bindingComponent, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No data binding for layout " + name, e);
        }
    }
}
