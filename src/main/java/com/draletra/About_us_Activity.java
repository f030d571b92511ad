/*
 * Shows the about screen: the view with id Animation gets the developers string as its text, then
 * plays the animation loaded from R.anim.animation.
 */
package com.draletra;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About_us_Activity extends AppCompatActivity {

    TextView animationViwer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        animationViwer = findViewById(R.id.Animation);
        // The animation is loaded here and started only after the text is set, so it plays on the
        // final text.
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.animation);
        animationViwer.setText(R.string.developers);
        animationViwer.startAnimation(animation);
    }


}
