/*
 * Mutable holder for one FrameworkSQLiteDatabase reference, which is null until a caller assigns
 * it.
 */
package sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class FrameworkDatabaseHolder
{
    public FrameworkSQLiteDatabase database;

    public FrameworkDatabaseHolder()
    {
        database = null;
    }
}
