/*
 * Caps an edit text at maxLength characters and keeps a length counter current. onTextChanged
 * records the new text and how many characters were inserted. afterTextChanged then trims any
 * overflow at the cursor and asks the activity to redraw the counter.
 */
package com.bralerix.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class LengthLimitTextWatcher implements TextWatcher {
    public final Sticker2UploadStickerActivity activity;
    public final AppCompatEditText editText;
    public final AppCompatTextView counterView;
    public final int maxLength;

    public CharSequence lastText;
    public int lastCount;
    public int selectionEnd;
    public int selectionStart;

    public LengthLimitTextWatcher(Sticker2UploadStickerActivity activity,
            AppCompatEditText editText,
            AppCompatTextView counterView,
            int maxLength) {
        this.activity = activity;
        this.editText = editText;
        this.counterView = counterView;
        this.maxLength = maxLength;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // lengthAfter is the count of characters just inserted at start, and afterTextChanged
        // reads it as lastCount.
        lastText = text;
        lastCount = lengthAfter;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        if (lastText.length() > maxLength) {
            int changePosition = maxLength;
            if (selectionStart <= maxLength && selectionEnd <= maxLength) {
                int del = lastText.length() - maxLength;
                // This reduces to selectionEnd minus the overflow. With maxLength 10, 11
                // characters and the cursor at 5, del is 1 and the cursor is put back at 4.
                changePosition = selectionEnd - lastCount + (lastCount - del);
            }
            // A cursor at position 0 has no character before it, so the deletion starts at 0 and
            // removes at least one character.
            if (selectionStart - 1 < 0) {
                editable.delete(0, selectionEnd != 0 ? selectionEnd : 1);
            } else {
                editable.delete(selectionStart - 1, selectionEnd);
            }

            // The delete and setText both notify this watcher again, so the length check repeats
            // on the shorter text.
            editText.setText(editable);
            changePosition = changePosition < 0 ? 0 : changePosition;
            editText.setSelection(changePosition);
        }
        Sticker2UploadStickerActivity.updateLengthCounter(activity, counterView, editable.length(), maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }
}
