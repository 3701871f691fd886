/*
 * Opens the LC balun designer from row 8. It checks the inductance and capacitance for a 200 Ω to
 * 50 Ω balun at 100 MHz, then switches the inductance unit to nH. It also checks that Reset clears
 * everything. Lone-point or cleared frequencies must give the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LCBalunDesignerTest {

    @Test
    public void inductanceAndCapacitanceFollowTheImpedancesAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(8, LCBalunDesigner.class);
        screen.type(R.id.frequency_textfield, "100").type(R.id.z_balanced_textfield, "200")
                .type(R.id.z_unbalanced_textfield, "50").unit(R.id.frequency_spinner, "MHz").calculate();
        // sqrt(200 × 50) = 100 Ω, and L = 100 / (2π × 1e8) = 159.155 nH, which reads 0.159155 in
        // the default unit.
        screen.assertShows(R.id.inductance_textfield, 0.159155);
        // C = 1 / (2π × 1e8 × 100) = 15.9155 pF, which reads 0.0159155 here.
        screen.assertShows(R.id.capacitance_textfield, 0.0159155);
        screen.unit(R.id.inductance_spinner, "nH");
        // The nH reading is the same inductance scaled by 1000, with no new Calculate press.
        screen.assertShows(R.id.inductance_textfield, 159.155);
        screen.reset().assertEmpty(R.id.frequency_textfield, R.id.z_balanced_textfield, R.id.z_unbalanced_textfield,
                R.id.capacitance_textfield, R.id.inductance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedFieldAsksForTheValues() {
        CalculatorScreen screen = CalculatorScreen.openRow(8, LCBalunDesigner.class);
        screen.type(R.id.frequency_textfield, ".").type(R.id.z_balanced_textfield, "200")
                .type(R.id.z_unbalanced_textfield, "50").calculate().assertErrorDialog();
        // The frequency is re-entered while the impedances keep 200 and 50, making the state valid
        // again before it is cleared.
        screen.type(R.id.frequency_textfield, "100").calculate();
        screen.type(R.id.frequency_textfield, "").calculate().assertErrorDialog();
    }
}
