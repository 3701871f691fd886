/*
 * Builds the home activity and clicks each grid tile in turn, checking its label and the intent it
 * starts. The first three tiles start app activities by class name. The fourth starts an
 * ACTION_VIEW intent whose data uses the market scheme.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.grid_view);
        String[] labels = {"Calculators", "Resources", "RF Circuits", "Go Pro"};
        // There are only three classes for the four labels, and the loop uses the index range to
        // tell the activity tiles from the store tile.
        Class<?>[] screens = {Calculators.class, Resources.class, RFCircuits.class};
        for (int i = 0; i < labels.length; i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.item_text);
            assertEquals(labels[i], label.getText().toString());
            // The click passes the tile's view with position and id both equal to i, which is how
            // the grid dispatches the tap.
            grid.performItemClick(grid.getChildAt(i), i, i);
            // getNextStartedActivity removes the intent from the queue, so each iteration sees
            // only the intent its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (i < screens.length) {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("market", started.getData().getScheme());
            }
        }
    }
}
