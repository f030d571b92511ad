/*
 * Tests VideoListShow against a local NoembedServer. Each build redirects the activity's url from
 * noembed.com to the server's loopback address before setup, so title requests come back as "Video
 * <id>". The tests cover the title list in id order, playback of a tapped video, a toast when
 * fetching fails, and destroying the activity while a fetch hangs.
 */
package com.draletra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.draletra.enums.Language;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import noembed.NoembedServer;

@RunWith(RobolectricTestRunner.class)
public class VideoListShowTest {
    /**
     * A new server starts before each test and stops after it, so no test reuses another's server.
     */
    NoembedServer noembed;

    @Before
    public void startNoembed() throws Exception {
        noembed = new NoembedServer();
    }

    @After
    public void stopNoembed() {
        noembed.stop();
    }

    // Builds the screen for lan with its requests sent to address in place of noembed.com.
    private static ActivityController<VideoListShow> build(Language lan, String address) {
        Intent intent = new Intent().putExtra("Topic", "Youtube Video Lecture").putExtra("Language", lan);
        ActivityController<VideoListShow> controller = Robolectric.buildActivity(VideoListShow.class, intent);
        // Only the scheme and host are replaced, so the path and query still reach /embed?url=...
        // on the given address. The change is made before setup, which runs the fetch.
        controller.get().url = controller.get().url.replace("https://noembed.com", address);
        return controller;
    }

    // Runs the main looper until done holds, for at most ten seconds.
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls in 20 ms steps up to 500 times. It returns quietly when time runs out, and the
        // callers assert afterwards.
        for (int wait = 0; wait < 500 && !done.getAsBoolean(); wait++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    private VideoListShow open(Language lan) throws InterruptedException {
        VideoListShow activity = build(lan, noembed.address()).setup().get();
        // open waits until an adapter has been set on the video list.
        idleUntil(() -> activity.video.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsTheTitlesInIdOrderAndPlaysTheTappedVideo() throws Exception {
        VideoListShow activity = open(Language.sql);
        // videoID has one row per language in ordinal order, so sql's ids are the row at
        // sql.ordinal().
        String[] ids = activity.videoID[Language.sql.ordinal()];
        ListView list = activity.findViewById(R.id.VideoList);
        assertEquals(ids.length, list.getAdapter().getCount());
        for (int i = 0; i < ids.length; i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.VideoTitle);
            // Each row's title must be "Video " plus the id at the same index, as the local server
            // builds it, which proves the titles keep id order.
            assertEquals("Video " + ids[i], row.getText().toString());
        }

        // Position 2 picks the third id, which must reach the player as VideoID.
        list.performItemClick(null, 2, 2);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeVideoPlay.class.getName(), play.getComponent().getClassName());
        assertEquals(ids[2], play.getStringExtra("VideoID"));

        YoutubeVideoPlay player = Robolectric.buildActivity(YoutubeVideoPlay.class, play).setup().get();
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/" + ids[2], shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void failedFetchToasts() throws Exception {
        // With the server stopped before the screen opens, each request fails.
        noembed.stop();
        open(Language.c);
        assertEquals("Couldn't get json from server.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyWhileFetchingDropsTheDialogAndTheList() throws Exception {
        VideoListShow activity;
        // A server that takes the connection and never answers holds the fetch until it closes.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 picks a free port. The socket is never accepted, but the backlog still takes
            // the connection, so the request gets no reply.
            ActivityController<VideoListShow> controller = build(Language.python,
                    "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort());
            activity = controller.get();
            // The whole lifecycle runs while the request is still blocked, and destroy must leave
            // the progress dialog dismissed.
            controller.setup().pause().stop().destroy();
            assertFalse(activity.progressDialog.isShowing());
        }
        // The socket closed at the end of the try block, which ends the blocked request and lets
        // the task finish.
        AsyncTask<?, ?, ?> task = activity.getTitle;
        idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        // Even after the task finishes, the destroyed activity's list must get no adapter.
        assertNull(activity.video.getAdapter());
    }
}
