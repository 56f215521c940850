/*
 * Lists button styles in a RecyclerView and tracks which one is selected and which one is waiting
 * on a download. Each row's holder reports taps, clicks and download results back here. A pick is
 * logged, passed to the ButtonInfoSelectedListener and highlighted by id on the next bind. A
 * download that finishes for the item whose download started most recently is applied
 * automatically, as if the user had picked it.
 */
package com.bralerix.tortaren.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.graph.MiscHelpers;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.TortaRenEvent;
import com.bralerix.tortaren.adapter.holder.ButtonItemViewHolder;
import com.bralerix.tortaren.fragment.ButtonFragment;
import com.bralerix.tortaren.model.ButtonItem;

import java.util.ArrayList;
import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ButtonItemViewHolder.OnButtonItemSelectedListener, ButtonItemViewHolder.ButtonInfoDownloadListener, ButtonItemViewHolder.ButtonClickListener {

    /**
     * Also cast to ButtonFragment for every new holder, so it must be one when rows are created.
     */
    ButtonInfoSelectedListener mListener;
    /**
     * Item whose download started last; a finished download is applied only if its id still
     * matches this item.
     */
    private ButtonItem mLastSelectedButtonItem;
    /**
     * Holder of the last clicked row, which performButtonItemClick clicks again.
     */
    private ButtonItemViewHolder mCurrentButtonItemViewHolder;
    private ButtonItem mSelectedButtonItem;

    private List<ButtonItem> mButtonItems;
    private final Object mObject = new Object();

    private static final int VIEW_TYPE_BUTTON = 0;

    public ButtonAdapter(ButtonInfoSelectedListener buttonListener) {
        mListener = buttonListener;
        mButtonItems = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MiscHelpers.inflate(parent, R.layout.view_custom_theme_button_item, parent, false);
        return new ButtonItemViewHolder(v, this, this, (ButtonFragment) mListener, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ButtonItemViewHolder) {
            ButtonItem buttonItem = mButtonItems.get(position);
            boolean isSelected = false;
            // With nothing selected, no row is highlighted; otherwise rows match by id, not by
            // object.
            if (mSelectedButtonItem != null) {
                isSelected = buttonItem.getId().equals(mSelectedButtonItem.getId());
            }
            ((ButtonItemViewHolder) holder).bind(this, buttonItem, isSelected);
        }
    }

    @Override
    public void onButtonClick(ButtonItemViewHolder holder) {
        mCurrentButtonItemViewHolder = holder;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_BUTTON;
    }

    @Override
    public int getItemCount() {
        return mButtonItems.size();
    }

    @Override
    public void onButtonInfoSelected(ButtonItem buttonItem) {
        // The event is logged and the listener told only when a listener exists, but the highlight
        // is updated either way; buttonItem must be non-null when a listener is set.
        if (mListener != null) {
            TortaRenEvent.buttonInfoApply(ApplicationHelper.getInstance().getContext(), buttonItem.getId());
            mListener.onButtonInfoSelected(buttonItem);
        }
        selectButtonItem(buttonItem);
    }

    @Override
    public void onResult(int status, final ButtonItem buttonItem) {
        switch (status) {
            case 0: // download started
                mLastSelectedButtonItem = buttonItem;
                buttonItem.setDownloadFail(false);
                notifyItemChanged(buttonItem.getPosition());
                break;
            case 1: // download succeeded
                // Copies the downloaded info into the list entry with the same id, which may be a
                // different object than the one passed in; the loop stops at the first match.
                for (ButtonItem item : mButtonItems) {
                    if (item.getId().equals(buttonItem.getId())) {
                        item.setButtonInfo(buttonItem.getButtonInfo());
                        break;
                    }
                }
                notifyItemChanged(buttonItem.getPosition());
                // If the user tapped another item while this one was downloading,
                // mLastSelectedButtonItem points elsewhere and this item is only redrawn, not
                // applied.
                if (mLastSelectedButtonItem != null && buttonItem.getId().equals(mLastSelectedButtonItem.getId())) {
                    onButtonInfoSelected(buttonItem);
                }
                break;
            case 2: // download failed
                buttonItem.setDownloadFail(true);
                Toast.makeText(ApplicationHelper.getInstance().getContext(), "Poor network conditions", Toast.LENGTH_SHORT).show();
                notifyItemChanged(buttonItem.getPosition());
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ButtonItemViewHolder) {
            ((ButtonItemViewHolder) holder).unbind();
        }
    }

    public void resetSelectButtonItem() {
        // Does nothing on an empty list; otherwise the first item becomes both the selected and
        // the last selected item.
        if (mButtonItems.size() > 0) {
            mSelectedButtonItem = mButtonItems.get(0);
            mLastSelectedButtonItem = mSelectedButtonItem;
            notifyDataSetChanged();
        }
    }

    public void selectButtonItem(ButtonItem buttonItem) {
        mSelectedButtonItem = buttonItem;
        // Also overwrites the last selected item, so an earlier download that is still running is
        // not applied when it finishes.
        mLastSelectedButtonItem = mSelectedButtonItem;
        notifyDataSetChanged();
    }

    public void performButtonItemClick() {
        if (mCurrentButtonItemViewHolder != null) {
            mCurrentButtonItemViewHolder.performButtonClick();
        }
    }

    public void setList(List<ButtonItem> buttonItemList) {
        // Replaces the contents under a lock but sends no notify, so rows change only after a
        // later notify call.
        synchronized (mObject) {
            mButtonItems.clear();
            mButtonItems.addAll(buttonItemList);
        }
    }

    public interface ButtonInfoSelectedListener {
        void onButtonInfoSelected(ButtonItem buttonItem);
    }
}
