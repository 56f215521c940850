/*
 * Lists keyboard sounds and reports taps on unselected rows to an OnActionClickListener. The
 * highlighted row is the one whose name equals selectedName; if that is empty, binding position 0
 * picks the first sound. A tap records the sound and its holder for getCurrentSound and
 * getCurrentViewHolder but does not move the highlight; callers do that with setSelectedName and a
 * redraw.
 */
package com.bralerix.tortaren.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.graph.MiscHelpers;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.adapter.holder.SoundViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SoundAdapter extends RecyclerView.Adapter<SoundViewHolder> {

    private OnActionClickListener mOnActionClickListener;

    private List<Sound> soundList;
    private Sound currentSound;
    private SoundViewHolder currentViewHolder;
    private String selectedName;

    public SoundAdapter(String selectedName) {
        soundList = new ArrayList<>();
        this.selectedName = selectedName;
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = MiscHelpers.inflate(parent, R.layout.view_custom_theme_sound_item, parent, false);
        return new SoundViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull SoundViewHolder holder, int position) {
        Sound item = soundList.get(position);
        // Runs only when position 0 is bound while no name is set, which makes the first sound
        // both current and selected.
        if (TextUtils.isEmpty(selectedName) && position == 0) {
            currentSound = item;
            selectedName = currentSound.name;
        }
        boolean isSelected = selectedName.equals(item.name);
        holder.bind(item, isSelected);

        holder.itemView.setOnClickListener(v -> {
            // isSelected is fixed at bind time, so taps on the highlighted row do nothing until it
            // is bound again.
            if (!isSelected) {
                currentSound = item;
                currentViewHolder = holder;
                if (mOnActionClickListener != null) {
                    mOnActionClickListener.onItemClick(holder, item, position);
                }
            }
        });
    }


    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        mOnActionClickListener = onActionClickListener;
    }

    @Override
    public int getItemCount() {
        return soundList.size();
    }

    public Sound getCurrentSound() {
        return currentSound;
    }

    public SoundViewHolder getCurrentViewHolder() {
        return currentViewHolder;
    }

    public void setList(List<Sound> soundList) {
        // Null becomes an empty list; otherwise the caller's list object is kept, not copied.
        if (soundList == null) {
            soundList = new ArrayList<>();
        }
        this.soundList = soundList;
        notifyDataSetChanged();
    }

    public String getSelectedName() {
        return selectedName;
    }

    /**
     * Does not redraw; rows show the new name only on their next bind.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }


    public interface OnActionClickListener {
        void onItemClick(@NonNull SoundViewHolder holder, Sound item, int pos);

    }
}
