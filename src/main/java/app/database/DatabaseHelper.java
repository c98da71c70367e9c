/*
 * Opens an SQLite database either through the standard helper lookup or from a file in a directory
 * chosen by StorageUtil. The constructor picks the mode once by setting or leaving null
 * databaseFile. Both getters branch on it, and then run onCreate on the opened database before
 * returning it.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

class DatabaseHelper extends SQLiteOpenHelper {

    private File databaseFile;

    DatabaseHelper(
        Context context,
        String name,
        SQLiteDatabase.CursorFactory factory,
        int version,
        boolean useDefaultLocation) {
        super(context, name, factory, version);
        // With useDefaultLocation false, the file is created now, so later opens use that path;
        // with true, databaseFile stays null and the superclass opens the database.
        databaseFile = useDefaultLocation ? null : StorageUtil
            .getOrCreateFile(StorageUtil.getDatabaseDir(), name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase database =
            (databaseFile == null) ?
                super.getReadableDatabase() :
                SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        // onCreate runs on every open, not just the first, so any schema code added there must
        // accept tables that already exist.
        onCreate(database);
        return database;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database =
            (databaseFile == null) ?
                super.getWritableDatabase() :
                SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        onCreate(database);
        return database;
    }
}
