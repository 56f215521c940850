/*
 * Binds a list of emoticon entities to store rows in an AutoMoreRecyclerView, showing each title
 * and image and an add or added button. setNewData replaces the list and calls updateDataStatus,
 * which recomputes each entity's type from what EmoticonHelper has stored and then refreshes every
 * row. At bind time, type 1 selects the added label and background. Each row gets two listeners
 * that call back through the static getContext and getTrackSpec accessors to open
 * EmoticonContentActivity.
 */
package com.bralerix.emoticon.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.emoticon.EmoticonHelper;
import com.bralerix.emoticon.ui.adapter.holder.EmoticonHolder;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.plugin.R;
import com.bralerix.plugin.track.TrackExtra;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.ArrayList;

public class EmoticonAdapter extends AutoMoreRecyclerView.Adapter {
    private final String addContent;
    private final String addedBtnContent;
    private Context context;
    /**
     * The adapter owns this list and setNewData refills it in place; listeners keep references to
     * individual entities in it.
     */
    private ArrayList<EmoticonEntity> emoticonEntities;

    public EmoticonAdapter(Context context) {
        this.context = context;
        emoticonEntities = new ArrayList<>();
        // Both button labels are read once, from the application context held by ApplicationHelper
        // rather than from the context passed in.
        addContent = ApplicationHelper.getInstance().getContext()
                .getString(R.string.add);
        addedBtnContent = ApplicationHelper.getInstance().getContext().getString(R.string.action_added_title);
    }

    // Accessors used by the click listeners of this adapter.
    public static Context getContext(EmoticonAdapter adapter) {
        return adapter.context;
    }

    public static TrackSpec getTrackSpec(EmoticonAdapter adapter) {
        return adapter.createTrackSpec();
    }

    /**
     * Builds a new TrackSpec on every call, with its page name taken from TrackExtra for the "Text
     * Face" tab.
     */
    private TrackSpec createTrackSpec() {
        TrackSpec spec = new TrackSpec();
        spec.setPageName(TrackExtra.INSTANCE.customizeThemePageTab("Text Face"));
        return spec;
    }

    @Override
    public int getNormalItemCount() {
        return emoticonEntities.size();
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (null == emoticonEntities || position > emoticonEntities.size()) {
            return;
        }
        EmoticonEntity entity = emoticonEntities.get(position);
        EmoticonHolder holder = (EmoticonHolder) viewHolder;
        holder.title.setText(entity.title);

        // Bundled entities load their drawable resource id and all others load imgUrl; both use
        // the same placeholder and error colour and the same fit-centre and 4 dp rounded-corner
        // transforms.
        if (entity.isResData) {
            Glide.with(context)
                    .load(entity.resId)
                    .placeholder(R.color.feed_clay_holder)
                    .error(R.color.feed_clay_holder)
                    .apply(new RequestOptions()
                            .transforms(new FitCenter(),
                                    new RoundedCornersTransformation(
                                            context, androidx.room.util.CommonHelpers.dpToPx(4.0F),
                                            0
                                    )))
                    .into(holder.icon);
        } else {
            Glide.with(context)
                    .load(entity.imgUrl)
                    .placeholder(R.color.feed_clay_holder)
                    .error(R.color.feed_clay_holder)
                    .apply(new RequestOptions()
                            .transforms(new FitCenter(),
                                    new RoundedCornersTransformation(
                                            context, androidx.room.util.CommonHelpers.dpToPx(4.0F),
                                            0
                                    )))
                    .into(holder.icon);
        }


        // The button's look depends only on the type set by updateDataStatus: type 1 shows the
        // added label and background, and any other value shows the add label.
        if (entity.type == 1) {
            holder.add.setText(addedBtnContent);
            holder.add.setBackgroundResource(R.drawable.sticker2_store_added_btn_bg);
        } else {
            holder.add.setText(addContent);
            Drawable pluginAddBtnBg = context.getResources()
                    .getDrawable(R.drawable.sticker2_store_add_btn_bg);
            holder.add.setBackgroundDrawable(pluginAddBtnBg);
        }
        // Each bind sets new listeners, replacing the ones this recycled holder had for the entity
        // it showed before.
        holder.add.setOnClickListener(new AddButtonClickListener(this, entity));
        holder.itemView.setOnClickListener(new ContentClickListener(this, entity));
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sticker_store_emoticon, parent, false);
        return new EmoticonHolder(view);
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list; data must
     * not be null, because ArrayList.addAll throws on null.
     */
    public void setNewData(ArrayList<EmoticonEntity> data) {
        emoticonEntities.clear();
        emoticonEntities.addAll(data);
        updateDataStatus();
    }

    /**
     * Public, so callers can re-sync the types of the current list without supplying new data.
     */
    public void updateDataStatus() {

        if (!emoticonEntities.isEmpty()) {
            for (EmoticonEntity entity : emoticonEntities) {
                // A downloaded entity takes the type of the stored entity with the same title, or
                // 0 when nothing is stored under that title.
                if (!entity.isResData) {
                    EmoticonEntity existEntity = EmoticonHelper.getData(entity.title);
                    if (existEntity != null) {
                        entity.type = existEntity.type;
                    } else {
                        entity.type = 0;
                    }
                } else {
                    // For bundled entities, the stored resource keys are fetched again for each
                    // entity, and the title is uppercased before lookup.
                    ArrayList<String> resKeys = EmoticonHelper.getKeys(true);

                    // Without stored resource keys the type stays as it is.
                    if (resKeys != null && !resKeys.isEmpty()) {
                        // A bundled title found among the resource keys gets type 0, otherwise
                        // type 1; with keys [WAVE], a title Wave gets 0 and a title Star gets 1.
                        if (resKeys.contains(entity.title.toUpperCase())) {
                            entity.type = 0;
                        } else {
                            entity.type = 1;
                        }
                    }
                }
            }
        }
        // This runs even for an empty list, so setNewData with no items clears the displayed rows.
        notifyDataSetChanged();
    }
}
