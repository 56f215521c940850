/*
 * Builds the menu grid once in onCreateView; after that, resume and pause only flip a shown flag.
 * The grid's items come from MenuBuilder, given the root view, and the adapter also gets that root
 * and an inflater from the themed context. Both header buttons close the menu through UIHelper,
 * and the module stack handles the rest.
 */
package com.bralerix.inputmethod.keyboard.ui.module.board;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.menu.view.MenuItemAdapter;
import com.bralerix.menu.view.menu.MenuBuilder;
import com.bralerix.plugin.databinding.LayoutMenuMainBinding;

/**
 * The keyboard menu: a grid of the menu items (themes, sound, vibration, clipboard, cursor
 * selector, size, layout, auto-correction …) over the keys; the close button goes back to typing.
 * The clipboard, selector and layout panels open in place of the grid.
 */
public class BoardMenuModule extends BaseModule {
    /**
     * Number of items per grid row.
     */
    private static final int COLUMNS = 4;
    private LayoutMenuMainBinding mBinding;
    private MenuItemAdapter mAdapter;
    private boolean mShown;

    @Override
    public View onCreateView(ViewGroup parent) {
        // Inflated with UIHelper's theme context rather than the parent view's context.
        Context context = UIHelper.getThemeContext();
        mBinding = LayoutMenuMainBinding.inflate(LayoutInflater.from(context));
        View root = mBinding.getRoot();
        // Height is set to the keyboard height reported by UIHelper, not wrapped to the grid's
        // content.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIHelper.getKeyboardHeight()));
        // Falls back to 0xFF1F1F1F when the theme has no colorBackground.
        root.setBackgroundColor(ThemeManager.getInstance().getThemeColor("colorBackground", 0xFF1F1F1F));
        mAdapter = new MenuItemAdapter();
        mAdapter.inflater = LayoutInflater.from(context);
        mAdapter.parentView = root;
        mAdapter.items = new MenuBuilder(mBinding.getRoot()).buildItems(context);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Both buttons do the same thing: close this module.
        mBinding.dismissBtn.setOnClickListener(v -> UIHelper.closeModule(ModuleCreator.BOARD_MENU));
        mBinding.backBtn.setOnClickListener(v -> UIHelper.closeModule(ModuleCreator.BOARD_MENU));
        return root;
    }

    @Override
    public void onResume() {
        // ModuleManager runs onCreateView before any resume, so mAdapter is set here. The refresh
        // redraws the items each time the menu comes back on top.
        mShown = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        mShown = false;
    }

    @Override
    public boolean isShow() {
        // True between resume and pause, and false before the first resume.
        return mShown;
    }
}
