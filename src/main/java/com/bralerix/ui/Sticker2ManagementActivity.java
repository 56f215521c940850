/*
 * Lets the user reorder and delete their sticker groups. onCreate shows a progress state and
 * starts LoadStickersTask, which answers through onSuccessful or onFailure; the adapter reports
 * edits through onUpdated, which only sets the changed flag. onPause then saves a snapshot of the
 * adapter's items with SaveStickerGroupsTask, whose outcome comes back in afterExecuted.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivitySticker2ManagementBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's sticker packs: drag to reorder; "Edit" switches to deleting (the bundled packs stay).
 * Changes are written back when the page is left.
 */
public class Sticker2ManagementActivity extends ToolBarActivity {

    private ActivitySticker2ManagementBinding binding;
    private StickerManagementAdapter adapter;
    private MenuItem editItem;
    /**
     * Set by onUpdated and cleared in onPause, so a pause with no edits writes nothing and each
     * batch of edits is saved once.
     */
    private boolean changed;

    public static Intent newIntent(Context context) {
        return new Intent(context, Sticker2ManagementActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySticker2ManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(new ManagementClickListener(this, 1));
        // Added in code and kept in a field so handleActionClick can switch its title.
        editItem = binding.toolbar.getMenu().add(R.string.sticker2_management_edit);
        editItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        editItem.setOnMenuItemClickListener(item -> {
            handleActionClick(this);
            return true;
        });
        adapter = new StickerManagementAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The touch helper goes on the inner RecyclerView that the wrapper view holds.
        new ItemTouchHelper(new ItemTouchCallback(adapter)).attachToRecyclerView(binding.recyclerView.getRecyclerView());
        showProgress();
        LoadStickersTask task = new LoadStickersTask();
        // Only the application context goes to the task, held weakly.
        task.contextRef = new WeakReference<>(getApplicationContext());
        task.callback = this;
        task.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!changed) return;
        // Cleared before saving; an edit made afterwards sets it again and is saved on the next
        // pause.
        changed = false;
        SaveStickerGroupsTask task = new SaveStickerGroupsTask();
        // A copy, so edits made while the save runs do not change the list being written.
        task.groups = new ArrayList<>(adapter.items);
        task.contextRef = new WeakReference<>(getApplicationContext());
        task.callback = this;
        task.execute();
    }

    @Override
    public String getPageName() {
        return "sticker2_management";
    }

    public void onSuccessful(List<Sticker2.StickerGroup> groups) {
        adapter.items.clear();
        adapter.items.addAll(groups);
        adapter.notifyDataSetChanged();
        // Switches the wrapper from its progress state to the list.
        binding.recyclerView.showList();
    }

    public void onFailure() {
        // Used both when loading fails and when the last group is removed.
        showEmptyMessage(getString(R.string.sticker2_management_empty),
                getString(R.string.sticker2_action_recommend_empty_button), null);
    }

    /** The list changed (moved or deleted rows); it is saved when the page is left. */
    public void onUpdated(List<?> items) {
        changed = true;
        // Removing the last row shows the empty message.
        if (items.isEmpty()) onFailure();
    }

    public void afterExecuted(Boolean saved) {
        // A null result counts as a failure too; no message is shown once the page is finishing.
        if (!Boolean.TRUE.equals(saved) && !isFinishing()) showSnackbar(R.string.sticker2_action_save_failed);
    }

    public void showProgress() {
        binding.recyclerView.showProgress();
    }

    public void showEmptyMessage(CharSequence text, String buttonText, @Nullable View.OnClickListener listener) {
        binding.recyclerView.showEmptyText(text, listener);
        ((Button) binding.recyclerView.getEmptyView().findViewById(R.id.empty_btn_empty)).setText(buttonText);
    }

    /** Switches between reordering and deleting. */
    public static void handleActionClick(Sticker2ManagementActivity activity) {
        StickerManagementAdapter adapter = activity.adapter;
        // All rows are rebound so each picks up the new mode.
        adapter.mSwipeEnabled = !adapter.mSwipeEnabled;
        activity.editItem.setTitle(adapter.mSwipeEnabled ? R.string.menu_done : R.string.sticker2_management_edit);
        adapter.notifyDataSetChanged();
    }
}
