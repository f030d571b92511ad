/*
 * Lists the videos for one language by fetching each video's title, then plays the one the user
 * taps. The language's ordinal selects a row of videoID. If that row is empty, a no-videos message
 * replaces the list; otherwise GetVideoTitle requests each title in the background, one request
 * per ID, behind a progress dialog. It then builds the list adapter from the same ID row and the
 * titles it collected. Because list position equals index in that row, a tap passes the matching
 * ID to YoutubeVideoPlay.
 */
package com.draletra;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.draletra.dialog.ContactUsDialogFragment;
import com.draletra.enums.Language;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListShow extends AppCompatActivity {

    /**
     * One row of video IDs for each language, picked by the Language ordinal, so rows must follow
     * the enum's declaration order. Within a row, the order is the order shown in the list.
     */
    String[][] videoID = {{
            "bihSzMF3bCk","ETxKeirYAUg","KmeRVKxT7tU","RHPHI_42cuk",
            "XtJGjlxSEUc","OGqBNah70e4","se85-d4cyuU","YsDoYSa8nfQ",
            "6A40VeTmoag","O8FcSz9xMhc","yKB85Hq8idc","lsdbTQaCTVY",
            "5FEpHO3vn-E","x0QZIgYpmCk","wOQ0UGjju6g","WT1V7sZ71X8",
            "gV5CpIm3ryM"
    },{
            "qX38t9t04pk","Dt2NC6c6ICk","RNEVxe1DQzs",
            "OWkCJTFZUAE","THxFkoUoERQ","V1YLDBFIQHs","iOkR0Jb5M54","ULnMroIu3j4","TltDzAPfsrc","rzgvCbEdyHk",
            "WwwUWz-CDiI","aewPPGkxjPU","rRKL218WJ1k","Hz-GTRtv7R0","oquodhtoWmA","DGMmoaTMtbQ",
            "vJ8QfJcsKfg","VhYVAnnEiQ8","1_Qqdy473MU","5vRsRRwpKvo","vhVMpfeCR9c","98UDco6IORU","0yulLxuVdh4"
    },{
            "MsiWs_5mzEU","Uo_lZW-SNGU","ly_Hbmz2ULg",
            "tVIQcJYIrU0","zyYwzxbLuTU","V1Hef_Pr8so","NiH_0kmIrIo","C4pNVCkpkC8","MhetgW5sfCw","kRt8hpbHzKM",
            "haC3R4UAGMQ","B1NmBJsGjos","EIgc2fJLcMo","E_-SKRY7SCI","F-OU81SvBm8","kcOeCgzIa24",
            "UY1kHCwXPv4","bGcRfDWJl8M","6DGEo9uECBA","GUeNW-kj1iU","bOd0WIK2UX0","tD5h2mVuSt0","B-j4oyvceR0"
    },{
            "v4SVKLTVNS8","-kWIPvkpLUs",
            "MqRV9Eqwu9Y","tVuhDyHUZCw","7ir18q_jwho","gJTnD2O5Z9A","tLX2escqPfw","0uIMYDYLR40","LvuqQ9d8DCs",
            "AbNtvUDsWGA","fCt9ArkEKxk","d4Xf_hSoU48","kWrVEW_0NzM","u87OIfdn22A","QQ5F084gjCc","-WCpZKnouWk",
            "g_fgoWG7ZOc","6AgrWoovxfQ","EJh8kAm43U0","eGQEJQYchwM","KVwliulQ6XE","Ohf9PY8fc60","2G9zfXjGoJc"
    },{
            "Lb9S_bqOwAY","K9RzZgA_Tu8","qOhMCZgUTiw",
            "ZIAZ3wIP1M8","BoEkHN1FEEk","KuKOgUD-tQY","EPJVKPP4wP0","jmrEPUCip-s","rWXaB_BpddU","EPuAaJHJ8PY",
            "W-YyImHl6mc","Tm2RAL_uMQ0","lP2HUXWtutw","h-dLJoUzBIM","sxD0d7UUTX4","uDGeurfE5sU"
    },{
            "xzUg1ZWxbRM","4b5mGyXZsYg",
            "XLIdDXLUMjQ","XJoGzWudjM0","uKbnD5HcX0g",
            "5hdVvDx2-J4","5ApaaiYghFk","HAQOyk4ba34","hTHi_h-4hs8",
            "naEdjKpCABY","M--KrPlRlCw","vTS6B4Frrrs","hze5uIJyXXQ",
            "9L6q8sJXcjk","C2Ugis2H3Gk","zwA7KSBGwhs","_iOTgi_owa4",
            "2bL-5_fcbng","9XGviZ-w3nM","eXu82u0VNwU","n6j1v5DvIGg",
            "adi90AfAxp8","Ef-BoyBfF4c","r_0TANGaMJA","uJyX0ZjsQhI",
            "qx50jAH0oSk","22hveoWGevk","7hjcrsBHwlk","U05n46mEO-A",
            "uwv1rQaXrgE","tDZ986MOBZg","sDZBXQ53QLE","t0TwkIkcRlA","020yEssTEbc","Iz6jytkk1g0"
    }};

    /**
     * Filled by the background task at the same indexes as the selected ID row; an entry stays
     * null when its fetch or parse fails.
     */
    String[] videoTitle;
    ListView video;
    VideoListShowAdapter videoShow;
    String TAG="Test";
    /**
     * Each video ID is appended to this prefix to form one request.
     */
    String url="https://noembed.com/embed?url=https://www.youtube.com/watch?v=";
    GetVideoTitle getTitle;
    ProgressDialog progressDialog;
    /**
     * Saved as a field so the background task and the click listener index the same row that
     * onCreate checked.
     */
    int languageId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String topic = getIntent().getExtras().getString("Topic");
        languageId = ((Language) getIntent().getSerializableExtra("Language")).ordinal();
        setContentView(R.layout.activity_video_list_show);
        video=findViewById(R.id.VideoList);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(topic);

        TextView noVideoText = findViewById(R.id.NoVideoText);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A title fetch starts only when the row has at least one ID, so an empty row never shows
        // the progress dialog.
        if(videoID[languageId].length>0){
            getTitle = new GetVideoTitle();
            getTitle.execute();
        }
        else {
            video.setVisibility(View.GONE);
            noVideoText.setVisibility(View.VISIBLE);
        }

        video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent playYouTube= new Intent(VideoListShow.this,YoutubeVideoPlay.class);
                // Valid because the adapter was built from this same row, so row position i and ID
                // index i match.
                playYouTube.putExtra("VideoID",videoID[languageId][i]);
                startActivity(playYouTube);
            }
        });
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

    @Override
    protected void onDestroy() {
        // A recreated activity starts its own fetch, so this one's task and dialog go with it.
        if (getTitle != null) getTitle.cancel(false);
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Runs the whole fetch as one background pass. onPreExecute shows the dialog on the UI thread,
     * doInBackground fills videoTitle, and onPostExecute attaches the adapter once all requests
     * are done.
     */
    private class GetVideoTitle extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            progressDialog = new ProgressDialog(VideoListShow.this, R.style.MyDialogTheme);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Getting video list from Youtube...");
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The array is sized to the full row before the loop, so indexes stay aligned even
                // when some fetches fail or the loop stops early after a cancel.
                videoTitle = new String[videoID[languageId].length];

                // Creating service handler class instance
                HttpHandler httpHandler = new HttpHandler();

                // Making a request to url and getting response
                for (int i = 0; i < videoID[languageId].length && !isCancelled(); i++) {
                    // Requests are made one after another, and the loop checks isCancelled before
                    // each one, so a cancel from onDestroy stops further requests. With 17 IDs, up
                    // to 17 calls are made.
                    String jsonStr = httpHandler.makeServiceCall(url + videoID[languageId][i]);

                    // A null response leaves videoTitle[i] unset. A reply that parses but has no
                    // "title" key raises JSONException and is logged the same way.
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);

                            // getting title from json
                            videoTitle[i] = jsonObj.getString("title");
                        } catch (final JSONException e) {
                            Log.e(TAG, "Json parsing error: " + e.getMessage());
                            Log.e(TAG, "StackTrace = " + e.getStackTrace());
                        }
                    } else {
                        Log.e(TAG, "Couldn't get json from server.");
                        // A Toast has to be shown from the UI thread, so it is posted there from
                        // the worker thread, once for each failed request.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(),
                                        "Couldn't get json from server.",
                                        Toast.LENGTH_LONG).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
            }
            // Loading finished
            progressDialog.cancel();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Updating parsed JSON data into ListView
            videoShow= new VideoListShowAdapter( VideoListShow.this.getApplicationContext(), R.layout.video_list_item , videoID[languageId], videoTitle);
            // The adapter gets the ID row and the titles array together, including any null
            // titles, so every ID gets a row even when its title is missing.
            video.setAdapter(videoShow);
        }
    }
}
