/*
 * Builds its screen in code as a single ListView of the Language constants in declaration order.
 * Tapping a row starts TopicActivity with the tapped constant in the "Language" extra.
 */
package com.draletra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.draletra.enums.Language;

/**
 * Lists the languages and opens the topic grid of the chosen one.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Language.values()));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent topic = new Intent(MainActivity.this, TopicActivity.class);
                // The row position equals the constant's ordinal because the adapter shows
                // Language.values() in that same order, so position 3 gives Language.php.
                topic.putExtra("Language", Language.values()[i]);
                startActivity(topic);
            }
        });
        setContentView(list);
    }
}
