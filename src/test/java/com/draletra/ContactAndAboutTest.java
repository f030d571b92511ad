/*
 * Robolectric tests of the contact dialog opened from TopicActivity's menu and of the About
 * screen's text. The first clicks the menu item, reads the dialog's message, clicks the positive
 * button and checks the intent that was started. The second checks that the text view holds the
 * developers string and has an animation attached after create.
 */
package com.draletra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draletra.enums.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactAndAboutTest {

    @Test
    public void contactUsMenuShowsTheDialogWhoseButtonStartsAnEmail() {
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class,
                new Intent().putExtra("Language", Language.c)).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_contact);
        // A dialog fragment is shown through a fragment transaction that runs on the main looper,
        // so the looper is idled before the latest dialog is read.
        shadowOf(getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("contact@example.com", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks are dispatched through a handler, so idling lets the
        // listener's startActivity run before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:contact@example.com", email.getDataString());
    }

    @Test
    public void aboutShowsTheDevelopersTextAnimated() {
        // Only create() runs, so the test checks that an animation is attached, not that it has
        // played.
        About_us_Activity activity = Robolectric.buildActivity(About_us_Activity.class).create().get();
        TextView text = activity.findViewById(R.id.Animation);
        assertEquals(activity.getString(R.string.developers), text.getText().toString());
        assertNotNull(text.getAnimation());
    }
}
