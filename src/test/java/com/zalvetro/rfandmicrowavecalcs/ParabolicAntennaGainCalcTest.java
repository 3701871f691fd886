/*
 * Opens the parabolic antenna gain calculator from row 13. It checks the gain for diameter 1 at 10
 * GHz and then switches the frequency unit. It also checks that Reset clears the fields. Cleared,
 * lone-point or "-." inputs must give the Error dialog, including after a unit switch.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParabolicAntennaGainCalcTest {

    @Test
    public void gainFollowsDiameterFrequencyAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(13, ParabolicAntennaGainCalc.class);
        screen.type(R.id.dia_textfield, "1").type(R.id.frequency_textfield, "10")
                .unit(R.id.frequency_spinner, "GHz").calculate();
        screen.assertShows(R.id.gain_textfield, 38.4);
        screen.unit(R.id.frequency_spinner, "MHz");
        // Reading 10 as MHz lowers the frequency 1000 times, which removes 20·log10(1000) = 60 dB:
        // 38.4 − 60 = -21.6.
        screen.assertShows(R.id.gain_textfield, -21.6);
        screen.reset().assertEmpty(R.id.dia_textfield, R.id.frequency_textfield, R.id.gain_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void clearedOrPartialFieldShowsError() {
        CalculatorScreen screen = CalculatorScreen.openRow(13, ParabolicAntennaGainCalc.class);
        // This valid first result ensures the later errors come only from the edited fields.
        screen.type(R.id.dia_textfield, "1").type(R.id.frequency_textfield, "10")
                .unit(R.id.frequency_spinner, "GHz").calculate();
        screen.type(R.id.frequency_textfield, "").calculate().assertErrorDialog();
        screen.type(R.id.frequency_textfield, ".").unit(R.id.frequency_spinner, "MHz");
        screen.calculate().assertErrorDialog();
        // A minus sign before a lone point is still not a number, so the diameter field errors.
        screen.type(R.id.frequency_textfield, "10").type(R.id.dia_textfield, "-.").calculate().assertErrorDialog();
    }
}
