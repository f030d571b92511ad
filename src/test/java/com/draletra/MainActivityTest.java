/*
 * Finds the launcher activity through the package manager instead of naming it, then builds it.
 * The test checks that its list shows the Language constants in declaration order, and that
 * tapping one starts TopicActivity with that constant.
 */
package com.draletra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;


import com.draletra.enums.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTheLanguagesAndOpensTheChosenTopics() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.draletra");
        // Resolving a MAIN/LAUNCHER intent limited to this package returns whichever activity the
        // manifest marks as the launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        // The activity uses the ListView as its whole content view, so the list is the only child
        // of android.R.id.content.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is an enum constant whose text is its name, and a space follows each one,
            // hence the trailing space in the expected string.
            shown.append(list.getAdapter().getItem(i)).append(' ');
        }
        // This line only prints the result for the reader; nothing asserts on it.
        System.out.println("Launcher " + launcher.activityInfo.name + " lists: " + shown);
        assertEquals("c html css php sql python ", shown.toString());

        // Position 3 is the fourth constant, php.
        list.performItemClick(null, 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Language.php, started.getSerializableExtra("Language"));
    }
}
