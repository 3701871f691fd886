/*
 * Opens the Bramham matching transformer from row 10 and types a 50 Ω to 100 Ω pair. It checks the
 * computed section length, then checks that Reset clears everything. It also checks that
 * lone-point or cleared input gives the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BramhamMatchingTransformerTest {

    @Test
    public void sectionLengthFollowsTheImpedanceRatio() {
        CalculatorScreen screen = CalculatorScreen.openRow(10, BramhamMatchingTransformer.class);
        // Every spinner here has a single unit, so there is no unit to switch.
        screen.type(R.id.impedance_one_textfield, "50").type(R.id.impedance_two_textfield, "100").calculate();
        // The relative tolerance of 1e-3 lets this value differ by about ±0.028.
        screen.assertShows(R.id.wavelength_textfield, 28.1255);
        screen.reset().assertEmpty(R.id.impedance_one_textfield, R.id.impedance_two_textfield, R.id.wavelength_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLonePointOrAClearedFieldAsksForTheValues() {
        CalculatorScreen screen = CalculatorScreen.openRow(10, BramhamMatchingTransformer.class);
        screen.type(R.id.impedance_one_textfield, ".").type(R.id.impedance_two_textfield, "100").calculate().assertErrorDialog();
        // Impedance two keeps its earlier 100, so restoring impedance one alone is enough for a
        // valid result.
        screen.type(R.id.impedance_one_textfield, "50").calculate().assertShows(R.id.wavelength_textfield, 28.1255);
        // A field cleared without Reset asks again rather than reusing its last value.
        screen.type(R.id.impedance_two_textfield, "").calculate().assertErrorDialog();
    }
}
