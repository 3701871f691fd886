/*
 * Opens the flat wire inductance calculator from row 19 and checks the inductance for a 10 × 1 × 1
 * strip. It then switches the output unit to nH and sees the value update without pressing
 * Calculate. A second test checks that a cleared field, or a lone point typed while changing the
 * unit, gives the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlatWireInductanceCalcTest {

    @Test
    public void inductanceFollowsTheStripAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(19, FlatWireInductanceCalc.class);
        screen.type(R.id.length_textfield, "10").type(R.id.width_textfield, "1").type(R.id.thickness_textfield, "1").calculate();
        screen.assertShows(R.id.inductance_textfield, 68500.1);
        screen.unit(R.id.inductance_spinner, "nH");
        // Switching to nH divides the shown value by 1000, since 68500.1 / 1000 = 68.5001.
        screen.assertShows(R.id.inductance_textfield, 68.5001);
        screen.reset().assertEmpty(R.id.length_textfield, R.id.width_textfield, R.id.thickness_textfield, R.id.inductance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedFieldIsAnError() {
        CalculatorScreen screen = CalculatorScreen.openRow(19, FlatWireInductanceCalc.class);
        // This valid first result ensures the later errors come only from the width edits.
        screen.type(R.id.length_textfield, "10").type(R.id.width_textfield, "1").type(R.id.thickness_textfield, "1").calculate();
        screen.type(R.id.width_textfield, "").calculate().assertErrorDialog();
        screen.type(R.id.width_textfield, ".").unit(R.id.inductance_spinner, "uH").calculate().assertErrorDialog();
    }
}
