/*
 * Row holder for group 0: enable check box, title and subtitle, layout-name view, and a background
 * image shown for unchecked rows.
 */
package com.bralerix.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

public final class LanguageEnabledViewHolder extends LanguageBaseViewHolder {
    public ImageView backgroundView;
    public AppCompatCheckBox checkBox;
    public AppCompatTextView layoutView;
    public TextView titleView;
    public TextView subTitleView;
}
