package com.bralerix.manager;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.AppCompatImageView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.app.utils.CollectionUtils;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.MD5;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the locally saved sticker groups in one JSON file in private storage, plus a disk cache
 * for popup data and a few preference-backed counters. Every read-modify-write of the group file
 * takes the lock on mObject, so two writers cannot interleave a queryAll with a saveAll and lose
 * each other's changes.
 */
public class Sticker2Manager {
    private static final String TAG = "Sticker2";
    // 存储sticker2 本地表情组信息的文件
    private static final String FILE_STORE_NAME = ".sticker2_local_info";

    public static final String KEY_LAST_DISPLAY_ITEM = "sticker2_last_display_item";
    public static final String KEY_FIRST_TIME_SHOW = "sticker2_first_time_show";
    public static final String KEY_FIRST_TIME_SHOW_ENTER_UPLOAD_STICKER_PAGE = "sticker2_first_time_enter_upload_sticker_page";

    private boolean shouldDisplayItemLabel = true;
    private static final String STICKER2_RECENT = "sticker2_recent";
    public static final String KEY_FIRST_TIME_SHOW_NOTIFY = "sticker2_first_time_show_notify";

    public static final String KEY_UNREAD_STICKERSY_COUNT = "sticker2_unread_stickers_count"; // 未读表情个数
    public static final String KEY_UNREAD_STICKERSY_LAST_UPDATE_ID = "sticker2_unread_stickers_last_update_id"; // 上一次有表情更新时的updateID

    public static final String ACTION_STICKER_ADDED = "com.ikeyboard.theme.pastel.girly.sticker_added";

    public static final String KEY_GROUPS = "groups";
    public static final String KEY_GROUP = "group";
    public static final String KEY_CONTAINS = "contains";

    private static final long MAX_RECOMMEND_POP_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * Guards the group file and the in-memory group list. queryAll and saveAll take it again from
     * inside save, add and delete; Java monitors are reentrant, so the nested acquisition does not
     * deadlock.
     */
    private final Object mObject = new Object();

    private final List<Sticker2.StickerGroup> mSticker2Groups;

    private final TimeChecker mTimeChecker;

    private final TimeChecker mSticker2SettingLogTimeCheck;

    public boolean isPlayAnim = false;

    private static Sticker2Manager sInstance;

    private DiskLruCache mDiskLruCache;
    // recover到board sticker的最大时间差
    private static final long RECOVER_BOARD_STICKER_DURATION = 5000;
    /**
     * Filled by initDefaultKey from the constructor, so it stays empty until the singleton is
     * first created. Each new instance adds "1" again, which the set absorbs as a duplicate.
     */
    public final static HashSet<String> DEFAULT_KEEP_ITEM_KEY = new HashSet<>(2);
    // 发表情给WhatsApp时，上一次发表情的时间
    private long mBoardStickerLastSendTime;
    // 发表情给WhatsApp时，上一次发表情的fieldId
    private long mBoardStickerLastSendFieldId;

    /**
     * Double-checked lazy init. sInstance is not volatile, so the second null check under the
     * class lock is what keeps two racing threads from both constructing an instance.
     */
    public static Sticker2Manager getInstance() {
        if (sInstance == null) {
            synchronized (Sticker2Manager.class) {
                if (sInstance == null) {
                    sInstance = new Sticker2Manager();
                }
            }
        }
        return sInstance;
    }

    public interface QueryCallback {
        void succeed(QueryTask task, List<Sticker2.StickerGroup> stickerGroups);
    }

    public interface SaveGroupCallback {
        void onSuccessful(Sticker2.StickerGroup group);

        void onFailure(Sticker2.StickerGroup group);
    }

    public Sticker2Manager() {
        LogUtils.i("xthkb","Sticker2Manager()");
        initDefaultKey();
        mSticker2Groups = new ArrayList<>();
        mTimeChecker = new TimeChecker("pref_sitcker2_update");
        mSticker2SettingLogTimeCheck = new TimeChecker("pref_sticker2_setting_log_report");

        File newPopupFileDir = FileUtils2.getNewPopupFileDir(ApplicationHelper.getInstance().getContext());
        // Version 1 and one value per entry; entries are keyed by the MD5 of a URL (see
        // getCachedData) and the whole cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes.
        mDiskLruCache = new DiskLruCache(FileSystem.SYSTEM, newPopupFileDir, 1, 1, MAX_RECOMMEND_POP_DISK_CACHE_SIZE, TaskRunner.INSTANCE);
    }

    /**
     * 从raw资源中读取默认的表情包
     *
     * @return 将默认的StickerGroup读取并转换成的集合,失败时为null
     */
    @Nullable
    public static List<Sticker2.StickerGroup> createDefaultStickerGroups() {
        InputStream inputStream = null;
        try {
            inputStream = ApplicationHelper.getInstance().getContext().getResources().openRawResource(
                    R.raw.default_stickers);
            // Any parse or I/O failure is caught below and turns into a null return, so callers
            // must handle null as well as an empty list.
            List<Sticker2.StickerGroup> result = LoganSquare.parseList(inputStream, Sticker2.StickerGroup.class);
            LogUtils.v(TAG, new StickerGroupListMessage(result));
            return result;
        } catch (Exception e) {
            LogUtils.error(e, false);
        } finally {
            FileUtils2.closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * 保存单个表情包,已存在时直接更新
     */
    @WorkerThread
    public boolean save(@NonNull final Context context, final Sticker2.StickerGroup stickerGroup) {
        return save(context, stickerGroup, true);
    }

    /**
     * 保存单个表情包 <br/>
     * multi : true : 存在时直接更新; false : 存在时先移除,再添加到最前
     *
     * @param context 上下文
     * @return 是否保存成功
     */
    @WorkerThread
    public boolean save(@NonNull final Context context, final Sticker2.StickerGroup stickerGroup, boolean multi) {
        if (stickerGroup == null) {
            return false;
        }
        synchronized (mObject) {
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, "save->stickerGroup." + stickerGroup.key);
            }
            LogUtils.i("xthkb","Sticker2Manager save()="+multi);
            // 计时
            final long start = SystemClock.elapsedRealtime();

            // 已存在的表情
            List<Sticker2.StickerGroup> existsStickerGroups = queryAll(context);

            // Matching is by key only, using TextUtils.equals, so two null keys count as equal.
            // Only the first match is found; later duplicates of the same key are left alone.
            int existsIndex = -1;
            int size = existsStickerGroups.size();
            for (int i = 0; i < size; i++) {
                Sticker2.StickerGroup group = existsStickerGroups.get(i);
                if (TextUtils.equals(group.key, stickerGroup.key)) {
                    existsIndex = i;
                    break;
                }
            }

            // 存在的时候,直接更新
            if (multi) {
                if (existsIndex != -1) {
                    existsStickerGroups.set(existsIndex, stickerGroup);
                }
            } else {
                if (existsIndex != -1) {
                    existsStickerGroups.remove(existsIndex);
                }
            }

            // 不存在的时候,添加
            if ((!multi) || existsIndex == -1) {
                existsStickerGroups.add(0, stickerGroup);
            }

            // 保存到本地
            boolean result = saveAll(context, existsStickerGroups);
            if (LogUtils.verbose(TAG)) {
                // 调试开销
                final long delta = SystemClock.elapsedRealtime() - start;
                Log.v(TAG, String.format("save->stickerGroup.%1$s, cost %2$s", stickerGroup.key, delta));
            }
            return result;
        }
    }

    /**
     * 添加多个表情
     */
    @WorkerThread
    public boolean add(@NonNull final Context context, List<Sticker2.StickerGroup> stickerGroups) {
        synchronized (mObject) {
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, "save->stickerGroups." + stickerGroups.size());
            }
            // 计时
            final long start = SystemClock.elapsedRealtime();
            // 保存group
            List<Sticker2.StickerGroup> existsStickerGroups = queryAll(context);

            // 输入数据和已存在的数据开始比较,出现相同的那么保留最新的
            int len = existsStickerGroups.size();
            int stickerGroupsLen = stickerGroups.size();
            // Walking backwards lets remove(i) run without shifting the indices still to be
            // visited. Every existing group whose key appears in the input is dropped, so the
            // incoming copy wins and ends up at the front.
            for (int i = len - 1; i >= 0; i--) {
                boolean have = false;
                com.bralerix.model.Sticker2.StickerGroup stickerGroup = existsStickerGroups.get(i);
                for (int j = 0; j < stickerGroupsLen; j++) {
                    com.bralerix.model.Sticker2.StickerGroup stickerGroup1 = stickerGroups.get(j);
                    if (TextUtils.equals(stickerGroup.key, stickerGroup1.key)) {
                        have = true;
                        break;
                    }
                }
                if (have) {
                    existsStickerGroups.remove(i);
                }
            }

            // Incoming groups go first in their given order. Duplicates inside stickerGroups
            // itself are not collapsed.
            existsStickerGroups.addAll(0, stickerGroups);
            boolean result = saveAll(context, existsStickerGroups);

            if (LogUtils.verbose(TAG)) {
                // 调试开销
                final long delta = SystemClock.elapsedRealtime() - start;
                Log.v(TAG, String.format("save->stickerGroup.%1$s, cost %2$s", stickerGroups.size(), delta));
            }
            return result;
        }
    }

    /**
     * 保存多个表情包 - 覆盖性质的
     *
     * @param context       context
     * @param stickerGroups 待保存的sticker
     * @return 是否保存成功
     */
    @WorkerThread
    public boolean saveAll(@NonNull final Context context, List<Sticker2.StickerGroup> stickerGroups) {
        // Overwrites the whole file. The old file is deleted before the new one is written, so a
        // failure after this point leaves no saved groups at all, not the previous list.
        synchronized (mObject) {
            LogUtils.i("xthkb","Sticker2Manager saveAll()");

            File confFile = FileUtils2.getPrivateFile(context, FILE_STORE_NAME);

            // 删除文件重新写入
            FileUtils2.delete(confFile);

            try {
                FileUtils2.createFileIfNecessary(confFile);
            } catch (IOException e) {
                return false;
            }

            FileOutputStream outputStream = null;
            boolean success = false;

            try {
                outputStream = new FileOutputStream(confFile);
                // 不保存key为145的表情组
                if (stickerGroups != null && !stickerGroups.isEmpty()) {
                    Iterator<Sticker2.StickerGroup> iterator = stickerGroups.iterator();
                    while (iterator.hasNext()) {
                        Sticker2.StickerGroup next = iterator.next();
                        if ("145".equals(next.key)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                // A null list reaches the serializer as is; any exception is logged and reported
                // as false, with the file possibly empty.
                LoganSquare.serialize(stickerGroups, outputStream, Sticker2.StickerGroup.class);
                success = true;
            } catch (Exception e) {
                LogUtils.error(TAG, e, false);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return success;
        }
    }

    /**
     * 删除单个表情
     *
     * @param context      context
     * @param stickerGroup 代表删除的key
     * @return 是否删除成功
     */
    @WorkerThread
    public int delete(@NonNull final Context context, @NonNull final String stickerGroup) {
        synchronized (mObject) {
            boolean res = false;
            List<Sticker2.StickerGroup> existsStickerGroups = queryAll(context);

            int len = existsStickerGroups.size();
            // Only the first match from the end is removed because of the break. The file is
            // rewritten even when nothing matched, and a failed write is not reflected in the 1/0
            // result.
            for (int i = len - 1; i >= 0; i--) {
                Sticker2.StickerGroup stickerGroup1 = existsStickerGroups.get(i);
                if (TextUtils.equals(stickerGroup1.key, stickerGroup)) {
                    existsStickerGroups.remove(i);
                    res = true;
                    break;
                }
            }
            saveAll(context, existsStickerGroups);
            return res ? 1 : 0;
        }
    }

    /**
     * 删除单个表情
     *
     * @param context      context
     * @param packageName 代表删除的包名
     * @return 是否删除成功
     */
    @WorkerThread
    public int deleteByPackage(@NonNull final Context context, @NonNull final String packageName) {
        synchronized (mObject) {
            boolean res = false;
            List<Sticker2.StickerGroup> existsStickerGroups = queryAll(context);

            int len = existsStickerGroups.size();
            // Same as delete by key: one match at most, and the list is always rewritten.
            for (int i = len - 1; i >= 0; i--) {
                Sticker2.StickerGroup stickerGroup1 = existsStickerGroups.get(i);
                if (TextUtils.equals(stickerGroup1.packageName, packageName)) {
                    existsStickerGroups.remove(i);
                    res = true;
                    break;
                }
            }
            saveAll(context, existsStickerGroups);
            return res ? 1 : 0;
        }
    }

    /**
     * 删除所有表情
     *
     * @param context context
     * @return 是否删除成功
     */
    @WorkerThread
    public boolean delete(@NonNull final Context context) {
        synchronized (mObject) {
            // Removes the whole store; later queryAll calls return an empty list until something
            // is saved.
            return FileUtils2.delete(FileUtils2.getPrivateFile(context, FILE_STORE_NAME));
        }
    }

    /**
     * 从服务端获取指定key的表情包
     *
     * @param key 表情包的key
     * @return 获取到的表情包,失败时为null
     */
    @WorkerThread
    public Sticker2.StickerGroup fetchByKey(@NonNull final String key) {
        long start = SystemClock.elapsedRealtime();
        // The request carries the language of the current keyboard subtype, so the same key can
        // come back with different content per language.
        Call<ResultData<Sticker2.Stickers>> call = RequestManager.getInstance().kikaApi()
                .fetchSticker2(key, SubtypeSwitcher.getInstance().getCurrentSubtypeLocale().getLanguage());
        try {
            Response<ResultData<Sticker2.Stickers>> response = call.execute();
            if (response.isSuccessful()) {
                // body() is read without a null check once the response is successful. Only the
                // first group of the returned data is used.
                Sticker2.Stickers data = response.body().data;
                Sticker2.StickerGroup stickerGroup = data != null ? data.getTargetStickerGroup(0) : null;
                if (LogUtils.verbose(TAG)) {
                    final long delta = SystemClock.elapsedRealtime() - start;
                    Log.v(TAG, String.format("fetch stickerGroup from remote, result \n %1$s\ncost %2$s",
                            String.valueOf(stickerGroup), String.valueOf(delta)));
                }
                return stickerGroup;
            }
        } catch (IOException e) {
            LogUtils.error(TAG, e, false);
        }
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, String.format("fetch stickerGroup from remote failed, \ncost %1$s",
                    String.valueOf(SystemClock.elapsedRealtime() - start)));
        }
        return null;
    }

    @Nullable
    public Sticker2.StickerGroup queryByKey(@NonNull final Context context, @NonNull final String key) {
        List<Sticker2.StickerGroup> result = queryAll(context);
        // queryAll never returns null, so the null check is only defensive; an empty list gives
        // null.
        if (result != null && result.size() > 0) {
            Sticker2.StickerGroup stickerGroup = null;
            for (Sticker2.StickerGroup temp : result) {
                if (TextUtils.equals(temp.key, key)) {
                    stickerGroup = temp;
                    break;
                }
            }
            return stickerGroup;
        }
        return null;
    }

    @Nullable
    public Cursor queryAllGroupsCursor(@NonNull final Context context) {
        List<Sticker2.StickerGroup> result = queryAll(context);
        // Returns null, not an empty cursor, when nothing is stored. Column order key, name, icon,
        // description must match the row array below.
        if (result != null && result.size() > 0) {
            MatrixCursor cursor = new MatrixCursor(new String[]
                    { "key",
                    "name",
                    "icon",
                    "description" });
            for (Sticker2.StickerGroup group : result) {
                Object[] row = new Object[4];
                row[0] = group.key;
                row[1] = group.name;
                row[2] = group.icon;
                row[3] = group.description;
                cursor.addRow(row);
            }
            return cursor;
        }
        return null;
    }

    /**
     * 查询所有表情
     *
     * @param context context
     * @return stickerGroup集合,存储所有表情或view需要用到的表情
     */
    @NonNull
    @WorkerThread
    public List<Sticker2.StickerGroup> queryAll(@NonNull final Context context) {
        // Always returns a new mutable list, empty when the file is missing or unreadable, so
        // callers may edit it and pass it back to saveAll.
        synchronized (mObject) {
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, "queryAll->load sticker2 groups from disk");
            }
            LogUtils.i("xthkb","Sticker2Manager queryAll()");
            long start = SystemClock.elapsedRealtime();
            File confFile = FileUtils2.getPrivateFile(context, FILE_STORE_NAME);
            List<Sticker2.StickerGroup> stickerGroups = new ArrayList<>();
            if (FileUtils2.isFileExist(confFile)) {
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(confFile);
                    List<Sticker2.StickerGroup> result = LoganSquare.parseList(inputStream, Sticker2.StickerGroup.class);
                    stickerGroups.addAll(result);
                } catch (Exception e) {
                    LogUtils.error(TAG, e, false);
                } finally {
                    FileUtils2.closeQuietly(inputStream);

                }
            }
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, String.format("queryAll->done, size [%1$s], cost [%2$s]", stickerGroups.size(), SystemClock.elapsedRealtime() - start));
            }

            // 去掉key为145的表情组
            List<Sticker2.StickerGroup> resultList = stickerGroups;
            if (resultList.size() > 0) {
                Iterator<Sticker2.StickerGroup> iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    if ("145".equals(iterator.next().key)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            return stickerGroups;
        }
    }
    
    /**
     * @param context 上下文
     * @param callback 通知调用方,完成了本次查询任务
     */
    public static class QueryTask extends AsyncTask<Void, Void, List<Sticker2.StickerGroup>> {
        private WeakReference<Context> mContextRef;
        private WeakReference<QueryCallback> mCallbackRef;
        private boolean mIsFirstTime;
        private String mAddId;
        public QueryTask(@NonNull Context context, QueryCallback callback) {
            this(context, callback, false);
        }
        public QueryTask(@NonNull Context context, QueryCallback callback, boolean isFirstTime) {
            this.mContextRef = new WeakReference<>(context);
            this.mCallbackRef = new WeakReference<>(callback);
            this.mIsFirstTime = isFirstTime;
        }

        public QueryTask(@NonNull Context context, QueryCallback callback, boolean isFirstTime, String addId) {
            this.mContextRef = new WeakReference<>(context);
            this.mCallbackRef = new WeakReference<>(callback);
            this.mIsFirstTime = isFirstTime;
            this.mAddId = addId;
        }
        @Override
        public List<Sticker2.StickerGroup> doInBackground(Void... params) {
            Context context = mContextRef.get();

            Sticker2.StickerGroup recommendGroup = null;
            // The network fetch runs before the context check, so it still happens when the
            // context is already gone.
            if (!TextUtils.isEmpty(mAddId)) {
                recommendGroup = Sticker2Manager.getInstance().fetchByKey(mAddId);
            }

            List<Sticker2.StickerGroup> stickerGroups = new ArrayList<>();
            if (context != null) {
                List<Sticker2.StickerGroup> defaultStickerGroups = Sticker2Manager.createDefaultStickerGroups();
                // First run adds every default group through add, which puts them at the front and
                // replaces saved copies with the same key.
                if (mIsFirstTime) {
                    if (defaultStickerGroups != null) {
                        Sticker2Manager.getInstance().add(context, defaultStickerGroups);
                    }
                    stickerGroups = Sticker2Manager.getInstance().queryAll(context);
                } else {
                    stickerGroups = Sticker2Manager.getInstance().queryAll(context);
                    List<Sticker2.StickerGroup> stickerGroups1 = new ArrayList<>();

                    // defaultStickerGroups can be null when the raw resource fails to parse; this
                    // branch does not check for it.
                    for (int i = 0; i < defaultStickerGroups.size(); i++) {
                        boolean have = false;
                        for (int j = 0; j < stickerGroups.size(); j++) {
                            if (defaultStickerGroups.get(i).key.equals(stickerGroups.get(j).key)) {
                                have = true;
                                break;
                            }
                        }
                        if (!have) {
                            stickerGroups1.add(defaultStickerGroups.get(i));
                        }
                    }

                    // Only defaults missing from the saved list are prepended. Example: saved [A,
                    // B], defaults [B, C] gives [C, A, B], written back via add.
                    if (stickerGroups1.size() > 0) {
                        stickerGroups1.addAll(stickerGroups);
                        Sticker2Manager.getInstance().add(context, stickerGroups1);
                        stickerGroups = stickerGroups1;
                    }
                }
            }

            if (recommendGroup != null) {
                boolean have = false;
                for (Sticker2.StickerGroup stickerGroup : stickerGroups) {
                    if (stickerGroup.key.equals(recommendGroup.key)) {
                        have = true;
                        break;
                    }
                }
                if (!have) {
                    // The fetched group is shown first and also persisted. When the context was
                    // collected, save receives a null context here.
                    stickerGroups.add(0, recommendGroup);
                    Sticker2Manager.getInstance().save(context, recommendGroup);
                }
            }

            return stickerGroups;
        }

        @Override
        public void onPostExecute(List<Sticker2.StickerGroup> stickerGroups) {
            super.onPostExecute(stickerGroups);
            // The callback may be gone by the time the task finishes; in that case the result is
            // dropped.
            if (mCallbackRef != null) {
                QueryCallback callback = mCallbackRef.get();
                if (callback != null) {
                    callback.succeed(this, stickerGroups);
                }
            }
        }
    }

    /**
     * @param context 上下文
     * @param callback 通知调用方,完成了本次保存任务
     */
    public static class SaveGroupTask extends AsyncTask<Void, Void, Boolean> {
        private WeakReference<Context> mContextRef;
        private WeakReference<SaveGroupCallback> mCallbackRef;
        private String mGroupId;
        private Sticker2.StickerGroup mGroup;

        public SaveGroupTask(@NonNull Context context, @NonNull Sticker2.StickerGroup group, SaveGroupCallback callback) {
            this.mContextRef = new WeakReference<>(context);
            this.mGroup = group;
            this.mCallbackRef = new WeakReference<>(callback);
        }
        public SaveGroupTask(@NonNull Context context, @NonNull String groupId, SaveGroupCallback callback) {
            this.mContextRef = new WeakReference<>(context);
            this.mGroupId = groupId;
            this.mCallbackRef = new WeakReference<>(callback);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            if (mGroup == null && mGroupId != null) {
                mGroup = Sticker2Manager.getInstance().fetchByKey(mGroupId);
            }
            if (mContextRef != null) {
                Context context = mContextRef.get();
                if (context != null && mGroup != null) {
                    return Sticker2Manager.getInstance().save(context, mGroup);
                }
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (mCallbackRef != null) {
                SaveGroupCallback callback = mCallbackRef.get();
                if (callback != null) {
                    // aBoolean is unboxed here; doInBackground never returns null, so this does
                    // not throw.
                    if (aBoolean) {
                        callback.onSuccessful(mGroup);
                        // 加载表情包图标
                        AppCompatImageView imageView = new AppCompatImageView(ApplicationHelper.getInstance().getContext());
                        int px24 = androidx.room.util.CommonHelpers.dpToPx(24f);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(px24, px24);
                        imageView.setLayoutParams(layoutParams);
                        Glide.with(ApplicationHelper.getInstance().getContext()).load(mGroup.icon).into(imageView);
                    } else {
                        callback.onFailure(mGroup);
                    }
                }
            }
        }
    }

    public boolean updateDisplayItemLabelStatus() {
        // Label display is on when the remote config value is 0, which is also the default when
        // the key is absent.
        shouldDisplayItemLabel = FeatureConfig.getInstance().getInt("sticker2_label_display", 0) == 0;
        return shouldDisplayItemLabel;
    }

    public boolean shouldDisplayItemLabel() {
        return shouldDisplayItemLabel;
    }

    public void setStickerGroupList(List<Sticker2.StickerGroup> list) {
        synchronized (mObject) {
            // Replaces the list contents under the same lock as the file, so readers holding the
            // lock never see a half-filled list.
            mSticker2Groups.clear();
            mSticker2Groups.addAll(list);
        }
    }

    /**
     * 更新单个表情包
     *
     * @param context      context
     * @param stickerGroup 待更新的stickyGroup
     * @return 是否成功保存
     */
    @WorkerThread
    public boolean update(@NonNull final Context context, final Sticker2.StickerGroup stickerGroup) {
        if (stickerGroup == null) {
            return false;
        }

        synchronized (mObject) {
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, "update->stickerGroup." + stickerGroup.key);
            }
            final long start = SystemClock.elapsedRealtime();
            // 上次保存的表情group
            List<Sticker2.StickerGroup> existsStickerGroups = queryAll(context);
            // Unlike save, a group whose key is not stored yet is not added; the list is still
            // rewritten unchanged.
            int size = existsStickerGroups.size();
            for (int i = 0; i < size; i++) {
                Sticker2.StickerGroup temp = existsStickerGroups.get(i);
                if (TextUtils.equals(temp.key, stickerGroup.key)) {
                    existsStickerGroups.set(i, stickerGroup);
                    break;
                }
            }
            final long delta = SystemClock.elapsedRealtime() - start;
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, String.format("update->done.%1$s cost %2$sms", stickerGroup.key, delta));
            }
            return saveAll(context, existsStickerGroups);
        }
    }

    public Sticker2.Image obtainStickerImage(Sticker2 sticker) {
        if (sticker == null) {
            return null;
        }
        Sticker2.Image image;
        // Prefers the full image, falls back to the preview; an entry counts only when it has a
        // non-empty URL. Returns null when neither has one.
        if (sticker.image != null && !TextUtils.isEmpty(sticker.image.url)) {
            image = sticker.image;
        } else if (sticker.preview != null && !TextUtils.isEmpty(sticker.preview.url)) {
            image = sticker.preview;
        } else {
            image = null;
        }
        return image;
    }

    public void cacheStickerGroup(Sticker2.StickerGroup stickerGroup) {
        if (stickerGroup == null || stickerGroup.stickers == null || stickerGroup.stickers.isEmpty()) {
            return;
        }
        // Iterates a copy so changes to the group's own list during iteration cannot throw.
        List<Sticker2> stickers = new ArrayList<>(stickerGroup.stickers);
        for (Sticker2 sticker : stickers) {
            String image_url = sticker.image == null ? null : sticker.image.url;
            String im_webp_url = sticker.im_webp == null ? null : sticker.im_webp.url;

            if (!TextUtils.isEmpty(image_url)) {
                RequestBuilder<Drawable> asImage = Glide.with(ApplicationHelper.getInstance().getContext())
                        .load(image_url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                asImage.preload();
            }

            if (!TextUtils.isEmpty(im_webp_url)) {
                RequestBuilder<Drawable> asImage = Glide.with(ApplicationHelper.getInstance().getContext())
                        .load(im_webp_url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()));
                asImage.preload();
            }
        }
    }

    public DiskLruCache.Snapshot getCachedData(String url) {
        // Keys are the MD5 of the URL, which fits the key rules of DiskLruCache. A read error
        // returns null, the same as a miss.
        String urlMd5 = MD5.getMD5(url);
        DiskLruCache.Snapshot snapshot = null;
        if (mDiskLruCache != null) {
            try {
                snapshot = mDiskLruCache.get(urlMd5);
            } catch (IOException e) {
                // 读取失败时返回null
            }
        }
        return snapshot;
    }

    public void onViewHide() {
        if (mDiskLruCache != null) {
            try {
                // Flushes the cache journal when the keyboard view hides, so entries written while
                // it was visible survive a process kill.
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mSticker2SettingLogTimeCheck.isOutOfDate()) {
            mSticker2SettingLogTimeCheck.updateDate();
        }

        if (mSticker2Groups != null) {
            // The update timer is refreshed only once groups have been loaded into memory.
            if (mSticker2Groups.size() > 0 && mTimeChecker.isOutOfDate()) {
                mTimeChecker.updateDate();
            }
        }
    }

    public boolean hasUnreadStickers() {
        return getUnreadStickersCount() > 0;
    }

    public int getUnreadStickersCount() {
        return SharedPreferencesUtils.getInt(KEY_UNREAD_STICKERSY_COUNT, 0);
    }

    public void setUnreadStickersCount(int count) {
        SharedPreferencesUtils.setInt(KEY_UNREAD_STICKERSY_COUNT, count);
    }

    public int getUnreadStickersyLastUpdateId() {
        return SharedPreferencesUtils.getInt(KEY_UNREAD_STICKERSY_LAST_UPDATE_ID, 0);
    }

    public void setUnreadStickersyLastUpdateId(int lastUpdateId) {
        SharedPreferencesUtils.setInt(KEY_UNREAD_STICKERSY_LAST_UPDATE_ID, lastUpdateId);
    }

    public boolean isSticker2RemindingEnable() {
        return true;
    }

    public List<Sticker2> getRecentSticker() {
        String recent = FileUtils2.readStringFromFile(ApplicationHelper.getInstance().getContext(), STICKER2_RECENT);
        if (TextUtils.isEmpty(recent)) {
            return CollectionUtils.newArrayList();
        }
        List<Sticker2> result = null;
        try {
            result = LoganSquare.parseList(recent, Sticker2.class);
        } catch (Exception e) {
            LogUtils.error("json parse error", e);
        }
        if (result == null) {
            result = CollectionUtils.newArrayList();
        }
        return result;
    }

    public void saveRecentSticker(List<Sticker2> data) {
        String recent = null;
        try {
            recent = LoganSquare.serialize(data, Sticker2.class);
        } catch (Exception e) {
            LogUtils.error("json serialize error", e);
        }
        if (TextUtils.isEmpty(recent)) {
            return;
        }
        FileUtils2.writeStringToFile(ApplicationHelper.getInstance().getContext(), STICKER2_RECENT, recent);
    }

    public static final int RESULT_ADDED = 0x8000;
    public static final int RESULT_UPDATED = 0x8001;

    public static final String ACTION_STICKER_REMOVED = "com.ikeyboard.theme.pastel.girly.sticker_removed";
    public static final String STICKER_POSITION_UPDATED =
            "sticker_position_updated";
    public static final String DEFAULT_KEY_RECENT = "-1";

    public static final String EXTRA_SELECTED_ABLUMN_TYPE = "selected_ablumn_type";

    public static final String EXTRA_SELECTED_IMAGE_URIS = "selected_image_uris";

    public static final String ABLUMN_TYPE_ALL = "ablumn_type_all";

    public static final int REQUEST_CODE_LAUNCH_SELECT_ALBUM = 3000;
    public static final int REQUEST_CODE_LAUNCH_SELECT_STICKERS = 3001;
    public static final int RESULT_CODE_BACK_TO_ALBUM = 4001;

    public static final int RESULT_CODE_SELECT_STICKERS_DONE = 4002;

    public static final String KEY_ADAPTER_ITEM_LABEL = "sticker2_label_display";

    private static void initDefaultKey() {
        DEFAULT_KEEP_ITEM_KEY.add("1");
    }

    public DiskLruCache getmDiskLruCache() {
        return mDiskLruCache;
    }

    public void updateBoardStickerLastSendTime() {
        EditorInfo editorInfo = LatinIME.getInstance().getCurrentInputEditorInfo();
        // Time is taken even without an editor; the field id is then left from the previous send,
        // so the recover check compares against a stale id.
        mBoardStickerLastSendTime = System.currentTimeMillis();
        if (editorInfo != null) {
            mBoardStickerLastSendFieldId = editorInfo.fieldId;
        }
    }

    private boolean isBoardStickerNeededToRecover() {
        EditorInfo editorInfo = LatinIME.getInstance().getCurrentInputEditorInfo();
        if (editorInfo == null) {
            return false;
        }

        // Recovers only within 5000 ms of the last send and only in the same input field. Uses
        // wall-clock time, so a clock change can make the difference negative, which still passes
        // the first test.
        return System.currentTimeMillis() - mBoardStickerLastSendTime < RECOVER_BOARD_STICKER_DURATION
                && mBoardStickerLastSendFieldId == editorInfo.fieldId;
    }

    public void recoverToBoardStickerIfNecessary() {
        // Reopens the sticker board after a send only while in WhatsApp, passing whether the red
        // unread dot should show.
        if (isBoardStickerNeededToRecover() && CommonUtils.isInWhatsApp()) {
            Intent intent = new Intent();
            intent.putExtra(Sticker2Manager.BUNDLE_KEY_RED_DOT,
                    isSticker2RemindingEnable() && hasUnreadStickers());
            intent.putExtra("source", "toolbar_sticker");
            UIHelper.openModule(ModuleCreator.BOARD_EMOJI, intent);
        }
    }

    public static final String BUNDLE_KEY_RED_DOT = "red_dot";
}
