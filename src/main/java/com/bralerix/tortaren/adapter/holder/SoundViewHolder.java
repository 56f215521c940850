/*
 * Binds one sound item in a RecyclerView list. bind shows or hides the selection mark and then
 * picks the item image by sound.type, and the two download callbacks show or hide a progress
 * overlay. Type 4 shows the current keyboard theme's preview drawable, type 5 loads sound.preview
 * with Glide, and any other type looks up a drawable named by sound.icon, with a default image as
 * the fallback.
 */
package com.bralerix.tortaren.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;

public class SoundViewHolder extends RecyclerView.ViewHolder {

    private ImageView button;
    private View selectedView;
    private View progressLayout;

    public SoundViewHolder(@NonNull View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.iv_be_item);
        selectedView = itemView.findViewById(R.id.iv_be_item_selected);
        progressLayout = itemView.findViewById(R.id.iv_be_item_progress_layout);
    }

    public void bind(Sound sound, boolean isSelected) {
        if (isSelected) {
            selectedView.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
        }
        preview(sound);
    }

    private void preview(Sound sound) {
        // Padding is cleared on every bind, so a reused view always starts with none.
        button.setPadding(0,0,0,0);
        // type 4 shows the current theme's preview
        if (sound.type == 4) {
            KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();

            // If there is no current theme, or the theme has no preview drawable, ic_icon is shown
            // instead.
            Drawable drawable = theme != null ? theme.getPreviewDrawable() : null;
            if (drawable == null) {
                button.setImageResource(R.drawable.ic_icon);
            } else {
                button.setImageDrawable(drawable);
            }
            return;
        }
        // type 5 loads the preview image with Glide
        if (sound.type == 5) {
            // The Glide request is scoped to the button's context; the method returns here and
            // skips the name lookup below.
            Glide.with(button.getContext()).load(sound.preview).into(button);
            return;
        }

        Context context = button.getContext();
        // getIdentifier returns 0 when the app package has no drawable of that name; for example,
        // an icon name with no matching drawable gives 0, and sound_item_img is used instead.
        int resource = context.getResources().getIdentifier(
                sound.icon, "drawable", context.getPackageName());
        try {
            if (resource == 0) {
                resource = R.drawable.sound_item_img;
                context = button.getContext();
            }
            Drawable drawable = ContextCompat.getDrawable(context, resource);
            button.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
            button.setImageResource(R.drawable.sound_item_img);
        }
    }

    public void onStartDownload() {
        // progressLayout is null when the item layout has no view with that ID, and then both
        // download callbacks do nothing.
        if (progressLayout == null) {
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
    }

    public void onEndDownload() {
        if (progressLayout == null) {
            return;
        }
        progressLayout.setVisibility(View.GONE);
    }
}
