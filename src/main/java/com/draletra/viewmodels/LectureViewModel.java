/*
 * Gives UI code lifecycle-aware access to lectures. The view model owns a repository built from
 * the application context and returns the DAO's LiveData as is.
 */
package com.draletra.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draletra.model.Lecture;
import com.draletra.repositories.LectureRepository;

import java.util.List;

public class LectureViewModel extends AndroidViewModel {
    private LectureRepository repository;
    private final MutableLiveData<List<Lecture>> lectureList;

    /**
     * The Application context, not an activity, reaches the database, so the view model holds no
     * screen while it survives configuration changes.
     */
    public LectureViewModel(@NonNull Application application) {
        super(application);
        repository = new LectureRepository(application);
        lectureList = new MutableLiveData<>();
    }

    /**
     * The LiveData is not cached here, so every call starts a fresh query.
     */
    public LiveData<List<Lecture>> findLectureList(String lan, String website){
        return repository.findLectureList(lan, website);
    }
}
