/*
 * Keeps exactly one child in the strip above the keys and swaps it. setStripContent empties the
 * frame before adding the new view, so only the last view set is ever a child. The search view is
 * built once on first use and then reused. The default content is whatever setDefaultContent last
 * stored, and both switchToDefault and a tap on the paste offer return to it. mStripContent is the
 * shared state that every check compares by identity, so content counts as shown only if it is
 * that exact instance.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The strip above the keys. It shows one content view at a time (entries, suggested words,
 * search); the content is swapped by the keyboard as the input state changes.
 */
public class FunctionStripView extends FrameLayout {
    private View mStripContent;

    public FunctionStripView(Context context) {
        super(context);
    }

    public FunctionStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getStripContent() {
        return mStripContent;
    }

    /**
     * Null leaves the strip empty with mStripContent null. Passing the view already shown detaches
     * and re-adds it, which is why the callers below compare first.
     */
    public void setStripContent(View content) {
        removeAllViews();
        mStripContent = content;
        if (content != null) {
            addView(content);
        }
    }

    private FunctionSearchView mSearchView;

    public boolean isSearchViewVisible() {
        // This is an identity check. It is false before the search view is first built, and false
        // once other content replaces it, even though the instance is kept.
        return mSearchView != null && mStripContent == mSearchView;
    }

    /** The search view, with the query in its box and the words searched before. */
    public void showSearchView(String query) {
        // Built on the first call only; later calls reuse this instance, so whatever it holds
        // between shows is kept.
        if (mSearchView == null) {
            mSearchView = new FunctionSearchView(getContext());
        }
        // Already showing means no detach and re-add, but the query is still passed on below.
        if (mStripContent != mSearchView) {
            setStripContent(mSearchView);
        }
        mSearchView.show(query);
    }

    public static View getStripContent(FunctionStripView view) {
        return view.mStripContent;
    }

    private View mDefaultContent;

    /** The content shown when nothing else is: the entries strip. */
    public void setDefaultContent(View content) {
        // This only stores the view, and nothing is shown until switchToDefault runs. If it was
        // never set, switchToDefault passes null and the strip is emptied.
        mDefaultContent = content;
    }

    /** A text was just copied: the strip offers to paste it; a tap types it. */
    public void switchToPaste(String content) {
        // A new view is built on every call. The copied text is captured by the tap handler, so a
        // tap types this text and not a later clip.
        android.widget.TextView paste = new android.widget.TextView(getContext());
        paste.setText(getContext().getString(com.bralerix.plugin.R.string.paste_clip, content));
        paste.setSingleLine(true);
        paste.setEllipsize(android.text.TextUtils.TruncateAt.END);
        paste.setGravity(android.view.Gravity.CENTER_VERTICAL);
        paste.setOnClickListener(v -> {
            // Types the text, then returns to the default content, so the offer is gone after one
            // tap.
            com.bralerix.inputmethod.keyboard.input.InputManager.getInstance().commitTextDirectly(content);
            switchToDefault();
        });
        setStripContent(paste);
    }

    public void switchToDefault() {
        // Identity check, so a repeat call does not detach and re-add the default view.
        if (mStripContent != mDefaultContent) {
            setStripContent(mDefaultContent);
        }
    }
}
