/*
 * Opens the frequency calculator from row 7. It checks the period and wavelength for 1 MHz and
 * then switches the wavelength unit. It also checks that Reset clears the fields and that a lone
 * point or a cleared frequency gives the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrequencyCalcTest {

    @Test
    public void periodAndWavelengthFollowTheFrequencyAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(7, FrequencyCalc.class);
        // The unit is picked before Calculate, so the result is computed directly for 1 MHz.
        screen.type(R.id.frequency_textfield, "1").unit(R.id.frequency_spinner, "MHz").calculate();
        screen.assertShows(R.id.time_period_textfield, 1000);
        screen.assertShows(R.id.wave_length_textfield, 300e9);
        screen.unit(R.id.wave_length_spinner, "m");
        // In metres, the wavelength is c/f = 3e8 / 1e6 = 300 m. The default reading of 300e9 is
        // therefore 1e9 units per metre.
        screen.assertShows(R.id.wave_length_textfield, 300);
        screen.reset().assertEmpty(R.id.frequency_textfield, R.id.time_period_textfield, R.id.wave_length_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedFieldAsksForTheFrequency() {
        CalculatorScreen screen = CalculatorScreen.openRow(7, FrequencyCalc.class);
        screen.type(R.id.frequency_textfield, ".").calculate().assertErrorDialog();
        // A valid calculation comes first so that the cleared field below is the only cause of the
        // error.
        screen.type(R.id.frequency_textfield, "1").unit(R.id.frequency_spinner, "MHz").calculate();
        screen.type(R.id.frequency_textfield, "").calculate().assertErrorDialog();
    }
}
