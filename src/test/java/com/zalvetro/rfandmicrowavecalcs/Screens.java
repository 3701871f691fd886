/*
 * Test helpers that open screens by tapping list rows and then read back all the text a screen
 * shows. Under Robolectric a tap only records the start request. started takes that recorded
 * intent and builds the target activity from it, so tapRow always calls it after the tap.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Opens screens as a user does, by tapping, and reads what they show. */
class Screens {

    /** Taps a row of a list screen and starts the screen that the tap asks for, which must be {@code expected}. */
    static Activity tapRow(Activity screen, int row, Class<? extends Activity> expected) {
        ListView list = screen.findViewById(R.id.list);
        // The row index also serves as the item id, and the view passed is null; the list's item
        // click listener receives all three.
        list.performItemClick(null, row, row);
        return started(screen, expected);
    }

    /** Starts the screen that {@code screen} last asked for, which must be {@code expected}. */
    static Activity started(Activity screen, Class<? extends Activity> expected) {
        // Each call consumes the oldest recorded start. If the tap started nothing, intent is null
        // and the next line throws NullPointerException.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the intent carries its extras across, and setup runs create, start and
        // resume so the views exist before they are read.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** All the text that a view and its children show. */
    static String shownText(View view) {
        // Checked first so that buttons and edit fields, which are TextViews, count with their own
        // text, typed text included.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    static String shownText(Activity screen) {
        return shownText(screen.findViewById(android.R.id.content));
    }
}
