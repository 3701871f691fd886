/*
 * Opens the coaxial cable calculator from row 6. It checks impedance, capacitance, inductance and
 * cutoff for inch diameters. It then switches the output and diameter units and sees the results
 * update without pressing Calculate again. A second test shows that a cleared or unparsable field
 * gives the Error dialog even after unit changes.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoaxCableCalcTest {

    @Test
    public void lineConstantsAndCutoffFollowTheDiametersAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(6, CoaxCableCalc.class);
        screen.type(R.id.inner_dia_textfield, "0.1").type(R.id.outer_dia_textfield, "0.35")
                .type(R.id.permitivity_textfield, "2.25").calculate();
        // log10(3.5) = 0.54407, sqrt(2.25) = 1.5, mean diameter 0.225 in
        screen.assertShows(R.id.impedance_textfield, 50.054);
        screen.assertShows(R.id.capacitance_textfield, 30.413);
        screen.assertShows(R.id.inductance_textfield, 76.387);
        screen.assertShows(R.id.frequency_textfield, 11.129);
        // Switching to MHz only rescales the shown cutoff: 11.129 × 1000 = 11129.
        screen.unit(R.id.frequency_spinner, "MHz").assertShows(R.id.frequency_textfield, 11129);
        // With both diameters in mm their ratio is still 3.5, so the impedance is unchanged.
        screen.unit(R.id.inner_dia_spinner, "mm").unit(R.id.outer_dia_spinner, "mm");
        screen.assertShows(R.id.impedance_textfield, 50.054);
        // The same numbers read as mm describe a conductor 25.4 times smaller than in inches, so
        // the cutoff rises to 11129 × 25.4 ≈ 282 677 MHz.
        screen.assertShows(R.id.frequency_textfield, 11129 * 25.4);
        screen.reset().assertEmpty(R.id.inner_dia_textfield, R.id.outer_dia_textfield, R.id.permitivity_textfield,
                R.id.impedance_textfield, R.id.frequency_textfield, R.id.capacitance_textfield, R.id.inductance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aClearedOrUnparsableFieldGivesTheErrorDialog() {
        CalculatorScreen screen = CalculatorScreen.openRow(6, CoaxCableCalc.class);
        // This valid first calculation ensures the errors below come from the edited fields, not
        // from missing input.
        screen.type(R.id.inner_dia_textfield, "1").type(R.id.outer_dia_textfield, "3.5")
                .type(R.id.permitivity_textfield, "2.25").unit(R.id.outer_dia_spinner, "mm").calculate();
        screen.type(R.id.outer_dia_textfield, "").calculate().assertErrorDialog();
        // The Error dialog still appears with a unit change pending, so switching a spinner does
        // not get around the parse check.
        screen.type(R.id.outer_dia_textfield, "3.5").type(R.id.permitivity_textfield, ".")
                .unit(R.id.inner_dia_spinner, "mm").calculate().assertErrorDialog();
    }
}
