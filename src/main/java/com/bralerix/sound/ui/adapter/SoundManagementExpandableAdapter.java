/*
 * Expandable two-group adapter for the managed sounds, built on the advrecyclerview library. load
 * fills group 0 from SoundHelper's saved keys. It fills group 1 from the sound system service plus
 * SoundHelper's installed sounds. initGroupList reloads and redraws. Each row shows whether its
 * sound is in use, judged by currentSound when set or by the key sound setting otherwise. Edit
 * mode turns group 0 rows into delete buttons; deleting removes the key through SoundHelper, drops
 * the row and reports through onViewClick.
 */
package com.bralerix.sound.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.plugin.databinding.ThemeListGroupItemBinding;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.ui.adapter.holder.SoundManagementViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.kika.modulesystem.SystemContext;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.plugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sounds of My downloads in two groups: downloaded (the saved server sounds, newest first) and
 * pre-installed (the bundled ones, installed sound apps and the current theme's sound). The sound in
 * use is marked; a tap picks a sound; in edit mode a downloaded sound shows a delete button that
 * removes it.
 */
public class SoundManagementExpandableAdapter
        extends AbstractExpandableItemAdapter<SoundManagementExpandableAdapter.GroupHolder, SoundManagementViewHolder> {

    /**
     * onItemClick is a tap that picks a sound; onViewClick follows a deletion, after the row is
     * already gone.
     */
    public interface OnActionClickListener {
        void onItemClick(Sound sound, int groupPosition, int childPosition);

        void onViewClick(Sound sound, int groupPosition, int childPosition);
    }

    private static final int GROUP_DOWNLOADED = 0;

    /**
     * Titles indexed by group position, so it needs at least two entries, one per group that load
     * builds.
     */
    private final String[] groupName;
    private final RecyclerViewExpandableItemManager expandableItemManager;
    /**
     * Index 0 is the downloaded group, index 1 the installed one; load always adds both, even when
     * empty.
     */
    private final List<List<Sound>> groups = new ArrayList<>();
    private OnActionClickListener listener;
    /**
     * When set, only this exact instance counts as in use; when null, the saved setting decides.
     */
    private Sound currentSound;
    /**
     * Changing it does not redraw; the caller has to notify for delete buttons to appear or hide.
     */
    private boolean editing;

    public SoundManagementExpandableAdapter(String[] groupName, RecyclerViewExpandableItemManager expandableItemManager) {
        this.groupName = groupName;
        this.expandableItemManager = expandableItemManager;
        // Must be set before the adapter has observers, which the constructor guarantees.
        setHasStableIds(true);
        // Loading here makes the counts valid before the first layout.
        load();
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void currentSound(Sound sound) {
        currentSound = sound;
        notifyDataSetChanged();
    }

    /** Reads the sounds again (downloads or installs may have changed). */
    public void initGroupList() {
        load();
        notifyDataSetChanged();
    }

    private void load() {
        groups.clear();
        List<Sound> downloaded = new ArrayList<>();
        SoundHelper helper = SoundHelper.getInstance();
        List<String> keys = helper.getKeys();
        if (keys != null) {
            for (String key : keys) {
                // Keys whose data can no longer be read are skipped, so the group can hold fewer
                // rows than there are keys.
                Sound sound = helper.getData(key);
                if (sound != null) downloaded.add(sound);
            }
        }
        groups.add(downloaded);
        List<Sound> installed = new ArrayList<>();
        // If the service is missing or of another type, only SoundHelper's installed sounds fill
        // the second group.
        Object service = SystemContext.getInstance().getSystemService("kika_sound");
        if (service instanceof SoundService) installed.addAll(((SoundService) service).querySoundsFromLocal());
        installed.addAll(helper.getInstallSound());
        groups.add(installed);
    }

    /** Whether the sound is the one the keyboard uses: a downloaded one by name, others by package. */
    private boolean isInUse(Sound sound) {
        // Reference equality: an equal Sound from another load does not match, only the same
        // object does.
        if (currentSound != null) return currentSound == sound;
        Context context = ApplicationHelper.getInstance().getContext();
        // Example: with setting "abc", a type 5 sound named "abc" is in use, as is any other sound
        // with package "abc".
        String setting = SettingService.readKeySoundSettingName(context, "Default");
        return setting != null && setting.equals(sound.type == 5 ? sound.name : sound.pkgName);
    }

    private void delete(Sound sound, int groupPosition, int childPosition) {
        // The key goes by the sound's name; the whole list then redraws, since later positions
        // shift, and the listener receives the old positions.
        SoundHelper.getInstance().removeKey(sound.name);
        groups.get(groupPosition).remove(childPosition);
        notifyDataSetChanged();
        if (listener != null) listener.onViewClick(sound, groupPosition, childPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The expandable manager combines group and child ids, so child ids need only be unique
        // within their group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @NonNull
    @Override
    public GroupHolder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(ThemeListGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @NonNull
    @Override
    public SoundManagementViewHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundManagementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_local_item, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(@NonNull GroupHolder holder, int groupPosition, int viewType) {
        // Example: title "T" with 3 sounds reads "T (3)".
        holder.binding.textTitle.setText(groupName[groupPosition] + " (" + groups.get(groupPosition).size() + ")");
    }

    @Override
    public void onBindChildViewHolder(@NonNull SoundManagementViewHolder holder, int groupPosition, int childPosition, int viewType) {
        Sound sound = groups.get(groupPosition).get(childPosition);
        holder.bindNormalView(sound, childPosition);
        // Only downloaded rows, and only in edit mode, can be deleted; such rows hide the in-use
        // mark so it never shows beside the delete button.
        boolean deletable = editing && groupPosition == GROUP_DOWNLOADED;
        holder.mSelected.setVisibility(isInUse(sound) && !deletable ? View.VISIBLE : View.GONE);
        holder.mDeleteButtonAction.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind, since holders are reused, and they capture this bind's
        // positions.
        holder.mDeleteButtonAction.setOnClickListener(v -> delete(sound, groupPosition, childPosition));
        holder.mItemView.setOnClickListener(v -> {
            // In edit mode a tap on a downloaded row deletes it instead of picking it; installed
            // rows still pick.
            if (deletable) {
                delete(sound, groupPosition, childPosition);
            } else if (listener != null) {
                listener.onItemClick(sound, groupPosition, childPosition);
            }
        });
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull GroupHolder holder, int groupPosition, int x, int y, boolean expand) {
        // A tap may always expand or collapse a group.
        return true;
    }

    /** Both groups start open. */
    @Override
    public boolean getInitialGroupExpandedState(int groupPosition) {
        return true;
    }

    public static class GroupHolder extends AbstractExpandableItemViewHolder {
        final ThemeListGroupItemBinding binding;

        GroupHolder(ThemeListGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
