/*
 * SQLiteDatabase cursor factory that passes cursor creation to one of two static methods of
 * FrameworkSQLiteDatabase. It forwards the stored delegate object together with the query
 * arguments it receives.
 */
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory
{
    public final int type;
    public final Object delegate;

    public DelegatingCursorFactory(
            Object delegate,
            int type
    )
    {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public Cursor newCursor(
            SQLiteDatabase db,
            SQLiteCursorDriver masterQuery,
            String editTable,
            SQLiteQuery query
    )
    {
        // Type 0 casts the delegate to SupportSQLiteQuery for a, and any other type casts it to
        // SqlQueryHolder for b. A delegate of the other class fails with ClassCastException when
        // the first cursor is requested.
        switch (type)
        {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery)delegate, db, masterQuery, editTable, query);

            default:
                return FrameworkSQLiteDatabase.b((SqlQueryHolder)delegate, db, masterQuery, editTable, query);
        }
    }
}
