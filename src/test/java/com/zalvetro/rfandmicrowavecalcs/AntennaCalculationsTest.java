/*
 * Runs AntennaCalculations under Robolectric through CalculatorScreen, opened from row 18,
 * checking each solve mode, unit switching, reset and the missing-input dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AntennaCalculationsTest {

    @Test
    public void eachModeSolvesTheDishRelationForItsQuantity() {
        CalculatorScreen screen = CalculatorScreen.openRow(18, AntennaCalculations.class);
        screen.type(R.id.gain_textfield, "30").type(R.id.diameter_textfield, "1")
                .type(R.id.efficiency_textfield, "55").calculate().calculate();
        // The numbers fit gain = efficiency * (pi * D * f / c)^2 with c = 3e8: 30 dB is 1000, and
        // 1000 / 0.55 gives pi * D / lambda of about 42.64, so lambda is about 0.0737 m and f
        // about 4.072e9 Hz, shown as 4071.83 in the default unit and 4.07183 in GHz.
        screen.assertShows(R.id.frequency_textfield, 4071.83);
        screen.unit(R.id.frequency_spinner, "GHz");
        screen.assertShows(R.id.frequency_textfield, 4.07183);

        screen.unit(R.id.select_mode_spinner, "Calculate Gain").type(R.id.frequency_textfield, "10").calculate();
        // The frequency is now 10 GHz: 0.55 * (pi * 1e10 / 3e8)^2 is about 6031, or 37.80 dB;
        // switching to Dia and then Efficiency recovers 1 and 55.
        screen.assertShows(R.id.gain_textfield, 37.80);
        assertFalse(screen.activity.findViewById(R.id.gain_textfield).isEnabled());
        screen.unit(R.id.select_mode_spinner, "Calculate Dia");
        screen.assertShows(R.id.diameter_textfield, 1);
        screen.unit(R.id.select_mode_spinner, "Calculate Efficiency");
        screen.assertShows(R.id.efficiency_textfield, 55);

        screen.reset().assertEmpty(R.id.gain_textfield, R.id.diameter_textfield,
                R.id.efficiency_textfield, R.id.frequency_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedFieldAsksForTheValue() {
        CalculatorScreen screen = CalculatorScreen.openRow(18, AntennaCalculations.class);
        screen.type(R.id.gain_textfield, ".").type(R.id.diameter_textfield, "1")
                .type(R.id.efficiency_textfield, "55").calculate().assertErrorDialog();
        screen.type(R.id.gain_textfield, "30").calculate();
        screen.type(R.id.diameter_textfield, "").calculate().assertErrorDialog();
    }
}
