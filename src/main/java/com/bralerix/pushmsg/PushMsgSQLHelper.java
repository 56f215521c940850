/*
 * Stores push message records in the push_msg_data SQLite table through a process-wide singleton
 * that wraps a PushMsgDbHelper. init must run once with a Context before use, because it creates
 * the helper that every read and write goes through. saveToDB flattens a PushMsgData into column
 * values and packs its five image fields into one comma-joined imgList column. getMsgDataByCursor
 * reverses that packing when rows are read back by pubId or by trigger condition. The data methods
 * are synchronized on the instance, catch exceptions, log them and report failure as false or null
 * instead of throwing.
 */
package com.bralerix.pushmsg;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.bralerix.utils.app.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PushMsgSQLHelper {
    private static final String TAG = LogUtils.tag("FCM");
    /**
     * Created lazily by getInstance, which checks again inside a lock on the class so that two
     * first callers do not each create an object.
     */
    private static PushMsgSQLHelper instance;

    /**
     * Null until init runs; a data method called before then fails inside its try block and
     * returns false or null, while getDataByTrigCondition tests for this case explicitly.
     */
    private PushMsgDbHelper mDbHelper;
    /**
     * Set once and never cleared, so later init calls keep the helper built from the first
     * Context.
     */
    private boolean isInit = false;

    private PushMsgSQLHelper() {
    }

    public static PushMsgSQLHelper getInstance() {
        if (instance == null) {
            synchronized (PushMsgSQLHelper.class) {
                if (instance == null) {
                    instance = new PushMsgSQLHelper();
                }
            }
        }
        return instance;
    }

    @SuppressLint("all")
    private PushMsgData getMsgDataByCursor(Cursor cursor) {
        PushMsgData info = new PushMsgData();
        info.pubId = cursor.getInt(cursor.getColumnIndex("pubId"));
        info.msgType = cursor.getInt(cursor.getColumnIndex("msgType"));
        info.trigCondition = cursor.getInt(cursor.getColumnIndex("trigCondition"));
        info.trigConditionExtra = cursor.getString(cursor.getColumnIndex("trigConditionExtra"));
        info.preConditionKB = cursor.getInt(cursor.getColumnIndex("preConditionKB"));
        info.preConditionNetwork = cursor.getInt(cursor.getColumnIndex("preConditionNetwork"));
        info.startTime = cursor.getString(cursor.getColumnIndex("startTime"));
        info.endTime = cursor.getString(cursor.getColumnIndex("endTime"));
        info.trigDelay = cursor.getInt(cursor.getColumnIndex("trigDelay"));
        info.title = cursor.getString(cursor.getColumnIndex("title"));
        info.subTitle = cursor.getString(cursor.getColumnIndex("subTitle"));
        info.icon = cursor.getString(cursor.getColumnIndex("icon"));

        String imgList = cursor.getString(cursor.getColumnIndex("imgList"));
        // imgList holds exactly five comma-joined entries, with the literal text null for an
        // absent image: "a.png,null,null,null,null" gives img1 the value a.png and leaves img2 to
        // img5 null. Any other entry count, such as one caused by an image value containing a
        // comma, leaves all five unset.
        if (!TextUtils.isEmpty(imgList)) {
            String[] imgs = imgList.split(",");
            if (imgs != null && imgs.length == 5) {
                info.img1 = imgs[0].equals("null") ? null : imgs[0];
                info.img2 = imgs[1].equals("null") ? null : imgs[1];
                info.img3 = imgs[2].equals("null") ? null : imgs[2];
                info.img4 = imgs[3].equals("null") ? null : imgs[3];
                info.img5 = imgs[4].equals("null") ? null : imgs[4];
            }
        }

        info.remindShock = cursor.getInt(cursor.getColumnIndex("remindShock"));
        info.remindRing = cursor.getInt(cursor.getColumnIndex("remindRing"));
        info.force = cursor.getInt(cursor.getColumnIndex("force"));
        info.notificationIntentUri = cursor.getString(cursor.getColumnIndex("notiIntent"));

        return info;
    }

    /**
     * _id is queried, but getMsgDataByCursor never reads it, so it is not carried into
     * PushMsgData.
     */
    private final String[] DATA_PROJECTION = {
        "_id",
        "pubId",
        "msgType",
        "trigCondition",
        "trigConditionExtra",
        "preConditionKB",
        "preConditionNetwork",
        "startTime",
        "endTime",
        "trigDelay",
        "title",
        "subTitle",
        "icon",
        "imgList",
        "remindShock",
        "remindRing",
        "force",
        "notiIntent"
    };

    public void init(Context context) {
        // The flag is checked before taking the lock, so once the helper exists a repeated call
        // returns at once.
        if (isInit) {
            return;
        }

        synchronized (PushMsgSQLHelper.class) {
            mDbHelper = new PushMsgDbHelper(context);
            isInit = true;
        }
    }

    public boolean isInit() {
        return isInit;
    }

    public synchronized boolean saveToDB(PushMsgData info) {
        if (info == null) {
            return false;
        }

        long rowId = 0;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("pubId", info.pubId);
            values.put("msgType", info.msgType);
            values.put("trigCondition", info.trigCondition);
            values.put("trigConditionExtra", info.trigConditionExtra);
            values.put("preConditionKB", info.preConditionKB);
            values.put("preConditionNetwork", info.preConditionNetwork);
            values.put("startTime", info.startTime);
            values.put("endTime", info.endTime);
            values.put("trigDelay", info.trigDelay);
            values.put("title", info.title);
            values.put("subTitle", info.subTitle);
            values.put("icon", info.icon);

            // now take every 5 img to string and save it.
            String imgList = (TextUtils.isEmpty(info.img1) ? "null" : info.img1) + ","
                    +(TextUtils.isEmpty(info.img2) ? "null" : info.img2)+ ","
                    +(TextUtils.isEmpty(info.img3) ? "null" : info.img3)+ ","
                    +(TextUtils.isEmpty(info.img4) ? "null" : info.img4)+ ","
                    +(TextUtils.isEmpty(info.img5) ? "null" : info.img5);
            // Empty and null images both become the text null here and so read back as null. The
            // order img1 to img5 must match the split in getMsgDataByCursor.
            values.put("imgList", imgList);

            values.put("remindShock", info.remindShock);
            values.put("remindRing", info.remindRing);
            values.put("force", info.force);
            values.put("notiIntent", info.notificationIntentUri);
            // With CONFLICT_REPLACE, a row that breaks one of the table's uniqueness constraints
            // replaces the existing row instead of making the insert fail.
            rowId = db.insertWithOnConflict("push_msg_data", null,
                        values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // TODO currently if saveToDB error, just catch the exception and return.
            LogUtils.error(e);
            return false;
        }
        // -1 means the row could not be written.
        return rowId != -1;
    }

    public synchronized boolean deleteFromDB(int pubId) {
        // Only positive pubIds are accepted; zero or a negative value returns false without
        // touching the database.
        if (pubId <= 0) {
            return false;
        }

        String[] args = {String.valueOf(pubId)};
        int deletedRows = 0;
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            deletedRows = db.delete("push_msg_data", "pubId=?", args);
        } catch (Exception e) {
            // TODO: currently just do nothing when exception
            LogUtils.error(e);
            return false;
        }

        // Success means exactly one row was removed. No match returns false, and so does a pubId
        // shared by several rows, even though those rows are then gone.
        if (deletedRows == 1) {
            return true;
        } else {
            return false;
        }
    }

    public synchronized boolean deleteAllRows() {
        try {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            // A null where clause removes every row. The deleted count is ignored, so an already
            // empty table still returns true.
            db.delete("push_msg_data", null, null);
            return true;
        } catch (Exception e) {
            // TODO: currently just do nothing when Exception occurs
            LogUtils.error(e);
            return false;
        }
    }

    public synchronized PushMsgData getDataByPubId(int pubId) {
        if (pubId <= 0) {
            return null;
        }

        String[] args = {String.valueOf(pubId)};
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            cursor = db.query(
                    "push_msg_data",     // The table to query
                    DATA_PROJECTION,                        // The columns to return
                    "pubId=?",    // The columns for the WHERE clause
                    args,              // The values for the WHERE clause
                    null,                               // don't group the rows
                    null,                               // don't filter by row groups
                    null                                // The sort order
            );

            if (cursor == null) {
                Log.e(TAG, "getDataInfoByPubId() return null");
                return null;
            }

            // Zero matches and more than one match both return null, so a pubId stored in several
            // rows cannot be fetched here.
            if (cursor.getCount() != 1) {
                return null;
            }

            if (cursor.moveToFirst()) {
                return getMsgDataByCursor(cursor);
            }
        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * return PushMsgData list by trig condition.
     */
    public synchronized List<PushMsgData> getDataByTrigCondition(int trigCondition) {
        // Unlike the other data methods, this one tests for a missing init before querying and
        // returns null.
        if (mDbHelper == null) {
            Log.e(TAG, "getDataByTrigCondition() return null because mDbHelper is null");
            return null;
        }

        String[] args = {String.valueOf(trigCondition)};
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            cursor = db.query(
                    "push_msg_data",     // The table to query
                    DATA_PROJECTION,                        // The columns to return
                    "trigCondition=?",    // The columns for the WHERE clause
                    args,              // The values for the WHERE clause
                    null,                               // don't group the rows
                    null,                               // don't filter by row groups
                    null                                // The sort order
            );

            if (cursor == null) {
                Log.e(TAG, "getDataByTrigCondition() return null");
                return null;
            }

            // No matching rows give null rather than an empty list, so callers get null both when
            // nothing matches and when the query fails.
            if (cursor.getCount() < 1) {
                return null;
            }

            List<PushMsgData> list = new ArrayList<>();

            // A fresh cursor starts before the first row, so moveToNext visits every row,
            // including the first.
            while (cursor.moveToNext()) {
                PushMsgData info = getMsgDataByCursor(cursor);
                list.add(info);
            }

            return list;
        } catch (Exception e) {
            LogUtils.error(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }
}
