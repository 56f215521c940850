/*
 * Defines a two-state menu item. Its state is seeded from a getter, read again on each show and
 * flipped by a tap. A tap also writes the state to default shared preferences under an optional
 * key and reports it to a listener after the views are redrawn. The nested builder gathers every
 * setting, and the private constructor copies them, so an item can only be made through it. The
 * views exist only after onInitView, and refreshView does nothing before then.
 */
package com.bralerix.menu.view.menu.item;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.plugin.R;

/**
 * A menu item that switches a setting on and off. Its state starts from the default value
 * getter; a tap flips it, stores it under the key (when one is set) and tells the switch listener.
 */
public class SwitchActionItem extends Item {
    public interface SwitchListener {
        void switchChanged(SwitchActionItem menuItem);
    }

    public interface DefaultValueGetter {
        boolean getDefaultValue();
    }

    private final Context mContext;
    private final int mOpenIcon;
    private final int mCloseIcon;
    private final String mKey;
    private final DefaultValueGetter mDefaultValueGetter;
    private final SwitchListener mSwitchListener;
    /**
     * Current state; besides the views, it is the only mutable field, changed by onShow and
     * onClick.
     */
    private boolean mOpen;
    /**
     * Null until onInitView; refreshView uses it as the sign that the views exist.
     */
    private ImageView mIconView;
    private View mOnView;
    private View mOffView;

    private SwitchActionItem(SwitchActionItemBuilder builder) {
        super(builder.mTitle);
        mContext = builder.mContext;
        mOpenIcon = builder.mOpenIcon;
        mCloseIcon = builder.mCloseIcon;
        mKey = builder.mKey;
        mDefaultValueGetter = builder.mDefaultValueGetter;
        mSwitchListener = builder.mSwitchListener;
        // With no getter the switch starts off.
        mOpen = mDefaultValueGetter != null && mDefaultValueGetter.getDefaultValue();
    }

    public boolean isOpen() {
        return mOpen;
    }

    @Override
    public View onInitView(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the returned view.
        View view = inflater.inflate(R.layout.layout_menu_switch_new, null);
        mIconView = view.findViewById(R.id.menu_item_icon);
        ((TextView) view.findViewById(R.id.menu_item_title)).setText(mTitle);
        // A switch never shows a red dot.
        view.findViewById(R.id.menu_red_point).setVisibility(View.GONE);
        mOnView = view.findViewById(R.id.on);
        mOffView = view.findViewById(R.id.off);
        // Paints the state already held, since the views did not exist when it was set.
        refreshView();
        return view;
    }

    /** The state is read again each time the menu shows, as the setting may have changed elsewhere. */
    @Override
    public void onShow() {
        if (mDefaultValueGetter != null) {
            mOpen = mDefaultValueGetter.getDefaultValue();
        }
        refreshView();
    }

    private void refreshView() {
        if (mIconView == null) {
            return;
        }
        mIconView.setImageResource(mOpen ? mOpenIcon : mCloseIcon);
        // The on and off views are exclusive: exactly one is visible.
        mOnView.setVisibility(mOpen ? View.VISIBLE : View.GONE);
        mOffView.setVisibility(mOpen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick() {
        // Flips first so the stored value, the redraw and the listener all see the new state.
        mOpen = !mOpen;
        if (mKey != null) {
            // apply writes asynchronously. With a null key the change lives only in this item, and
            // the next onShow replaces it with the getter's value if a getter is set.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(mKey, mOpen).apply();
        }
        refreshView();
        if (mSwitchListener != null) {
            // Called last, so isOpen on the passed item already returns the new state.
            mSwitchListener.switchChanged(this);
        }
    }

    public static class SwitchActionItemBuilder {
        private final Context mContext;
        private String mTitle;
        private int mOpenIcon;
        private int mCloseIcon;
        private String mKey;
        private DefaultValueGetter mDefaultValueGetter;
        private SwitchListener mSwitchListener;

        public SwitchActionItemBuilder(Context context) {
            mContext = context;
        }

        public SwitchActionItemBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public SwitchActionItemBuilder setOpenIcon(int icon) {
            mOpenIcon = icon;
            return this;
        }

        public SwitchActionItemBuilder setCloseIcon(int icon) {
            mCloseIcon = icon;
            return this;
        }

        public SwitchActionItemBuilder setKey(String key) {
            mKey = key;
            return this;
        }

        public SwitchActionItemBuilder setDefaultValueGetter(DefaultValueGetter getter) {
            mDefaultValueGetter = getter;
            return this;
        }

        public SwitchActionItemBuilder setSwitchListener(SwitchListener listener) {
            mSwitchListener = listener;
            return this;
        }

        public SwitchActionItem build() {
            // The item copies each field in its constructor, so later builder changes do not touch
            // an item already built.
            return new SwitchActionItem(this);
        }
    }
}
