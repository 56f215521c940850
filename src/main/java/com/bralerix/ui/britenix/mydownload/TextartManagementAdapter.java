/*
 * Lists the unlocked text art entries in a RecyclerView and lets the user delete them in editing
 * mode. refreshData loads the entries on an IO worker and fills the list on the UI thread. A
 * delete removes the database entry and posts an event on IO, then drops the item from the list on
 * the UI thread. After each load or delete the EmptyListener gets View.VISIBLE when the list is
 * empty and View.GONE otherwise, and all rows are redrawn.
 */
package com.bralerix.ui.britenix.mydownload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.data.source.db.BritenixDBSource;
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;
import com.bralerix.plugin.R;
import com.bralerix.ui.fragment.OnDelegateSetupCallBackListener;
import com.bralerix.ui.britenix.BritenixType;
import com.bralerix.ui.britenix.data.BritenixProfile;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextartManagementAdapter extends RecyclerView.Adapter {

    /**
     * Receives a View visibility constant for the empty-state layout.
     */
    public interface EmptyListener {
        void showEmptyLayout(int n);
    }

    private Context context;
    private OnDelegateSetupCallBackListener onDelegateSetupCallBackListener;
    private EmptyListener mEmptyListener;
    /**
     * Controls whether every row's delete icon is shown; changing it redraws all rows.
     */
    private boolean editing;
    ArrayList<BritenixProfile> textartEntities = new ArrayList<>();

    public TextartManagementAdapter(Context context, EmptyListener emptyListener) {
        this.mEmptyListener = emptyListener;
        this.context = context;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return editing;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshData() {
        // The list is emptied at once, before the load finishes and without a notify. Until the UI
        // step runs, the RecyclerView may still ask for old positions, which the bounds check in
        // onBindViewHolder skips.
        textartEntities.clear();
        WorkMan.getInstance()
                .obtain(Void.class)
                .next(
                        WorkMode.IO(),
                        s -> {
                            return BritenixDBSource.INSTANCE.getUnlockedListJava(
                                    BritenixType.TEXT_ART.getValue());
                        })
                .submit(
                        WorkMode.UI(),
                        s -> {
                            int visibility = View.GONE;
                            textartEntities.addAll((List<? extends BritenixProfile>) s);
                            // An empty result yields View.VISIBLE for the empty layout, and any
                            // entries yield View.GONE.
                            if (textartEntities.size() == 0) {
                                textartEntities.clear();
                                visibility = View.VISIBLE;
                            }
                            if (mEmptyListener != null) {
                                mEmptyListener.showEmptyLayout(visibility);
                            }
                            notifyDataSetChanged();
                            return;
                        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one.
        if (context == null) {
            context = parent.getContext();
        }
        View root =
                LayoutInflater.from(context).inflate(R.layout.my_download_textart, parent, false);
        return new TextartViewHolder(root);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextartViewHolder) {
            if (textartEntities != null && position < textartEntities.size()) {
                bind((TextartViewHolder) holder, position);
            }
        }
    }

    private void bind(TextartViewHolder holder, final int position) {
        final BritenixProfile item = textartEntities.get(position);
        // The preview shows only the first content element's text. With null or empty content, a
        // recycled holder keeps the text it had.
        if (item.getContent() != null && item.getContent().size() > 0) {
            holder.preview.setText(item.getContent().get(0).getContent());
        }
        holder.deleteIcon.setVisibility(editing ? View.VISIBLE : View.INVISIBLE);
        // On the IO worker, deleting removes the database entry and posts an EventMsg with code 51
        // and the item's key. Then, on the UI thread, it removes the item from the list and
        // reports the new empty state.
        holder.deleteIcon.setOnClickListener(
                v -> {
                    WorkMan.getInstance()
                            .obtain(Void.class)
                            .next(
                                    WorkMode.IO(),
                                    s -> {
                                        BritenixDBSource.INSTANCE.removeUnlockedBritenixJava(item);
                                        EventBus.getDefault()
                                                .post(
                                                        new EventMsg(
                                                                51,
                                                                item.getKey()));
                                        return true;
                                    })
                            .submit(
                                    WorkMode.UI(),
                                    result -> {
                                        // Removal uses the captured item rather than the bound
                                        // position, which may have shifted since the listener was
                                        // set.
                                        textartEntities.remove(item);
                                        int visibility =
                                                textartEntities.isEmpty()
                                                        ? View.VISIBLE
                                                        : View.GONE;
                                        if (mEmptyListener != null) {
                                            mEmptyListener.showEmptyLayout(visibility);
                                        }
                                        notifyDataSetChanged();
                                        return;
                                    });
                });
    }

    @Override
    public int getItemCount() {
        return textartEntities.size();
    }

    public void setOnDelegateSetupCallBackListener(
            OnDelegateSetupCallBackListener onDelegateSetupCallBackListener) {
        this.onDelegateSetupCallBackListener = onDelegateSetupCallBackListener;
    }
}
