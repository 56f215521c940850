/*
 * Maps an integer index straight to a drawable resource id taken from a fixed table of 25 keyboard
 * symbol icons.
 */
package com.bralerix.keyboardtheme.custom;

import com.bralerix.plugin.R;

public class CustomThemeCompat {


    /**
     * The position of each entry is its lookup index, so reordering or removing entries changes
     * which icon every index returns. Index 0 holds -1 rather than a resource id, and the
     * locked-shift symbol sits at both 11 and 23.
     */
    private static final int[] ICON_RES_IDS = new int[]{
            -1,
            R.drawable.sym_keyboard_shift_purple,
            R.drawable.sym_keyboard_delete_gorgeous,
            R.drawable.sym_keyboard_settings_gorgeous_dark,
            R.drawable.sym_keyboard_space_holo_dark,
            R.drawable.sym_keyboard_return_gorgeous,
            R.drawable.sym_keyboard_search_gorgeous_dark,
            R.drawable.sym_keyboard_tab_holo_dark,
            R.drawable.sym_keyboard_mic_holo_dark,
            R.drawable.sym_keyboard_label_mic_holo_dark,
            R.drawable.sym_keyboard_space,
            R.drawable.sym_keyboard_shift_locked_purple,
            R.drawable.sym_keyboard_voice_off_holo_dark,
            R.drawable.sym_keyboard_feedback_tab,
            R.drawable.sym_keyboard_language_switch_gorgeous,
            R.drawable.sym_keyboard_zwnj_holo_dark,
            R.drawable.sym_keyboard_zwj_holo_dark,
            R.drawable.sym_keyboard_smiley_gorgeous,

            R.drawable.ic_selector_top,
            R.drawable.ic_selector_down,
            R.drawable.ic_selector_left,
            R.drawable.ic_selector_right,
            R.drawable.ic_keyboard_mic,
            R.drawable.sym_keyboard_shift_locked_purple,
            R.drawable.ic_number_grid
    };

    public static int getCustomRawIconResId(int keyCode) {
        // Only indices 0 to 24 are valid, and any other value throws
        // ArrayIndexOutOfBoundsException. For example, 1 gives the purple shift symbol and 24
        // gives the number grid.
        return ICON_RES_IDS[keyCode];
    }

}
