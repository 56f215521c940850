/*
 * Immutable pair of a content kind and a tab title, both set once in the constructor.
 */
package com.bralerix.inputmethod.keyboard.ui.model.fun;

/** One tab of the keyboard's emoji board: its kind of "fun" content and its label. */
public class FunModel {
    /**
     * Four content kinds; FunContentModel carries one of these as well.
     */
    public enum FunType {
        FUN_TYPE_EMOJI, FUN_TYPE_STICKER, FUN_TYPE_EMOTICON, FUN_TYPE_TEXT_ART
    }

    private final FunType mFunType;
    private final String mTitle;

    public FunModel(FunType funType, String title) {
        mFunType = funType;
        mTitle = title;
    }

    public FunType getFunType() {
        return mFunType;
    }

    public String getTitle() {
        return mTitle;
    }
}
