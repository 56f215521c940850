/*
 * Lists the user's emoticons, built from EmoticonHelper's stored keys plus five bundled defaults,
 * or shows a single add tile. The type field is both the mode and the view type of every position:
 * ADD gives one AddHolder, and ITEM gives one EmoticonHolder per entity. The constructor fills the
 * list once through refreshData and picks the mode. RemoveClickListener edits emoticonEntities
 * directly and calls resetType once the list is empty. Editing mode shows a delete icon on each
 * row, and row taps go to an optional OnItemClickListener.
 */
package com.bralerix.emoticon.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.emoticon.EmoticonHelper;
import com.bralerix.emoticon.ui.adapter.holder.EmoticonHolder;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.plugin.R;

import java.util.ArrayList;

public class EmoticonManagementAdapter extends RecyclerView.Adapter {
    /**
     * View type constants, also used as the values of type.
     */
    public static final int ADD = 0;
    public static final int ITEM = 1;
    private Context context;
    /**
     * Package-private so RemoveClickListener can remove entries from it directly.
     */
    ArrayList<EmoticonEntity> emoticonEntities = new ArrayList<>();
    /**
     * Starts as ADD; refreshData switches it to ITEM when the constructor finds entries.
     */
    private int type = ADD;
    private boolean editing;
    private OnItemClickListener onItemClickListener;

    public EmoticonManagementAdapter(Context context) {
        this.context = context;
        refreshData();

    }

    // Accessors used by the click listeners of this adapter.
    public static void handleItemClick(EmoticonManagementAdapter adapter, EmoticonEntity entity, View view) {
        adapter.notifyItemClick(entity, view);
    }

    public static Context getContext(EmoticonManagementAdapter adapter) {
        return adapter.context;
    }

    public static boolean isEditing(EmoticonManagementAdapter adapter) {
        return adapter.editing;
    }

    /**
     * Lets RemoveClickListener fall back to the add tile after the last entry is removed.
     */
    public static void resetType(EmoticonManagementAdapter adapter) {
        adapter.type = ADD;
    }

    /**
     * Rebuilds the list. Each stored key yields the bundled entity matching its title, if any, and
     * then the stored entity for that key, if any. Finally, addLocalData appends the bundled
     * defaults not yet covered.
     */
    private void addData() {
        emoticonEntities.clear();
        Resources resources = ApplicationHelper.getInstance().getContext().getResources();

        ArrayList<String> keys = EmoticonHelper.getKeys();
        ArrayList<String> resKeys = EmoticonHelper.getKeys(true);
        if (keys != null && !keys.isEmpty()) {
            for (String title : keys) {
                // The call is made for its side effect of adding a bundled entity; the loop still
                // goes on to load the stored data for the same title.
                if (isResData(title, resources, resKeys)) {
                    continue;
                }
                EmoticonEntity data = EmoticonHelper.getData(title);
                if (data != null) {
                    emoticonEntities.add(data);
                }
            }
        }
        addLocalData(resources, resKeys, keys);
    }

    /**
     * Chooses which list filters the bundled defaults: the resource keys when present, else the
     * general keys, else none, in which case all five defaults are added in a fixed order.
     */
    private void addLocalData(Resources resources, ArrayList<String> resKeys, ArrayList<String> keys) {
        if (resKeys != null && !resKeys.isEmpty()) {
            addData(resources, resKeys, keys);
        } else if (keys != null && !keys.isEmpty()) {
            addData(resources, keys, null);
        } else {
            emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_face),
                    1, R.drawable.emoticon_face));
            emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_angry),
                    1, R.drawable.emoticon_angry));
            emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_sad),
                    1, R.drawable.emoticon_sad));
            emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_animal),
                    1, R.drawable.emoticon_animal));
            emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_kissing),
                    1, R.drawable.emoticon_kiss));
        }
    }

    /**
     * Adds each of the five defaults whose uppercased title is in neither list; keys may be null.
     * If resKeys holds only the uppercased gif_sad title, the other four are added unless keys
     * holds them.
     */
    private void addData(Resources resources, ArrayList<String> resKeys, ArrayList<String> keys) {
        String face = resources.getString(R.string.gif_face).toUpperCase();
        if (!resKeys.contains(face)) {
            if (keys == null || keys.isEmpty() || !keys.contains(face)) {
                emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_face),
                        1, R.drawable.emoticon_face));
            }
        }
        String angry = resources.getString(R.string.gif_angry).toUpperCase();
        if (!resKeys.contains(angry)) {
            if (keys == null || keys.isEmpty() || !keys.contains(angry)) {
                emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_angry),
                        1, R.drawable.emoticon_angry));
            }
        }
        String sad = resources.getString(R.string.gif_sad).toUpperCase();
        if (!resKeys.contains(sad)) {
            if (keys == null || keys.isEmpty() || !keys.contains(sad)) {
                emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_sad),
                        1, R.drawable.emoticon_sad));
            }
        }
        String animal = resources.getString(R.string.gif_animal).toUpperCase();
        if (!resKeys.contains(animal)) {
            if (keys == null || keys.isEmpty() || !keys.contains(animal)) {
                emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_animal),
                        1, R.drawable.emoticon_animal));
            }
        }

        String kissing = resources.getString(R.string.gif_kissing).toUpperCase();
        if (!resKeys.contains(kissing)) {
            if (keys == null || keys.isEmpty() || !keys.contains(kissing)) {
                emoticonEntities.add(new EmoticonEntity(resources.getString(R.string.gif_kissing),
                        1, R.drawable.emoticon_kiss));
            }
        }
    }

    // Adds a built-in entry when the title matches a bundled emoticon; always returns false.
    private boolean isResData(String title, Resources resources, ArrayList<String> resKeys) {
        // A title listed in the resource keys never produces a bundled entity here.
        if (resKeys != null && resKeys.contains(title)) {
            return false;
        }
        String titleName = null;
        int resId = 0;
        boolean isResData = false;
        // Titles are compared in uppercase, but the entity gets the resource's original text; if
        // several defaults match, the last check wins.
        if (title.equals(resources.getString(R.string.gif_face).toUpperCase())) {
            titleName = resources.getString(R.string.gif_face);
            resId = R.drawable.emoticon_face;
            isResData = true;
        }
        if (title.equals(resources.getString(R.string.gif_angry).toUpperCase())) {
            titleName = resources.getString(R.string.gif_angry);
            resId = R.drawable.emoticon_angry;
            isResData = true;
        }
        if (title.equals(resources.getString(R.string.gif_sad).toUpperCase())) {
            titleName = resources.getString(R.string.gif_sad);
            resId = R.drawable.emoticon_sad;
            isResData = true;
        }
        if (title.equals(resources.getString(R.string.gif_animal).toUpperCase())) {
            titleName = resources.getString(R.string.gif_animal);
            resId = R.drawable.emoticon_animal;
            isResData = true;
        }
        if (title.equals(resources.getString(R.string.gif_kissing).toUpperCase())) {
            titleName = resources.getString(R.string.gif_kissing);
            resId = R.drawable.emoticon_kiss;
            isResData = true;
        }
        if (isResData) {
            // The entity keeps the display title and the drawable id of the matched default.
            emoticonEntities.add(new EmoticonEntity(titleName, 1, resId));
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // In ADD mode the list is ignored and a single add tile is shown, even if entries exist.
        if (type == ADD) {
            return 1;
        } else {
            return emoticonEntities.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EmoticonHolder) {

            if (null == emoticonEntities || position > emoticonEntities.size()) {
                return;
            }
            EmoticonEntity entity = emoticonEntities.get(position);

            EmoticonHolder holder = (EmoticonHolder) viewHolder;
            holder.title.setText(entity.title);
            // Owned entries never show the store's add button; the delete icon follows the editing
            // flag.
            holder.add.setVisibility(View.GONE);
            if (editing) {
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setImageResource(R.drawable.menu_mine_delete);
            } else {
                holder.ivDel.setVisibility(View.GONE);
            }

            if (entity.isResData) {

                // DiskCacheStrategy.DATA makes Glide cache the unmodified source data rather than
                // the transformed image.
                Glide.with(context)
                        .load(entity.resId)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).transforms(new FitCenter(), new RoundedCornersTransformation(
                                context, androidx.room.util.CommonHelpers.dpToPx(4.0F),
                                0)))
                        .into(holder.icon);
            } else {
                Glide.with(context)
                        .load(entity.imgUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).transforms(new FitCenter(), new RoundedCornersTransformation(
                                context, androidx.room.util.CommonHelpers.dpToPx(4.0F),
                                0)))
                        .into(holder.icon);
            }

            // Each bind creates listeners that capture this row's entity, so a recycled holder
            // acts on the entity it now shows.
            holder.ivDel.setOnClickListener(new RemoveClickListener(this, entity));
            // Taps go through handleItemClick to notifyItemClick, which does nothing when no
            // listener is set.
            holder.itemView.setOnClickListener(v -> handleItemClick(this, entity, v));
        } else if (viewHolder instanceof AddHolder) {
            AddHolder holder = (AddHolder) viewHolder;
            holder.itemView.setOnClickListener(new AddHolderClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only ADD and ITEM yield a holder; any other value given to setType reaches the default
        // branch.
        switch (viewType) {
            case ADD:
                View addview = inflater.inflate(R.layout.item_add_emoticon, parent, false);
                return new AddHolder(addview);
            case ITEM:
                View view = inflater.inflate(R.layout.sticker_download_emoticon, parent, false);
                return new EmoticonHolder(view);
            default:
                return null;
        }
    }

    private void notifyItemClick(EmoticonEntity entity, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(entity);
        }
    }

    /**
     * Called from the constructor; the mode follows whether addData found anything.
     */
    private void refreshData() {
        addData();
        if (!emoticonEntities.isEmpty()) {
            type = ITEM;
        } else {
            type = ADD;
        }
    }

    /**
     * Rebinds every row, so delete icons appear or disappear all at once.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does not notify; the new count and view type take effect on the next notify or rebind.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the add tile; its click listener is set in onBindViewHolder.
     */
    public class AddHolder extends RecyclerView.ViewHolder {

        public AddHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EmoticonEntity entity);
    }
}
