/*
 * Opens push_msg.db through SQLiteOpenHelper, which calls onCreate the first time the file is made
 * and onUpgrade when DB_VERSION rises.
 */
package com.bralerix.pushmsg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of stored push messages: one row per pubId in table push_msg_data. */
public class PushMsgDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "push_msg.db";
    /**
     * Raising this runs onUpgrade on the next open, which deletes every stored message.
     */
    private static final int DB_VERSION = 1;

    public PushMsgDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE push_msg_data ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "pubId INTEGER UNIQUE, "
                + "msgType INTEGER, "
                + "trigCondition INTEGER, "
                + "trigConditionExtra TEXT, "
                + "preConditionKB INTEGER, "
                + "preConditionNetwork INTEGER, "
                + "startTime TEXT, "
                + "endTime TEXT, "
                + "trigDelay INTEGER, "
                + "title TEXT, "
                + "subTitle TEXT, "
                + "icon TEXT, "
                + "imgList TEXT, "
                + "remindShock INTEGER, "
                + "remindRing INTEGER, "
                + "force INTEGER, "
                + "notiIntent TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table instead of migrating it, so no old row survives; onCreate then makes it
        // again, empty.
        db.execSQL("DROP TABLE IF EXISTS push_msg_data");
        onCreate(db);
    }
}
