/*
 * Tests TopicActivity built for Language.php: the toolbar title, the three grid cells with their
 * names and icons, and where each cell leads. Website cells start LectureActivity with the topic,
 * language and website key. The last cell starts VideoListShow when a network is active; with no
 * active network it shows a snackbar whose action opens the wireless settings.
 */
package com.draletra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.draletra.enums.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
    TopicActivity activity;
    GridView grid;

    @Before
    public void openPhp() {
        Intent intent = new Intent().putExtra("Language", Language.php);
        activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        grid = activity.findViewById(R.id.gridView);
    }

    @Test
    public void gridShowsTheSourcesWithLectureAndVideoIcons() {
        // The title is the language name with its first letter capitalised, so php becomes "Php".
        assertEquals("Php", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        String[] names = {"Webcoachbd Lecture", "howtocode.com.bd", "Youtube Video Lecture"};
        int[] icons = {R.drawable.ic_lecture, R.drawable.ic_lecture, R.drawable.ic_video};
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.TopicName)).getText().toString());
            ImageView image = cell.findViewById(R.id.TopicImage);
            // getCreatedFromResId returns the resource the drawable was loaded from, so icons are
            // compared by id, not by pixels.
            assertEquals(icons[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void websiteCellOpensItsLecturesAndLastCellTheVideosWhenOnline() {
        // Position 1 is the second website cell. Its shown name is sent as Topic, and a shorter
        // key is sent as Website.
        grid.performItemClick(null, 1, 1);
        Intent lectures = shadowOf(activity).getNextStartedActivity();
        assertEquals(LectureActivity.class.getName(), lectures.getComponent().getClassName());
        assertEquals("howtocode.com.bd", lectures.getStringExtra("Topic"));
        assertEquals(Language.php, lectures.getSerializableExtra("Language"));
        assertEquals("howtocode", lectures.getStringExtra("Website"));

        // Position 2, the last cell, leads to the videos. Here the connectivity state is left as
        // Robolectric sets it up, so the activity starts at once.
        grid.performItemClick(null, 2, 2);
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListShow.class.getName(), videos.getComponent().getClassName());
        assertEquals("Youtube Video Lecture", videos.getStringExtra("Topic"));
        assertEquals(Language.php, videos.getSerializableExtra("Language"));
    }

    @Test
    public void offlineLastCellOffersTheWirelessSettings() {
        // With no active network info, the activity finds no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(null, 2, 2);
        // Idling lets the snackbar be shown before its text is read.
        shadowOf(getMainLooper()).idle();

        assertEquals("No internet connection",
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        // The snackbar's action button uses this framework id.
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
