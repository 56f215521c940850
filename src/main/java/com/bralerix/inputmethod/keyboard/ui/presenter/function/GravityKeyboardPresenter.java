package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bralerix.gravity.GravityView;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;

import java.util.ArrayList;
import java.util.List;

/** Fills the gravity layer with the theme's gravity icons and shows it while the keyboard is shown. */
public class GravityKeyboardPresenter {
    private GravityView mView;

    public void onCreate(Context context, KeyboardTheme theme, GravityView view) {
        mView = view;
        List<Drawable> icons = new ArrayList<>();
        for (KeyboardConfig.GravityIcon icon : theme.getGravityKeyboardIcons()) {
            Drawable d = theme.getGravityKeyboardDrawable(icon.name);
            if (d != null) {
                icons.add(d);
            }
        }
        view.setIcons(icons);
    }

    public void onResume() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void onPause() {
        if (mView != null) {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    public void onDestroy() {
        if (mView != null) {
            mView.setIcons(null);
            mView = null;
        }
    }
}
