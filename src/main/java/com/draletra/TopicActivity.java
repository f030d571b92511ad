/*
 * Lists the study sources for one programming language in a grid and opens the chosen one. The
 * Language passed in the starting Intent picks, through generateOptions, the labels in names and
 * the matching site keys in websites. Because generateOptions runs before the adapter is built,
 * the grid and its click handler both read those arrays. A tap on the last cell opens
 * VideoListShow, but only when a network connection is up; any other cell opens LectureActivity
 * with its site key. The same Language is forwarded to the next screen in both cases, and a banner
 * ad is requested once the layout is set up.
 */
package com.draletra;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.draletra.common.Utils;
import com.draletra.dialog.ContactUsDialogFragment;
import com.draletra.enums.Language;

public class TopicActivity extends AppCompatActivity {
    /**
     * Static, so every instance of the activity shares these arrays, and each call to
     * generateOptions overwrites them. The last entry of names is always the video option.
     */
    public static String[] names;
    public static String[] websites;
    public String title;
    private RelativeLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The starting Intent must carry a Language under the key "Language"; without it lan is
        // null and the next line throws.
        final Language lan = (Language) getIntent().getSerializableExtra("Language");

        title = Utils.Capitalize(lan.toString());

        layout = findViewById(R.id.RelativeLayout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This must run before the grid is built, because the adapter and the image list are both
        // sized from names.
        generateOptions(lan);

        GridView gridView=findViewById(R.id.gridView);
        // The image list is requested for names.length cells, so labels and pictures line up one
        // to one. For C, three names give three images.
        TopicViewAdapter topicViewAdapter = new TopicViewAdapter(this,R.layout.topic_item_layout, Utils.getImagesforTopicList(names.length),names);
        gridView.setAdapter(topicViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the last position leads to videos. Every lower position is a website
                // lecture, so websites[i] is read only for i up to names.length - 2.
                if(i == names.length-1){
                    if(isNetworkAvailable()){
                        Intent videoList= new Intent(TopicActivity.this, VideoListShow.class);
                        videoList.putExtra("Topic",names[i]);
                        videoList.putExtra("Language", lan);
                        startActivity(videoList);
                    }
                    else {
                        // The snackbar stays until it is dismissed. Its action opens the system
                        // wireless settings so the user can connect, then tap the cell again.
                        Snackbar snackbar = Snackbar.make(layout, "No internet connection", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Turn On", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                                    }
                                });
                        snackbar.setActionTextColor(Color.RED);
                        View snackbarView = snackbar.getView();
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.YELLOW);
                        snackbar.show();
                    }
                }
                else {
                    Intent lectureShow = new Intent(TopicActivity.this, LectureActivity.class);
                    lectureShow.putExtra("Topic",names[i]);
                    lectureShow.putExtra("Language", lan);
                    // The site key comes from the same index as the label, so websites must list
                    // its keys in the same order as the website entries of names.
                    lectureShow.putExtra("Website", websites[i]);
                    startActivity(lectureShow);
                }
            }
        });


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_contact) {
            ContactUsDialogFragment.newInstance().show(getSupportFragmentManager(), "contact_us");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds one rule for every branch: websites has exactly one fewer entry than names, because
     * the final label, the video option, has no site key. For php, three names pair with two keys.
     * For any Language not handled here, both arrays keep whatever values they held before.
     */
    void generateOptions(Language lan){
        if(lan== Language.c){
            names=new String[]{"করিমের কোড খাতা", "howtocode.com.bd","Youtube Video Lecture"};
            websites = new String[]{"karim", "howtocode"};
        }
        else if(lan==Language.html){
            names=new String[]{"Webcoachbd Lecture", "Youtube Video Lecture"};
            websites = new String[]{"webcoursebd"};
        }
        else if(lan==Language.css){
            names=new String[]{"Webcoachbd Lecture", "Youtube Video Lecture"};
            websites = new String[]{"webcoursebd"};
        }
        else if(lan==Language.php){
            names=new String[]{"Webcoachbd Lecture", "howtocode.com.bd", "Youtube Video Lecture"};
            websites = new String[]{"webcoursebd", "howtocode"};
        }
        else if(lan==Language.sql){
            names=new String[]{"Webcoachbd Lecture", "howtocode.com.bd","Youtube Video Lecture"};
            websites = new String[]{"webcoursebd", "howtocode"};
        }
        else if(lan==Language.python){
            names=new String[]{"howtocode.com.bd","Youtube Video Lecture"};
            websites = new String[]{"howtocode"};
        }
    }

    /**
     * Asks the ConnectivityManager for the active network. No active network counts as offline,
     * and one that exists must also report that it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(null != activeNetworkInfo){
            return activeNetworkInfo.isConnected();
        }
        return false;
    }
}
