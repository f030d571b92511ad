/*
 * Provides one process-wide Room database holding the lecture table, built on first use by copying
 * a bundled SQLite asset. Callers get it through getInstance and reach lecture queries through its
 * DAO.
 */
package com.draletra.database;

import static com.draletra.common.Constants.APP_DATABASE_NAME;
import static com.draletra.common.Constants.ASSETS_DATABASE_NAME;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.draletra.model.Lecture;

@Database(entities = {Lecture.class}, version = 1 , exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so that the double-checked lock below hands other threads a fully built instance.
    private static volatile AppDatabase instance;
    public static AppDatabase getInstance(final Context context){
        if (instance == null){
            synchronized (AppDatabase.class){
                // Checked again inside the lock, so two threads that both pass the first check
                // build only one database.
                if (instance == null)
                    instance = Room.databaseBuilder(
                            context, AppDatabase.class, APP_DATABASE_NAME)
                            .createFromAsset(ASSETS_DATABASE_NAME).build();
            }
        }
        return instance;
    }
    public abstract LectureDao lectureDao();
}
