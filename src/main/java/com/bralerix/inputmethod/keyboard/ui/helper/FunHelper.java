/*
 * Supplies the emoji board with its fixed list of three tab models (emoji, sticker and text art)
 * in the order they are shown. It also builds plain text tabs for the categories inside a tab's
 * pager. The sticker title comes from resources, so it follows the device language; the other two
 * titles are fixed strings.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.plugin.R;

import java.util.ArrayList;
import java.util.List;

/** The tabs of the emoji board: those whose content the keyboard has (the emoji, the stickers, the text art). */
public final class FunHelper {
    private FunHelper() {
    }

    public static List<FunModel> buildFunModels(Context context) {
        List<FunModel> models = new ArrayList<>();
        // Each call returns a new ArrayList, so changes made to it reach no other caller.
        models.add(new FunModel(FunModel.FunType.FUN_TYPE_EMOJI, "\uD83D\uDE00"));
        models.add(new FunModel(FunModel.FunType.FUN_TYPE_STICKER, context.getString(R.string.title_sticker)));
        models.add(new FunModel(FunModel.FunType.FUN_TYPE_TEXT_ART, "(\u02D8\u25BD\u02D8)"));
        return models;
    }

    /** The tab of a category above a fun-content pager: its title, bold while selected. */
    public static View bindTabView(Context context, FunCategoryModel category, boolean selected,
                                   FunModel.FunType funType) {
        // A null category gives a null view, which callers must handle.
        if (category == null) {
            return null;
        }
        TextView tab = new TextView(context);
        tab.setText(category.getTitle());
        tab.setGravity(Gravity.CENTER);
        // These padding values are pixels, not dp.
        tab.setPadding(24, 0, 24, 0);
        tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // Unselected tabs are dimmed to 60% opacity as well as losing the bold face.
        tab.setAlpha(selected ? 1f : 0.6f);
        return tab;
    }
}
