/*
 * Opens the RC filter calculator from row 15. It checks the cutoff for R = 1 and C = 1, then
 * switches the frequency unit to Hz. It also checks that Reset clears the fields. Partial numbers,
 * a lone point or an exponent with no digits, must give the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RCFilterTest {

    @Test
    public void cutoffFollowsResistanceCapacitanceAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(15, RCFilter.class);
        screen.type(R.id.resistor_textfield, "1").type(R.id.capacitor_textfield, "1").calculate();
        // 1 / (2π × 1 × 1) ≈ 0.159155 in the default unit.
        screen.assertShows(R.id.frequency_textfield, 0.159155);
        screen.unit(R.id.frequency_spinner, "Hz");
        // The Hz reading is 1000 times larger, so the default unit is a thousand hertz.
        screen.assertShows(R.id.frequency_textfield, 159.155);
        screen.reset().assertEmpty(R.id.resistor_textfield, R.id.capacitor_textfield, R.id.frequency_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void partialNumberShowsError() {
        CalculatorScreen screen = CalculatorScreen.openRow(15, RCFilter.class);
        screen.type(R.id.resistor_textfield, ".").type(R.id.capacitor_textfield, "1").calculate();
        screen.assertErrorDialog();
        // "1e" has an exponent marker with no digits, so it fails to parse even though "1" alone
        // would pass.
        screen.type(R.id.resistor_textfield, "1").type(R.id.capacitor_textfield, "1e")
                .unit(R.id.frequency_spinner, "Hz");
        screen.calculate().assertErrorDialog();
    }
}
