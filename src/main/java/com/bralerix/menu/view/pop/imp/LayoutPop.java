/*
 * Reads and writes the keyboard layout mode, which is kept in three separate flags: the floating
 * style, the one-hand setting and the landscape split setting. currentLayout folds them into one
 * of four codes. chooseLayout sets all three flags so exactly one is on, then closes the menu,
 * switches the typing board's one-hand bars and reloads the keyboard for the current editor. The
 * panel marks the current code and wires each row to chooseLayout.
 */
package com.bralerix.menu.view.pop.imp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule;
import com.bralerix.menu.view.pop.Pop;
import com.bralerix.plugin.databinding.PopupLayoutBinding;

/**
 * The keyboard layout choices in the menu: normal, one hand, split (in landscape) or floating.
 * The current one is marked; a choice is stored, and the menu closes to show the keyboard.
 */
public class LayoutPop extends Pop {
    /**
     * Layout codes; each maps to one combination of the three flags.
     */
    static final int NORMAL = 0;
    static final int ONE_HAND = 1;
    static final int SPLIT = 2;
    static final int FLOAT = 3;

    static int currentLayout() {
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // The flags are checked in this order, so floating wins over one hand and both win over
        // split. With floating and one hand both on, FLOAT is returned.
        if (FloatKeyboardManager.getInstance().isFloatStyle()) {
            return FLOAT;
        }
        if (SettingService.isOneHand()) {
            return ONE_HAND;
        }
        return settings.isKeyboardLandSeparate() ? SPLIT : NORMAL;
    }

    static void chooseLayout(int layout) {
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // Each flag is set from the choice, so choosing SPLIT turns floating and one hand off and
        // split on.
        FloatKeyboardManager.getInstance().setFloatStyle(layout == FLOAT);
        SettingService.setOneHand(layout == ONE_HAND);
        settings.setKeyboardLandSeparate(layout == SPLIT);
        // Closes the menu board so that the typing board shows next.
        UIHelper.closeModule(ModuleCreator.BOARD_MENU);
        // The typing board shows its one-hand bars (cancel, size, switch) or hides them.
        BoardInputModule board = UIHelper.getModule(ModuleCreator.BOARD_INPUT);
        if (layout == ONE_HAND) {
            board.switchToOneHand();
        } else {
            board.switchToNormal();
        }
        // Reloads with the current editor info so the new flags take effect on the keyboard
        // already in use.
        LatinIME.getInstance().getUIManager().loadKeyboard(EditInfoManager.getInstance().getEditorInfo());
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        PopupLayoutBinding binding = PopupLayoutBinding.inflate(LayoutInflater.from(context), container, false);
        // Computed once per view. Only one marker is visible, since currentLayout returns a single
        // code.
        int current = currentLayout();
        binding.normalSelected.setVisibility(current == NORMAL ? View.VISIBLE : View.GONE);
        binding.oneHandSelected.setVisibility(current == ONE_HAND ? View.VISIBLE : View.GONE);
        binding.splitSelected.setVisibility(current == SPLIT ? View.VISIBLE : View.GONE);
        binding.floatSelected.setVisibility(current == FLOAT ? View.VISIBLE : View.GONE);
        binding.normal.setOnClickListener(v -> chooseLayout(NORMAL));
        binding.oneHand.setOnClickListener(v -> chooseLayout(ONE_HAND));
        binding.split.setOnClickListener(v -> chooseLayout(SPLIT));
        binding.flFloat.setOnClickListener(v -> chooseLayout(FLOAT));
        return binding.getRoot();
    }
}
