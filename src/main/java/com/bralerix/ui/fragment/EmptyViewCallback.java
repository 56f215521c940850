/*
 * Forwards UltimateRecyclerView's empty and progress calls to the sticker store fragment. Both
 * empty overloads show the fragment's empty message; the overload with a listener also rewires the
 * empty button.
 */
package com.bralerix.ui.fragment;

import android.view.View;

import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

/** Routes the sticker store list's empty and progress states to the fragment's empty view. */
public final class EmptyViewCallback implements UltimateRecyclerView.EmptyViewCallback {
    private final Sticker2StoreBaseFragment fragment;

    public EmptyViewCallback(Sticker2StoreBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showEmpty(View view, CharSequence text, View.OnClickListener listener) {
        fragment.showEmptyMessage();
        // A caller's retry listener replaces the fragment's own fetch on the empty button.
        View btn = view == null ? null : view.findViewById(R.id.empty_btn_empty);
        // If there is no view, no empty_btn_empty in it, or no listener, the button keeps its
        // current listener.
        if (btn != null && listener != null) {
            btn.setOnClickListener(listener);
        }
    }

    @Override
    public void showProgress(UltimateRecyclerView recyclerView, View progressView) {
        fragment.showProgress();
    }

    @Override
    public void showEmpty(View view, CharSequence text) {
        fragment.showEmptyMessage();
    }
}
