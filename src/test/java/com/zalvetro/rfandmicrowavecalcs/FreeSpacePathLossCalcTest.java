/*
 * Opens the free-space path loss calculator from row 12. It shows that a rejected distance leaves
 * the result empty and that a valid one fills it. Changing the frequency unit then recomputes the
 * loss at once. Cleared or partial input must give the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FreeSpacePathLossCalcTest {

    @Test
    public void pathLossIsWrittenOnlyWhenComputed() {
        CalculatorScreen screen = CalculatorScreen.openRow(12, FreeSpacePathLossCalc.class);
        screen.type(R.id.frequency_textfield, "1000").type(R.id.distance_textfield, "0.5").calculate();
        // A distance of 0.5 is rejected with the Error dialog rather than producing a loss.
        screen.assertErrorDialog();
        screen.assertEmpty(R.id.pathloss_textfield);
        // Only the distance changes, and the frequency stays 1000.
        screen.type(R.id.distance_textfield, "1").calculate();
        screen.assertShows(R.id.pathloss_textfield, 92.4478);
        screen.unit(R.id.frequency_spinner, "GHz");
        // The number 1000 now means a frequency 1000 times higher, which adds 20·log10(1000) = 60
        // dB: 92.4478 + 60 = 152.4478.
        screen.assertShows(R.id.pathloss_textfield, 152.4478);
        screen.reset().assertEmpty(R.id.frequency_textfield, R.id.distance_textfield, R.id.pathloss_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void clearedOrPartialFieldShowsError() {
        CalculatorScreen screen = CalculatorScreen.openRow(12, FreeSpacePathLossCalc.class);
        screen.type(R.id.frequency_textfield, "1000").type(R.id.distance_textfield, "1").calculate();
        screen.type(R.id.distance_textfield, "").calculate().assertErrorDialog();
        screen.type(R.id.distance_textfield, "1").type(R.id.frequency_textfield, ".");
        // The unit change does not make the lone point in the frequency field parse.
        screen.unit(R.id.frequency_spinner, "GHz").calculate().assertErrorDialog();
    }
}
