/*
 * Puts the database behind one lookup method: it fetches the DAO from the shared database and
 * forwards each lecture query to it unchanged.
 */
package com.draletra.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draletra.database.AppDatabase;
import com.draletra.database.LectureDao;
import com.draletra.model.Lecture;

import java.util.List;

public class LectureRepository {
    private LectureDao lectureDao;
    private MutableLiveData<List<Lecture>> lectureList;

    public LectureRepository(Application application){
        lectureDao = AppDatabase.getInstance(application).lectureDao();
        lectureList = new MutableLiveData<>();
    }

    /**
     * Each call builds a new LiveData with its own bound query, so repeated calls do not share
     * results.
     */
    public LiveData<List<Lecture>> findLectureList(String lan, String website) {
        return lectureDao.findByLanguageAndWebsiteName(lan, website);
    }
}
