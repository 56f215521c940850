/*
 * Holds one DIY banner row. create inflates item_theme_diy_banner, the constructor looks up the
 * theme_diy container and the create-theme label, and bind routes taps on that container to the
 * caller's listener and draws the label in bold italic.
 */
package com.bralerix.ui.store.theme.holder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeDiyBanner;
import com.bralerix.plugin.R;

public class ThemeDiyBannerHolder extends RecyclerView.ViewHolder {
    private final boolean mCategoryAdded;
    private LinearLayout mThemeDiy;
    private TextView mTvCreateTheme;

    public ThemeDiyBannerHolder(View itemView, boolean categoryAdded) {
        super(itemView);
        this.mCategoryAdded = categoryAdded;
        mThemeDiy = itemView.findViewById(R.id.theme_diy);
        mTvCreateTheme = itemView.findViewById(R.id.tv_create_theme);
    }

    public static ThemeDiyBannerHolder create(LayoutInflater inflater, ViewGroup viewGroup,boolean categoryAdded) {
        // Passing false for attach leaves adding the view to the parent to RecyclerView.
        View itemView = inflater.inflate(R.layout.item_theme_diy_banner, viewGroup, false);
        return new ThemeDiyBannerHolder(itemView,categoryAdded);
    }

    public void bind(ThemeDiyBanner themeDiyBanner, int position, View.OnClickListener onClickListener) {
        mThemeDiy.setOnClickListener(onClickListener);
        mTvCreateTheme.setTypeface(null, Typeface.BOLD_ITALIC);
    }
}
