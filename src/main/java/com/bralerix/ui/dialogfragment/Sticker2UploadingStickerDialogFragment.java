/*
 * Inflates the upload-waiting layout and takes no arguments or state. A back press or outside tap
 * goes, through the base class, to whatever ButtonCallBack the caller set.
 */
package com.bralerix.ui.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bralerix.plugin.databinding.DialogfgSticker2UploadStickerWaitingBinding;

/** Shown while a new sticker pack uploads; closing it cancels the upload. */
public class Sticker2UploadingStickerDialogFragment extends BasicDialogFragment {

    public static Sticker2UploadingStickerDialogFragment newInstance() {
        return new Sticker2UploadingStickerDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the view itself.
        return DialogfgSticker2UploadStickerWaitingBinding.inflate(inflater, container, false).getRoot();
    }
}
