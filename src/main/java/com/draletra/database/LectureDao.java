/*
 * Declares the Room query for lectures matching both a language and a website, delivered as
 * observable LiveData.
 */
package com.draletra.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.draletra.model.Lecture;

import java.util.List;

@Dao
public interface LectureDao{
    /**
     * Both columns must match exactly.
     */
    @Query("SELECT * FROM lecture WHERE language = :lan AND website = :website")
    LiveData<List<Lecture>> findByLanguageAndWebsiteName(String lan, String website);
}
