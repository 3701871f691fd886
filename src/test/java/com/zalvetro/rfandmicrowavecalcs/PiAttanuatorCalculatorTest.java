/*
 * Opens the pi attenuator from row 1 and checks its shunt and series resistors for 20 dB at 50 Ω.
 * It then checks that Reset clears every field and that Calculate on empty input errors. A second
 * test shows that a lone point or a cleared field brings back the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PiAttanuatorCalculatorTest {

    @Test
    public void shuntAndSeriesResistorsFollowTheAttenuationAndImpedance() {
        CalculatorScreen screen = CalculatorScreen.openRow(1, PiAttanuatorCalculator.class);
        screen.type(R.id.attenuation_textfield, "20").type(R.id.impedance_textfield, "50").calculate();
        // K = 10: shunt R1 = Z(K+1)/(K-1) = 550/9, series R2 = Z(K^2-1)/(2K) = 4950/20
        screen.assertShows(R.id.resistance_one_textfield, 61.111);
        // 4950/20 = 247.5, so the tolerance here is about ±0.25.
        screen.assertShows(R.id.resistance_two_textfield, 247.5);
        screen.reset().assertEmpty(R.id.attenuation_textfield, R.id.impedance_textfield,
                R.id.resistance_one_textfield, R.id.resistance_two_textfield);
        // Every field is empty after Reset, so the Error dialog must appear.
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLonePointOrAClearedFieldAsksForTheValues() {
        CalculatorScreen screen = CalculatorScreen.openRow(1, PiAttanuatorCalculator.class);
        screen.type(R.id.attenuation_textfield, ".").type(R.id.impedance_textfield, "50").calculate().assertErrorDialog();
        // The impedance keeps 50 from the line above, so only the attenuation needs retyping to
        // get 550/9 ≈ 61.111.
        screen.type(R.id.attenuation_textfield, "20").calculate().assertShows(R.id.resistance_one_textfield, 61.111);
        // A field cleared without Reset asks again rather than reusing its last value.
        screen.type(R.id.impedance_textfield, "").calculate().assertErrorDialog();
    }
}
