/*
 * Opens the balanced attenuator from row 3 of the Calculators list. It checks the single resistor
 * value for 20 dB at 50 Ω, then checks that Reset empties every field. It also shows that empty,
 * lone-point or cleared input brings up the Error dialog instead of a result.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalancedAttenuatorCalculatorTest {

    @Test
    public void resistorFollowsTheAttenuationAndImpedance() {
        CalculatorScreen screen = CalculatorScreen.openRow(3, BalancedAttenuatorCalculator.class);
        screen.type(R.id.attenuation_textfield, "20").type(R.id.impedance_textfield, "50").calculate();
        // K = 10: R1 = Z/(K-1) = 50/9
        screen.assertShows(R.id.resistance_one_textfield, 5.5556);
        screen.reset().assertEmpty(R.id.attenuation_textfield, R.id.impedance_textfield,
                R.id.resistance_one_textfield);
        // After Reset every input is empty, so Calculate has nothing to parse and must show the
        // Error dialog.
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLonePointOrAClearedFieldAsksForTheValues() {
        CalculatorScreen screen = CalculatorScreen.openRow(3, BalancedAttenuatorCalculator.class);
        screen.type(R.id.attenuation_textfield, ".").type(R.id.impedance_textfield, "50").calculate().assertErrorDialog();
        // Only the attenuation is retyped here, and the impedance still holds 50 from the line
        // above. This gives 50/9 again.
        screen.type(R.id.attenuation_textfield, "20").calculate().assertShows(R.id.resistance_one_textfield, 5.5556);
        // A field cleared without Reset asks again rather than reusing its last value.
        screen.type(R.id.impedance_textfield, "").calculate().assertErrorDialog();
    }
}
