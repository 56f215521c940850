/*
 * First step of image picking: asks for the image read permission, loads the device's image
 * folders with LoadAlbumsTask into the albums list the adapter shows, and opens a chosen folder in
 * Sticker2SelectStickerActivity. selectedPaths carries the picks both ways: it arrives in
 * EXTRA_SELECTED, goes to the folder page, is replaced by that page's answer and returns under the
 * same extra with RESULT_SELECTED. A denied permission closes the page with no result.
 */
package com.bralerix.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ActivitySticker2StoreSelectAlbumBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Picking images for a new sticker pack, step one: the device's image folders ("all" first). A
 * folder opens its images; the images picked there come back here and go on to the create page
 * (result {@link #RESULT_SELECTED}, extra {@link #EXTRA_SELECTED}).
 */
public class Sticker2SelectAlbumActivity extends ToolBarActivity {
    /**
     * Key for both the incoming and the returned picks, here and on the folder page.
     */
    public static final String EXTRA_SELECTED = "selected_image_uris";
    public static final int RESULT_SELECTED = 4002;
    /**
     * Request code for the folder page, checked in onActivityResult.
     */
    private static final int REQUEST_IMAGES = 1;
    /**
     * Request code for the permission prompt, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 100;

    private final ArrayList<AlbumInfo> albums = new ArrayList<>();
    private final AlbumAdapter adapter = new AlbumAdapter();
    private ArrayList<String> selectedPaths = new ArrayList<>();

    public static Intent newIntent(Context context, ArrayList<String> selected) {
        return new Intent(context, Sticker2SelectAlbumActivity.class).putStringArrayListExtra(EXTRA_SELECTED, selected);
    }

    static String imagePermission() {
        // From API 33 images are read with READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySticker2StoreSelectAlbumBinding binding = ActivitySticker2StoreSelectAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        // Without the extra the page starts with an empty selection.
        if (selected != null) selectedPaths = selected;
        // The adapter holds the same list that getAlbums hands out.
        adapter.items = albums;
        adapter.listener = new ToolBarCallbacks(this);
        adapter.placeholder = new ColorDrawable(ContextCompat.getColor(this, R.color.feed_clay_holder));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Done returns the current picks as they are, even when no folder was opened.
        binding.done.setOnClickListener(v -> returnSelection());
        // Albums load only once the permission is held; otherwise loading waits for the prompt's
        // answer.
        if (ContextCompat.checkSelfPermission(this, imagePermission()) == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{imagePermission()}, REQUEST_PERMISSION);
        }
    }

    private void loadAlbums() {
        LoadAlbumsTask task = new LoadAlbumsTask();
        // The task holds the page only weakly.
        task.contextRef = new WeakReference<>(this);
        task.owner = new ToolBarCallbacks(this);
        task.execute();
    }

    private void returnSelection() {
        setResult(RESULT_SELECTED, new Intent().putStringArrayListExtra(EXTRA_SELECTED, selectedPaths));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) return;
        // An empty result, as from an interrupted prompt, counts as a denial and closes the page;
        // the create page then keeps its images because no RESULT_SELECTED arrives.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadAlbums();
        else finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a submitted folder page ends this page too; backing out of a folder returns here
        // with the picks unchanged.
        if (requestCode == REQUEST_IMAGES && resultCode == RESULT_SELECTED && data != null) {
            ArrayList<String> picked = data.getStringArrayListExtra(EXTRA_SELECTED);
            // A result without the extra keeps the earlier picks but still returns them.
            if (picked != null) selectedPaths = picked;
            returnSelection();
        }
    }

    @Override
    public String getPageName() {
        return "sticker2_select_album";
    }

    public static ArrayList<AlbumInfo> getAlbums(Sticker2SelectAlbumActivity activity) {
        return activity.albums;
    }

    public static AlbumAdapter getAdapter(Sticker2SelectAlbumActivity activity) {
        return activity.adapter;
    }

    public static ArrayList<String> getSelectedPaths(Sticker2SelectAlbumActivity activity) {
        return activity.selectedPaths;
    }

    /** Opens the folder's images (all images for the "all" entry) with the picks so far. */
    public static void onAlbumClick(Sticker2SelectAlbumActivity activity, AlbumInfo album) {
        // The all entry opens with BUCKET_ALL in place of a folder name.
        String bucket = album.isAll ? Sticker2SelectStickerActivity.BUCKET_ALL : album.name;
        activity.startActivityForResult(
                Sticker2SelectStickerActivity.newIntent(activity, bucket, activity.selectedPaths), REQUEST_IMAGES);
    }
}
