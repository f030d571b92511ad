/*
 * Tests lecture loading against the app's bundled lecture data. One test builds LectureActivity
 * for a language and website, waits for the view model's list to arrive, then checks the two
 * lecture names and the asset page of the tapped row. The other copies the bundled database from
 * assets to the database path and reads a pair's rows through DatabaseHelper.
 */
package com.draletra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.draletra.common.Constants;
import com.draletra.database.DatabaseHelper;
import com.draletra.enums.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LectureActivityTest {

    @Test
    public void listsThePairsLecturesAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent().putExtra("Topic", "করিমের কোড খাতা")
                .putExtra("Language", Language.c).putExtra("Website", "karim");
        LectureActivity activity = Robolectric.buildActivity(LectureActivity.class, intent).setup().get();
        assertEquals("করিমের কোড খাতা", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());

        ListView list = activity.findViewById(R.id.LectureList);
        // The list fills asynchronously, so the test polls: it sleeps 20 ms and idles the main
        // looper, up to 500 times (about ten seconds), and stops as soon as rows arrive.
        for (int wait = 0; wait < 500 && list.getAdapter().getCount() == 0; wait++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // This language and website pair has exactly two lectures, in this order.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Hello World", name(list, 0));
        assertEquals("Variables and Data Types", name(list, 1));

        // performItemClick(view, position, id) with position 1 picks the second lecture. The view
        // may be null because the listener never reads it.
        list.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        Dialog page = ShadowDialog.getLatestDialog();
        // AlertDialog.setView places the WebView in the dialog's custom frame, so the WebView is
        // that frame's first child.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Robolectric's WebView records the url passed to loadUrl without fetching it.
        assertEquals("file:///android_asset/c_karim_2.html", shadowOf(webView).getLastLoadedUrl());
    }

    private static String name(ListView list, int i) {
        // getView with no recycled view builds a fresh row, so the name is read without the list
        // being laid out.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.LectureName)).getText().toString();
    }

    @Test
    public void olderDatabaseHelperReadsAPairsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath(DatabaseHelper.DATABASE_NAME);
        // The databases folder may not exist yet, and the copy below needs it.
        file.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open(Constants.ASSETS_DATABASE_NAME)) {
            // Files.copy without options throws if the target file already exists.
            Files.copy(in, file.toPath());
        }
        // The arguments are the language first, then the website.
        Cursor cursor = new DatabaseHelper(app).getAllLectureData("php", "howtocode");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("PHP Arrays", cursor.getString(cursor.getColumnIndexOrThrow("name")));
        cursor.close();
    }
}
