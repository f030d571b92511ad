/*
 * Reads the language, website and topic from the launching intent, shows the topic as the toolbar
 * title with a back arrow, and lists the lectures that match the language and website. The list
 * starts empty and is refilled each time the LectureViewModel's LiveData for that pair emits, for
 * as long as this activity observes it. A tapped row is looked up by position in the adapter's
 * current list, and its asset page opens in a WebView inside a dialog.
 */
package com.draletra;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.draletra.enums.Language;
import com.draletra.model.Lecture;
import com.draletra.viewmodels.LectureViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lectures of one language from one website. Tapping a lecture shows its page.
 */
public class LectureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture);
        // The Language extra must be present, since lan.toString() below is called with no null
        // check. The enum's toString gives the constant name, so Language.c reaches the query as
        // "c".
        Language lan = (Language) getIntent().getSerializableExtra("Language");
        String website = getIntent().getStringExtra("Website");

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The topic title is set only after setSupportActionBar, so it is the title that stays on
        // the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(getIntent().getStringExtra("Topic"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ListView listView = findViewById(R.id.LectureList);
        // Rows appear only once the observer below delivers data. The adapter is final so the
        // anonymous observer and click listener can reach it.
        final LectureAdapter lectureAdapter = new LectureAdapter(this, new ArrayList<Lecture>());
        listView.setAdapter(lectureAdapter);
        LectureViewModel lectureViewModel = new ViewModelProvider(this).get(LectureViewModel.class);
        lectureViewModel.findLectureList(lan.toString(), website).observe(this, new Observer<List<Lecture>>() {
            @Override
            public void onChanged(List<Lecture> lectures) {
                // Each emission replaces the adapter's list, so the click listener's positions
                // refer to the latest list.
                lectureAdapter.setLectureList(lectures);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes lectureList directly, which holds while the list view has no
                // header rows. Tapping the second row reads index 1.
                Lecture lecture = lectureAdapter.lectureList.get(i);
                WebView webView = new WebView(LectureActivity.this);
                webView.loadUrl("file:///android_asset/" + lecture.file);
                new AlertDialog.Builder(LectureActivity.this).setTitle(lecture.name).setView(webView).show();
            }
        });
    }
}
