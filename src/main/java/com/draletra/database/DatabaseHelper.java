/*
 * Opens the programming.sqlite database at schema version 1 and returns, as a cursor, the Lecture
 * rows that match a given language and website.
 */
package com.draletra.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "programming.sqlite";
    public static final String DATABASE_LOCATION = "/data/data/com.draletra/databases/";

    public DatabaseHelper(Context context){
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Creates no tables, so the query below only succeeds if a Lecture table already exists in the
     * database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Both filters must match exactly, and rows that match only one value are left out.
     */
    public Cursor getAllLectureData(String language, String website){

        // Opens the database, creating the file if it is absent.
        SQLiteDatabase database = this.getWritableDatabase();

        // Values are bound as arguments; String.valueOf keeps null inputs working
        // The caller owns the returned cursor and must close it.
        return database.rawQuery("SELECT * FROM Lecture WHERE language=? AND website=?",
                new String[]{String.valueOf(language), String.valueOf(website)});
    }
}
