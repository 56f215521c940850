/*
 * Second step of image picking: LoadImagesTask loads the images of one bucket, given by
 * EXTRA_BUCKET, along with the current picks. The adapter and its selection listener work on the
 * items and selected lists that the static accessors expose, and updateCount keeps the done
 * button's label and state in step with selected. submit sends selected back to the album page
 * under RESULT_SELECTED.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivitySticker2StoreSelectStickersBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Picking images for a new sticker pack, step two: the images of one folder (or all of them); up
 * to {@link #MAX_STICKERS} can be picked, and "done" returns them
 * ({@link Sticker2SelectAlbumActivity#RESULT_SELECTED}).
 */
public class Sticker2SelectStickerActivity extends ToolBarActivity {
    public static final String BUCKET_ALL = "ablumn_type_all";
    /**
     * Upper bound on picks; the create page also trims its result to it.
     */
    public static final int MAX_STICKERS = 16;
    private static final String EXTRA_BUCKET = "bucket";

    private ActivitySticker2StoreSelectStickersBinding binding;
    private final StickerSelectAdapter adapter = new StickerSelectAdapter();
    private ArrayList<StickerSelectItem> items = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();

    public static Intent newIntent(Context context, String bucket, ArrayList<String> selected) {
        return new Intent(context, Sticker2SelectStickerActivity.class)
                .putExtra(EXTRA_BUCKET, bucket)
                .putStringArrayListExtra(Sticker2SelectAlbumActivity.EXTRA_SELECTED, selected);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySticker2StoreSelectStickersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        ArrayList<String> picked = getIntent().getStringArrayListExtra(Sticker2SelectAlbumActivity.EXTRA_SELECTED);
        // A copy of the incoming picks, so the list read from the intent stays as it arrived.
        if (picked != null) selected = new ArrayList<>(picked);
        // The adapter shares the items list with this page.
        adapter.stickers = items;
        adapter.selectionCallback = new StickerSelectListener(this);
        adapter.placeholder = new ColorDrawable(ContextCompat.getColor(this, R.color.feed_clay_holder));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        binding.done.setOnClickListener(v -> submit(this));
        // Run once before loading so the label shows the incoming count at once.
        updateCount(this);

        LoadImagesTask task = new LoadImagesTask();
        task.contextRef = new WeakReference<>(this);
        task.owner = new StickerSelectListener(this);
        task.bucketName = getIntent().getStringExtra(EXTRA_BUCKET);
        // The task gets the selected list itself, not a copy.
        task.selectedPaths = selected;
        task.execute();
    }

    @Override
    public String getPageName() {
        return "sticker2_select_sticker";
    }

    public static ArrayList<String> getSelected(Sticker2SelectStickerActivity activity) {
        return activity.selected;
    }

    public static StickerSelectAdapter getAdapter(Sticker2SelectStickerActivity activity) {
        return activity.adapter;
    }

    public static ArrayList<StickerSelectItem> getItems(Sticker2SelectStickerActivity activity) {
        return activity.items;
    }

    public static void setItems(Sticker2SelectStickerActivity activity, ArrayList<StickerSelectItem> items) {
        activity.items = items;
    }

    /** Shows how many images are picked; "done" needs at least one. */
    public static void updateCount(Sticker2SelectStickerActivity activity) {
        int count = activity.selected.size();
        // E.g. 3 picks format the label with 3 and 16.
        activity.binding.done.setText(activity.getString(R.string.sticker2_select_done, count, MAX_STICKERS));
        // At zero picks done is disabled, so the button never returns an empty list.
        activity.binding.done.setEnabled(count > 0);
    }

    public static void submit(Sticker2SelectStickerActivity activity) {
        // Backing out instead of submitting sends no result, and the album page keeps its earlier
        // picks.
        activity.setResult(Sticker2SelectAlbumActivity.RESULT_SELECTED,
                new Intent().putStringArrayListExtra(Sticker2SelectAlbumActivity.EXTRA_SELECTED, activity.selected));
        activity.finish();
    }
}
