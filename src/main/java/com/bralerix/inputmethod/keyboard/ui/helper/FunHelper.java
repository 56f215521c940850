package com.bralerix.inputmethod.keyboard.ui.helper;

import android.content.Context;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.plugin.R;

import java.util.ArrayList;
import java.util.List;

/** The tabs of the emoji board: those whose content the keyboard has (the emoji, the stickers). */
public final class FunHelper {
    private FunHelper() {
    }

    public static List<FunModel> buildFunModels(Context context) {
        List<FunModel> models = new ArrayList<>();
        models.add(new FunModel(FunModel.FunType.FUN_TYPE_EMOJI, "\uD83D\uDE00"));
        models.add(new FunModel(FunModel.FunType.FUN_TYPE_STICKER, context.getString(R.string.title_sticker)));
        return models;
    }
}
