/*
 * Drives the resonance calculator, opened as list row 9. It checks one worked LC result and how
 * that result rescales when the output unit changes. It then checks Reset and the error dialog for
 * empty or partial numbers.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResonanceCalculatorTest {

    @Test
    public void resonantFrequencyFollowsInductanceCapacitanceAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(9, ResonanceCalculator.class);
        screen.type(R.id.inductor_textfield, "1").type(R.id.capacitor_textfield, "1")
                .unit(R.id.inductor_spinner, "uH").unit(R.id.capacitor_spinner, "nF")
                .unit(R.id.frequency_spinner, "MHz").calculate();
        // 1 µH and 1 nF give f = 1/(2π√(1e-15)) ≈ 5.032921e6 Hz, which is 5.032921 MHz.
        screen.assertShows(R.id.frequency_textfield, 5.032921);
        // No calculate follows, so the shown result is expected to rescale on the unit change
        // alone: 5.032921 MHz is 5032.921 kHz.
        screen.unit(R.id.frequency_spinner, "KHz");
        screen.assertShows(R.id.frequency_textfield, 5032.921);
        screen.reset().assertEmpty(R.id.inductor_textfield, R.id.capacitor_textfield, R.id.frequency_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void partialNumberShowsError() {
        CalculatorScreen screen = CalculatorScreen.openRow(9, ResonanceCalculator.class);
        screen.type(R.id.inductor_textfield, ".").type(R.id.capacitor_textfield, "1").calculate();
        screen.assertErrorDialog();
        // "1e" is expected to be rejected just like the lone dot.
        screen.type(R.id.inductor_textfield, "1").type(R.id.capacitor_textfield, "1e")
                .unit(R.id.frequency_spinner, "MHz");
        screen.calculate().assertErrorDialog();
    }
}
