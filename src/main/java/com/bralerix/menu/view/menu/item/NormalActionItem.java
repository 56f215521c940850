/*
 * The red-dot state lives in mShowRedDot and is copied onto the dot view once that view exists, so
 * switchRedDot may be called before or after onInitView. Taps go through the base onClick to the
 * optional listener, which receives the item itself.
 */
package com.bralerix.menu.view.menu.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.plugin.R;
import com.bralerix.pushmsg.PushMsgRedDots;

/** A menu item with an icon and a title that runs an action; a red dot marks news behind it. */
public class NormalActionItem extends Item {
    public interface Listener {
        void onClick(NormalActionItem item);
    }

    private final int mIcon;
    private final Listener mListener;
    private boolean mShowRedDot;
    private View mRedDotView;
    protected ImageView mIconView;

    protected NormalActionItem(String title, int icon, boolean showRedDot, Listener listener) {
        super(title);
        mIcon = icon;
        mShowRedDot = showRedDot;
        mListener = listener;
    }

    /** The dot shows while the red dot of the type is pending (state 1). */
    static boolean isRedDotPending(PushMsgRedDots.RedDotsType type) {
        // A null type is never pending, and any state other than 1 hides the dot.
        return type != null && PushMsgRedDots.getRedDot(type) == 1;
    }

    protected int getLayoutId() {
        // A subclass may override this to use another layout, which must have the same three view
        // ids.
        return R.layout.layout_menu_item_new;
    }

    @Override
    public View onInitView(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params are dropped and the caller
        // supplies its own.
        View view = inflater.inflate(getLayoutId(), null);
        mIconView = view.findViewById(R.id.menu_item_icon);
        mIconView.setImageResource(mIcon);
        ((TextView) view.findViewById(R.id.menu_item_title)).setText(mTitle);
        mRedDotView = view.findViewById(R.id.menu_red_point);
        // Applies any red-dot state set before the view existed.
        switchRedDot(mShowRedDot);
        return view;
    }

    public boolean isRedDotShown() {
        return mShowRedDot;
    }

    public void switchRedDot(boolean show) {
        mShowRedDot = show;
        if (mRedDotView != null) {
            // GONE takes the dot out of layout, not just out of sight.
            mRedDotView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick() {
        // Without a listener a tap does nothing.
        if (mListener != null) {
            mListener.onClick(this);
        }
    }
}
