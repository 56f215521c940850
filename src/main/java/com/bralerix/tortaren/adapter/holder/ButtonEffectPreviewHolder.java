/*
 * Wraps the button-effect preview panel, which starts hidden, becomes visible only through show
 * and hides again through hide. Its hide-keyboard button tells the listener that the preview was
 * closed.
 */
package com.bralerix.tortaren.adapter.holder;

import android.view.View;

import com.bralerix.plugin.R;

public class ButtonEffectPreviewHolder implements View.OnClickListener {

    private View mRootView;
    private PreviewViewHolder.ChildViewSeekBarListener mListener;

    public ButtonEffectPreviewHolder(View root, PreviewViewHolder.ChildViewSeekBarListener listener) {
        mRootView = root;
        View hideButton = root.findViewById(R.id.button_effect_hide_keyboard);
        hideButton.setOnClickListener(this);
        mListener = listener;
        // The panel stays invisible from construction until a caller invokes show.
        hide();
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button_effect_hide_keyboard) {
            // With a null listener the button click does nothing.
            if (mListener != null) {
                mListener.onPreviewClosed();
            }
        }
    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
    }
}
