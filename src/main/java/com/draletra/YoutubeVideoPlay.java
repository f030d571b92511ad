package com.draletra;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video whose id comes in the VideoID extra, in YouTube's embed player.
 */
public class YoutubeVideoPlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The embed player runs on JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a VideoID extra, the concatenation appends "null" to the embed URL.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VideoID"));
        // The WebView itself is the content view, with no layout around it.
        setContentView(webView);
    }
}
