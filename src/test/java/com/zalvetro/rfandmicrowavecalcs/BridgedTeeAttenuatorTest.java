/*
 * Opens the bridged-tee attenuator from row 2 and checks both resistors for 20 dB at 50 Ω. It then
 * checks that Reset clears every field and that Calculate on empty fields errors. A second test
 * shows that a lone point or a cleared field brings back the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgedTeeAttenuatorTest {

    @Test
    public void resistorsMatchTheLineAtTheAttenuation() {
        CalculatorScreen screen = CalculatorScreen.openRow(2, BridgedTeeAttenuator.class);
        screen.type(R.id.attenuation_textfield, "20").type(R.id.impedance_textfield, "50").calculate();
        // K = 10^(20/20) = 10: R1 = Z(K - 1) and R2 = Z/(K - 1), so R1 * R2 = Z^2.
        screen.assertShows(R.id.resistance_one_textfield, 450);
        // 50/9 is about 5.5556, and 450 × 50/9 = 2500 = 50², which bears out the product rule
        // above.
        screen.assertShows(R.id.resistance_two_textfield, 50.0 / 9);
        screen.reset().assertEmpty(R.id.attenuation_textfield, R.id.impedance_textfield,
                R.id.resistance_one_textfield, R.id.resistance_two_textfield);
        // All fields are empty after Reset, so this press has no input to parse.
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLonePointOrAClearedFieldAsksForTheValues() {
        CalculatorScreen screen = CalculatorScreen.openRow(2, BridgedTeeAttenuator.class);
        screen.type(R.id.attenuation_textfield, ".").type(R.id.impedance_textfield, "50").calculate().assertErrorDialog();
        // The impedance is still 50 from earlier, so only the attenuation needs retyping to get
        // 450 again.
        screen.type(R.id.attenuation_textfield, "20").calculate().assertShows(R.id.resistance_one_textfield, 450);
        // A field cleared without Reset asks again rather than reusing its last value.
        screen.type(R.id.impedance_textfield, "").calculate().assertErrorDialog();
    }
}
