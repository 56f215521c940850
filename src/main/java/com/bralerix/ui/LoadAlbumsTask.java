/*
 * Scans external MediaStore images on a background thread and groups them into albums by bucket
 * display name, keeping only entries whose file exists on disk. The result begins with an "all"
 * entry whose cover is the first image kept and whose count is the sum of the album counts.
 * onPostExecute replaces the album list of the Sticker2SelectAlbumActivity reached through owner
 * and refreshes its adapter. The context is held weakly, and a cleared reference returns an empty
 * list with no "all" entry.
 */
package com.bralerix.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bralerix.plugin.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LoadAlbumsTask extends AsyncTask<Void, Void, ArrayList<AlbumInfo>> {

    public WeakReference<Context> contextRef;
    public ToolBarCallbacks owner;

    @Override
    public final ArrayList<AlbumInfo> doInBackground(Void... params) {
        Context context = contextRef.get();
        if (context == null) {
            return new ArrayList<>();
        }
        ArrayList<String> albumNames = new ArrayList<>(); // 存放所有的图片文件夹名称
        ArrayList<AlbumInfo> dataList = new ArrayList<>();
        // The "all" entry starts with no cover and a count of zero, and the scan below fills both
        // in; isAll sets it apart from the bucket albums.
        AlbumInfo item = new AlbumInfo(context.getResources().getString(R.string.sticker2_store_album_all), null, 0);
        item.isAll = true;
        dataList.add(item); // 写入虚假的文件数据

        // 图片的Uri
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] keys = new String[]{MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = context.getContentResolver().query(
                imageUri, keys, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folderName = cursor.getString(cursor.getColumnIndex(keys[0]));
                String path = cursor.getString(cursor.getColumnIndex(keys[1]));
                if (!new File(path).exists()) { // 检测图片是否存在
                    continue;
                }
                // The first image of a bucket creates that album with count 1 and becomes its
                // cover. Later images of the same bucket only raise the count of the entry whose
                // name matches.
                if (!albumNames.contains(folderName)) {
                    albumNames.add(folderName);
                    dataList.add(new AlbumInfo(folderName, path, 1));
                    if (item.coverPath == null) {
                        item.coverPath = path;
                    }
                } else {
                    for (AlbumInfo folderInfo : dataList) {
                        if (!TextUtils.isEmpty(folderInfo.name)
                                && folderInfo.name.equals(folderName)) {
                            folderInfo.count++;
                        }
                    }
                }
            }
            cursor.close();
        }
        // Runs after the scan so the "all" entry holds the total. With buckets A of 3 and B of 2,
        // the loop first adds the "all" entry's own 0, then 3, then 2, giving 5.
        for (AlbumInfo folderInfo : dataList) {
            item.count += folderInfo.count;
        }
        return dataList;
    }

    @Override
    public final void onPostExecute(ArrayList<AlbumInfo> result) {
        super.onPostExecute(result);
        // owner.activity must be a Sticker2SelectAlbumActivity, or this cast throws.
        final Sticker2SelectAlbumActivity activity = (Sticker2SelectAlbumActivity) owner.activity;
        // The list returned by getAlbums is cleared and refilled. That same list object then
        // becomes the adapter's items before the refresh.
        Sticker2SelectAlbumActivity.getAlbums(activity).clear();
        Sticker2SelectAlbumActivity.getAlbums(activity).addAll(result);
        Sticker2SelectAlbumActivity.getAdapter(activity).items = Sticker2SelectAlbumActivity.getAlbums(activity);
        Sticker2SelectAlbumActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
