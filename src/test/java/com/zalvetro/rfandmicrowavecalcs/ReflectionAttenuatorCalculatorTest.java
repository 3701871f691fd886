/*
 * Opens the reflection attenuator from row 4. For 20 dB at 50 Ω it checks the two terminations,
 * one below and one above the line impedance, that give the same return loss. It also checks that
 * Reset clears everything. Lone-point or cleared input must give the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectionAttenuatorCalculatorTest {

    @Test
    public void terminationsBelowAndAboveTheImpedanceGiveTheReturnLoss() {
        CalculatorScreen screen = CalculatorScreen.openRow(4, ReflectionAttenuatorCalculator.class);
        screen.type(R.id.attenuation_textfield, "20").type(R.id.impedance_textfield, "50").calculate();
        // |Γ| = 0.1 = |R-Z|/(R+Z): R1 = Z(K-1)/(K+1) = 450/11, R2 = Z(K+1)/(K-1) = 550/9
        screen.assertShows(R.id.resistance_one_textfield, 40.909);
        // 550/9 ≈ 61.111, and 450/11 × 550/9 = 2500 = 50², so the two terminations sit either side
        // of Z by the same ratio.
        screen.assertShows(R.id.resistance_two_textfield, 61.111);
        screen.reset().assertEmpty(R.id.attenuation_textfield, R.id.impedance_textfield,
                R.id.resistance_one_textfield, R.id.resistance_two_textfield);
        // Calculate on the emptied fields must show the Error dialog.
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLonePointOrAClearedFieldAsksForTheValues() {
        CalculatorScreen screen = CalculatorScreen.openRow(4, ReflectionAttenuatorCalculator.class);
        screen.type(R.id.attenuation_textfield, ".").type(R.id.impedance_textfield, "50").calculate().assertErrorDialog();
        // The impedance still reads 50 from earlier, so retyping the attenuation alone gives
        // 450/11 ≈ 40.909 again.
        screen.type(R.id.attenuation_textfield, "20").calculate().assertShows(R.id.resistance_one_textfield, 40.909);
        // A field cleared without Reset asks again rather than reusing its last value.
        screen.type(R.id.impedance_textfield, "").calculate().assertErrorDialog();
    }
}
