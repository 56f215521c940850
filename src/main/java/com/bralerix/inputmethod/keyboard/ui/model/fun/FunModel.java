package com.bralerix.inputmethod.keyboard.ui.model.fun;

/** The "fun" content of the keyboard's emoji board, by kind. */
public class FunModel {
    public enum FunType {
        FUN_TYPE_EMOJI, FUN_TYPE_STICKER, FUN_TYPE_EMOTICON, FUN_TYPE_TEXT_ART
    }
}
