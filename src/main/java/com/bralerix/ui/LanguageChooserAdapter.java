/*
 * Feeds LanguageChooserActivity's expandable language list, reading the activity's lists on every
 * call. Group 0 lists available languages with enable check boxes. Group 1 lists suggested
 * languages when any exist, otherwise undownloaded ones. Group 2 exists only with suggestions and
 * then lists undownloaded languages. Row listeners are mostly the activity itself, which finds the
 * row through the holder stored as the view's tag.
 */
package com.bralerix.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.applovin.mediation.nativeAds.LanguageNameClickListener;
import com.google.common.util.concurrent.DeferredTask;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeIME;

public final class LanguageChooserAdapter extends BaseExpandableListAdapter {

    /**
     * Source of every language list and the listener for the add buttons, check boxes, background
     * and layout views.
     */
    public final LanguageChooserActivity activity;

    public LanguageChooserAdapter(LanguageChooserActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Maps a group and child to the list that group shows. An out-of-range child or an unknown
     * group gives null. Example with suggestions: group 1, child 2 returns
     * getSuggestedLanguages().get(2) when that list has at least 3 entries.
     */
    @Override
    public final SubtypeIME getChild(int group, int child) {
        LanguageChooserActivity activity = this.activity;
        if (group != 0) {
            if (group != 1) {
                if (group != 2) {
                    return null;
                }
            } else if (LanguageChooserActivity.hasSuggestedLanguages(activity)) {
                if (child < LanguageChooserActivity.getSuggestedLanguages(activity).size()) {
                    return LanguageChooserActivity.getSuggestedLanguages(activity).get(child);
                }
            } else if (child < LanguageChooserActivity.getUndownloadedLanguages(activity).size()) {
                return LanguageChooserActivity.getUndownloadedLanguages(activity).get(child);
            }

            // Group 2 passes the group check above without returning, and is served here from the
            // undownloaded list when suggestions exist.
            if (LanguageChooserActivity.hasSuggestedLanguages(activity) && child < LanguageChooserActivity.getUndownloadedLanguages(activity).size()) {
                return LanguageChooserActivity.getUndownloadedLanguages(activity).get(child);
            }
        } else if (child < LanguageChooserActivity.getAvailableLanguages(activity).size()) {
            return LanguageChooserActivity.getAvailableLanguages(activity).get(child);
        }
        return null;
    }

    /**
     * Example: group 2, child 5 gives (2 << 16) | 5 = 131077. Ids stay distinct only while child
     * is below 65536.
     */
    @Override
    public final long getChildId(int group, int child) {
        // Group position in the upper bits, child position in the lower 16 bits
        return (group << 16) | child;
    }

    /**
     * Builds or recycles a row. Group 0 uses the enabled-item layout with a
     * LanguageEnabledViewHolder; groups 1 and 2 use the available-item layout with a
     * LanguageAvailableViewHolder. The holder is stored as the view's tag, so a recycled view
     * skips inflation and findViewById and just rebinds.
     */
    @Override
    public final View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
        // This can be null for an out-of-range child. Groups 1 and 2 handle null, while the group
        // 0 branch calls methods on it and needs a child within the available list.
        SubtypeIME subTypeIME = getChild(group, child);
        LanguageChooserActivity activity = this.activity;
        if (group != 0) {
            if (group == 1 || group == 2) {
                LanguageAvailableViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(activity, R.layout.lang_chooser_avable_item, null);
                    holder = new LanguageAvailableViewHolder();
                    holder.view = convertView;
                    holder.nameView = convertView.findViewById(R.id.tv_name);
                    holder.subNameView = convertView.findViewById(R.id.tv_sub_name);
                    holder.addButton = convertView.findViewById(R.id.iv_add);
                    // The activity handles the add click and reaches the row through the holder
                    // set as the button's tag below.
                    holder.addButton.setOnClickListener(activity);
                    convertView.setTag(holder);
                } else {
                    holder = (LanguageAvailableViewHolder) convertView.getTag();
                }
                holder.view = convertView;
                holder.subtype = subTypeIME;

                // A null child gets an empty name and an INVISIBLE add button, which keeps its
                // space in the row.
                if (subTypeIME == null) {
                    holder.nameView.setText("");
                    holder.addButton.setVisibility(View.INVISIBLE);
                } else {
                    holder.addButton.setVisibility(View.VISIBLE);
                    holder.nameView.setText(subTypeIME.getLangName());
                    holder.subNameView.setText(SubtypeLocaleUtils.getSubtypeDisplayName(subTypeIME.getLocaleStr()));
                }
                // Positions are rewritten on every bind because recycled views move between rows.
                holder.groupPosition = group;
                holder.childPosition = child;
                // Tagging the button with the holder lets the activity's click handler read
                // subtype and positions.
                holder.addButton.setTag(holder);
            }
        } else {
            LanguageEnabledViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.lang_chooser_enabled_item, null);
                holder = new LanguageEnabledViewHolder();
                holder.view = convertView;
                holder.checkBox = convertView.findViewById(R.id.cb_lang);
                holder.titleView = convertView.findViewById(R.id.tv_title);
                holder.subTitleView = convertView.findViewById(R.id.tv_sub_title);
                holder.layoutView = convertView.findViewById(R.id.tv_layout);
                holder.backgroundView = convertView.findViewById(R.id.iv_bg);
                holder.checkBox.setOnCheckedChangeListener(activity);
                holder.backgroundView.setOnClickListener(activity);
                holder.layoutView.setOnClickListener(activity);
                convertView.setTag(holder);
            } else {
                holder = (LanguageEnabledViewHolder) convertView.getTag();
            }

            // The checked state comes from the activity's enabled list, not from the recycled
            // view's check box.
            boolean isChecked = LanguageChooserActivity.getEnabledLanguages(activity).contains(subTypeIME);
            // The box is touched only when its state differs from the list, so an already correct
            // box keeps its listener.
            if (holder.checkBox.isChecked() != isChecked) {
                // Detach the listener so the state sync is not reported as a user change
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setEnabled(false);
                holder.checkBox.setChecked(isChecked);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setOnCheckedChangeListener(activity);
            }
            holder.layoutView.setText(subTypeIME.getLayoutName());

            // The layout name shows only for a checked language whose layout name is non-empty. An
            // unchecked row, or one with an empty name, hides it with GONE.
            if (!isChecked || TextUtils.isEmpty(subTypeIME.getLayoutName())) {
                holder.layoutView.setVisibility(View.GONE);
            } else {
                holder.layoutView.setVisibility(View.VISIBLE);
            }
            // One new listener per bind is shared by the title and subtitle, built around this
            // holder.
            LanguageNameClickListener listener = new LanguageNameClickListener(holder, 27);
            holder.titleView.setOnClickListener(listener);
            holder.subTitleView.setOnClickListener(listener);
            // The background view is visible only for unchecked rows.
            holder.backgroundView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            holder.titleView.setText(subTypeIME.getLangName());
            holder.subTitleView.setText(SubtypeLocaleUtils.getSubtypeDisplayName(subTypeIME.getLocaleStr()));
            holder.subtype = subTypeIME;
            // The holder goes on all three views the activity listens to, so each handler can
            // reach the subtype.
            holder.backgroundView.setTag(holder);
            holder.checkBox.setTag(holder);
            holder.layoutView.setTag(holder);
        }

        // Both holder classes extend LanguageBaseViewHolder, so this cast fits whichever branch
        // bound the row.
        LanguageBaseViewHolder holder = (LanguageBaseViewHolder) convertView.getTag();
        // When the selection text equals this row's locale string, the row view is hidden. A task
        // holding this adapter and the holder is then posted to the main handler, so it runs later
        // on the main thread rather than inside getChildView.
        if (LanguageChooserActivity.getLanguageSelection(activity) != null) {
            LanguageSelection selection = LanguageChooserActivity.getLanguageSelection(activity);
            // Each null check guards one link of the chain, so a missing text, holder, view or
            // subtype skips the hiding.
            if (selection.text != null && holder != null && holder.view != null && holder.subtype != null && holder.subtype.getLocaleStr().equals(selection.text)) {
                holder.view.setVisibility(View.GONE);
                ApplicationHelper.getInstance().getMainHandler().post(new DeferredTask(this, holder, false, 8));
            }
        }
        return convertView;
    }

    /**
     * Using the group as the view type, with a type count of 3, keeps recycled views within their
     * own group. That way the getTag casts in getChildView get the holder class they expect.
     */
    @Override
    public final int getChildType(int group, int child) {
        return group;
    }

    @Override
    public final int getChildTypeCount() {
        return 3;
    }

    /**
     * Follows the same mapping as getChild. Group 0 counts available languages. Group 1 counts
     * suggested ones if any exist, else undownloaded ones. Group 2 counts undownloaded ones only
     * with suggestions, and any other group gives 0. Example without suggestions: there are 2
     * groups, so group 1 holds the undownloaded list.
     */
    @Override
    public final int getChildrenCount(int group) {
        LanguageChooserActivity activity = this.activity;
        if (group != 0) {
            if (group != 1) {
                if (group != 2 || !LanguageChooserActivity.hasSuggestedLanguages(activity)) {
                    return 0;
                }
                return LanguageChooserActivity.getUndownloadedLanguages(activity).size();
            }
            if (LanguageChooserActivity.hasSuggestedLanguages(activity)) {
                return LanguageChooserActivity.getSuggestedLanguages(activity).size();
            }
            return LanguageChooserActivity.getUndownloadedLanguages(activity).size();
        }
        return LanguageChooserActivity.getAvailableLanguages(activity).size();
    }

    /**
     * Returns the backing list itself, using the getChildrenCount mapping, or null for a group
     * that does not exist.
     */
    @Override
    public final Object getGroup(int group) {
        LanguageChooserActivity activity = this.activity;
        if (group != 0) {
            if (group != 1) {
                if (group != 2 || !LanguageChooserActivity.hasSuggestedLanguages(activity)) {
                    return null;
                }
                return LanguageChooserActivity.getUndownloadedLanguages(activity);
            }
            if (LanguageChooserActivity.hasSuggestedLanguages(activity)) {
                return LanguageChooserActivity.getSuggestedLanguages(activity);
            }
            return LanguageChooserActivity.getUndownloadedLanguages(activity);
        }
        return LanguageChooserActivity.getAvailableLanguages(activity);
    }

    /**
     * The third group exists only when the activity has suggested languages.
     */
    @Override
    public final int getGroupCount() {
        return LanguageChooserActivity.hasSuggestedLanguages(activity) ? 3 : 2;
    }

    @Override
    public final long getGroupId(int group) {
        return group;
    }

    /**
     * Reuses the header view and sets its title. Headers other than group 0 are upper-cased with
     * toUpperCase(). Group 2 gets a title only with suggestions, matching getGroupCount.
     */
    @Override
    public final View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
        LanguageChooserActivity activity = this.activity;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.lang_chooser_group_item, null);
        }
        TextView nameView = convertView.findViewById(R.id.tv_name);

        if (group == 0) {
            nameView.setText(activity.getString(R.string.available_lang));
        } else if (1 == group) {
            if (LanguageChooserActivity.hasSuggestedLanguages(activity)) {
                nameView.setText(activity.getString(R.string.suggest_language).toUpperCase());
            } else {
                nameView.setText(activity.getString(R.string.undoanloaded_lang).toUpperCase());
            }
        } else if (2 == group && LanguageChooserActivity.hasSuggestedLanguages(activity)) {
            nameView.setText(activity.getString(R.string.undoanloaded_lang).toUpperCase());
        }
        return convertView;
    }

    /**
     * Ids come from positions, via getGroupId and getChildId, so a stable id follows a position
     * rather than the language shown there.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * Every child counts as selectable, including null entries in groups 1 and 2.
     */
    @Override
    public final boolean isChildSelectable(int group, int child) {
        return true;
    }
}
