/*
 * Backs the expandable grid of installed keyboard themes: custom, downloaded (packs then installed
 * theme apps) and pre-installed. load() copies the lists from ThemeManager into groups, and
 * update() re-runs it and redraws everything. The downloaded group has one extra child past its
 * themes, the find-more tile. In normal mode a tap informs the click listener, redraws so the
 * selected mark moves, and may ask the setup listener to set up the keyboard. In edit mode a tap
 * deletes a custom or pack theme, after confirmation when hosted by My downloads. It then reloads.
 */
package com.bralerix.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.manager.SetupManager;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ThemeListGroupItemBinding;
import com.bralerix.plugin.databinding.ViewThemeSingleBinding;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.fragment.OnDelegateSetupCallBackListener;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed themes of My downloads in three groups: custom, downloaded (packs and installed
 * theme apps, then a tile to find more) and pre-installed. A tap applies the theme; in edit mode
 * a tap on a custom or downloaded pack theme deletes it (in My downloads once the user confirms).
 */
public class ThemeManagementExpandableAdapter
        extends AbstractExpandableItemAdapter<ThemeManagementExpandableAdapter.GroupHolder, ThemeManagementExpandableAdapter.ChildHolder> {

    public interface OnFindMoreThemeListener {
        void onFindMore();
    }

    public interface OnItemClickListener {
        void onItemClick(KeyboardTheme theme);
    }

    /**
     * Must match the position at which load() adds the downloaded list.
     */
    private static final int GROUP_DOWNLOADED = 1;

    /**
     * Indexed by group position, so it needs at least three names to match load().
     */
    private final String[] groupName;
    private final RecyclerViewExpandableItemManager expandableItemManager;
    /**
     * Copies of the manager's lists, rebuilt on each load; changes to the manager show only after
     * update().
     */
    private final List<List<KeyboardTheme>> groups = new ArrayList<>();
    /**
     * Read at bind time and on tap; changing it alone does not redraw the rows.
     */
    private boolean editing;
    private OnDelegateSetupCallBackListener onDelegateSetupCallBackListener;
    private OnFindMoreThemeListener onFindMoreThemeListener;
    private OnItemClickListener onItemClickListener;

    public ThemeManagementExpandableAdapter(String[] groupName, RecyclerViewExpandableItemManager expandableItemManager) {
        this.groupName = groupName;
        this.expandableItemManager = expandableItemManager;
        // Stable ids are group position for groups and child position for children.
        setHasStableIds(true);
        load();
    }

    public void setOnDelegateSetupCallBackListener(OnDelegateSetupCallBackListener listener) {
        onDelegateSetupCallBackListener = listener;
    }

    public void setOnFindMoreThemeListener(OnFindMoreThemeListener listener) {
        onFindMoreThemeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /** Reads the themes again from the theme manager. */
    public void update() {
        load();
        notifyDataSetChanged();
    }

    /** Whether the row at this list position is a group header (it spans the whole grid row). */
    public boolean isGroupRow(int flatPosition) {
        // The manager packs a flat list position into a group and child pair; a child part of
        // NO_POSITION marks a group header.
        long packed = expandableItemManager.getExpandablePosition(flatPosition);
        return RecyclerViewExpandableItemManager.getPackedPositionChild(packed) == RecyclerView.NO_POSITION;
    }

    /** The theme shown at group/child; null for the find-more tile. */
    public KeyboardTheme getTheme(int groupPosition, int childPosition) {
        List<KeyboardTheme> group = groups.get(groupPosition);
        // One past the last theme is the find-more tile. For example, with 3 downloaded themes,
        // child 3 returns null.
        return childPosition < group.size() ? group.get(childPosition) : null;
    }

    private void load() {
        ThemeManager manager = ThemeManager.getInstance();
        // Cleared first so repeated loads do not stack groups.
        groups.clear();
        groups.add(new ArrayList<>(manager.getCustomThemes()));
        List<KeyboardTheme> downloaded = new ArrayList<>(manager.getPackThemes());
        // Pack themes come first and installed theme apps after them in the downloaded group.
        downloaded.addAll(manager.getApkThemes());
        groups.add(downloaded);
        groups.add(new ArrayList<>(manager.getInnerThemes()));
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        int count = groups.get(groupPosition).size();
        // The extra child is the find-more tile, present even when no theme is downloaded.
        return groupPosition == GROUP_DOWNLOADED ? count + 1 : count;
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public ChildHolder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildHolder(ViewThemeSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindGroupViewHolder(@NonNull GroupHolder holder, int groupPosition, int viewType) {
        // The count is of themes only, so the find-more tile is not counted.
        holder.binding.textTitle.setText(groupName[groupPosition] + " (" + groups.get(groupPosition).size() + ")");
    }

    @Override
    public void onBindChildViewHolder(@NonNull ChildHolder holder, int groupPosition, int childPosition, int viewType) {
        ViewThemeSingleBinding b = holder.binding;
        KeyboardTheme theme = getTheme(groupPosition, childPosition);
        // Only the find-more tile has no theme. Its row clears the preview, selected mark and
        // delete button left over from any theme bound to the recycled view before.
        if (theme == null) {
            b.imageView.setImageDrawable(null);
            b.selected.setVisibility(View.GONE);
            b.deleteButtonAction.setVisibility(View.GONE);
            b.llCreateDiy.setVisibility(View.VISIBLE);
            b.tvDiyDescContent.setText(R.string.download);
            b.getRoot().setOnClickListener(v -> {
                if (onFindMoreThemeListener != null) {
                    onFindMoreThemeListener.onFindMore();
                }
            });
            return;
        }
        b.llCreateDiy.setVisibility(View.GONE);
        if (theme.getPreviewDrawable() != null) {
            b.imageView.setImageDrawable(theme.getPreviewDrawable());
        } else {
            // Themes without a preview drawable show the app icon instead.
            b.imageView.setImageResource(R.drawable.ic_icon);
        }
        b.centerText.setText(theme.getDisplayName());
        // The delete mark shows only in edit mode and only on themes that onThemeClick would
        // delete.
        b.deleteButtonAction.setVisibility(editing && isDeletable(theme) ? View.VISIBLE : View.GONE);
        // The selected mark is hidden in edit mode so it never sits beside a delete mark.
        b.selected.setVisibility(!editing && ThemeManager.getInstance().isCurrentUsingTheme(theme) ? View.VISIBLE : View.GONE);
        b.getRoot().setOnClickListener(v -> onThemeClick(v, theme));
    }

    private static boolean isDeletable(KeyboardTheme theme) {
        return theme instanceof CustomTheme || theme instanceof PackTheme;
    }

    private void onThemeClick(View view, KeyboardTheme theme) {
        if (editing) {
            // Pre-installed themes and theme apps do nothing in edit mode.
            if (!isDeletable(theme)) {
                return;
            }
            // After deleting, update() reloads all groups from the manager so counts and positions
            // match again.
            Runnable delete = () -> {
                if (theme instanceof CustomTheme) {
                    ThemeManager.getInstance().deleteCustomTheme((CustomTheme) theme);
                } else {
                    ThemeManager.getInstance().deletePackTheme((PackTheme) theme);
                }
                update();
            };
            // Only a My downloads host asks for confirmation; any other host deletes at once.
            if (view.getContext() instanceof MyDownloadsActivity) {
                MyDownloadsActivity.confirmDelete((MyDownloadsActivity) view.getContext(), delete);
            } else {
                delete.run();
            }
            return;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(theme);
        }
        // Redraws all rows so the selected mark moves to the theme the listener just applied.
        notifyDataSetChanged();
        // The setup step runs only when a setup listener is set and SetupManager.checkInputMethod
        // returns true for this context.
        if (onDelegateSetupCallBackListener != null && SetupManager.checkInputMethod(view.getContext())) {
            onDelegateSetupCallBackListener.onSetUpKeyboard(theme);
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull GroupHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Every group may be expanded or collapsed by a tap.
        return true;
    }

    @Override
    public boolean getInitialGroupExpandedState(int groupPosition) {
        // All groups start expanded.
        return true;
    }

    public static class GroupHolder extends AbstractExpandableItemViewHolder {
        final ThemeListGroupItemBinding binding;

        GroupHolder(ThemeListGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ChildHolder extends AbstractExpandableItemViewHolder {
        final ViewThemeSingleBinding binding;

        ChildHolder(ViewThemeSingleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
