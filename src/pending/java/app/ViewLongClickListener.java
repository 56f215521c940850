/*
 * Routes a long press by action code: 0 treats the target as a CloseableLayout and dispatches its
 * close long press, 1 hands it to a DragStartHelper, and any other value passes a Function1 target
 * and the view to DivActionBinder.e. A target of the wrong type fails with ClassCastException when
 * the press happens. The returned boolean reports whether the press was consumed.
 */
package app;

import android.view.View;

import androidx.core.view.DragStartHelper;

import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

public final class ViewLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final Object target;

    public ViewLongClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                CloseableLayout closeableLayout = (CloseableLayout) this.target;
                return CloseableLayout.dispatchCloseLongPress(closeableLayout, view);
            case 1:
                return ((DragStartHelper) this.target).onLongClick(view);
            default:
                Function1 function1 = (Function1) this.target;
                return DivActionBinder.e(function1, view);
        }
    }
}
