/*
 * Builds the list of selectable sticker images on a background thread from external MediaStore
 * images. It takes either the images of the bucket named by bucketName, or every image when
 * bucketName is null or equals "ablumn_type_all". Each path becomes a StickerSelectItem that
 * records its list index and whether selectedPaths holds it. onPostExecute stores the list in the
 * Sticker2SelectStickerActivity reached through owner, makes it the adapter's stickers and
 * refreshes. A cleared weak context yields an empty list.
 */
package com.bralerix.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LoadImagesTask extends AsyncTask<Void, Void, ArrayList<StickerSelectItem>> {

    public WeakReference contextRef;

    public StickerSelectListener owner;

    public String bucketName;
    public ArrayList selectedPaths;

    @Override
    public final ArrayList<StickerSelectItem> doInBackground(Void... params) {
        ArrayList imagePaths = null;
        Reference contextRef = this.contextRef;
        Context context;

        final String bucket = bucketName;
        // A null bucketName takes the same path as the all marker and lists every image.
        if (bucket != null && !"ablumn_type_all".equals(bucket)) {
            context = (Context) contextRef.get();
            if (context == null) {
                imagePaths = new ArrayList<>();
            } else {
                // 图片的Uri
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] keys = new String[]{MediaStore.Images.ImageColumns.DATA};
                imagePaths = new ArrayList<>();
                Cursor cursor = context.getContentResolver().query(
                        imageUri,
                        keys,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " =?", new String[]{bucket}, null);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(keys[0]));

                        // 检测图片是否存在
                        if (!new File(path).exists()) {
                            continue;
                        }
                        if (!imagePaths.contains(path)) {
                            imagePaths.add(path);
                        }
                    }
                    cursor.close();
                }
            }
        } else {
            context = (Context) contextRef.get();

            if (context == null) {
                imagePaths = new ArrayList<>();
            } else {
                imagePaths = new ArrayList<>();
                // Uri
                final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Columns
                final String[] columns = new String[]{MediaStore.Images.Media.DATA};
                // Get content resolver
                final ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    final String selection = null;
                    final String[] selectionArgs = null;
                    final Cursor cursor = resolver.query(imageUri, columns, selection, selectionArgs, null);
                    // Null check
                    if (cursor != null) {
                        // Get indices
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        // Iterate through cursor
                        while (cursor.moveToNext()) {
                            // Get path
                            final String path = cursor.getString(dataIndex);

                            // This branch keeps each row as it comes, with no file existence check
                            // and no duplicate removal.
                            imagePaths.add(path);
                        }
                        cursor.close();
                    }
                }
            }
        }
        ArrayList<StickerSelectItem> dataList = new ArrayList<>();
        if (!imagePaths.isEmpty()) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = (String) imagePaths.get(i);
                // An item is selected only when selectedPaths is non-null and holds the exact same
                // path string.
                boolean selected = this.selectedPaths != null
                        && selectedPaths.contains(path);
                StickerSelectItem item = new StickerSelectItem();
                item.path = path;
                item.selected = selected;
                // position is the item's index in the returned list. StickerViewHolder passes it
                // to notifyItemChanged for that row.
                item.position = i;
                dataList.add(item);
            }
        }
        return dataList;
    }

    @Override
    public final void onPostExecute(ArrayList<StickerSelectItem> result) {
        super.onPostExecute(result);
        final StickerSelectListener activity = owner;
        // onPostExecute runs on the main thread, so the list can be swapped and the adapter
        // notified here.
        Sticker2SelectStickerActivity.setItems(activity.activity, result);
        Sticker2SelectStickerActivity.getAdapter(activity.activity).stickers = Sticker2SelectStickerActivity.getItems(activity.activity);
        Sticker2SelectStickerActivity.getAdapter(activity.activity).notifyDataSetChanged();
    }
}
