/*
 * Runs the single-layer coil calculator, opened as list row 22, through one coil's inductance and
 * Q. It then covers unit changes on frequency and inductance, Reset, and error dialogs for empty,
 * cleared and lone-dot lengths.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglelayerCoilInductanceCalcTest {

    @Test
    public void inductanceAndQOfACoil() {
        CalculatorScreen screen = CalculatorScreen.openRow(22, SinglelayerCoilInductanceCalc.class);
        screen.type(R.id.coil_dia_textfield, "10").type(R.id.coil_length_textfield, "20")
                .type(R.id.no_of_turns_textfield, "10").type(R.id.frequency_textfield, "100").calculate();
        // Current sheet: mu0 N^2 pi r^2 / l times Nagaoka's 0.8181 for D/l = 0.5.
        screen.assertShows(R.id.inductance_textfield, 0.4037);
        screen.assertShows(R.id.q_factor_textfield, 606.06);
        // 0.1 GHz equals 100 MHz, and Q is expected to stay at 606.06.
        screen.type(R.id.frequency_textfield, "0.1").unit(R.id.frequency_spinner, "GHz");
        screen.assertShows(R.id.q_factor_textfield, 606.06);
        screen.unit(R.id.inductance_spinner, "nH");
        // This is 1000 times 0.4037, which fits the value having been in µH before the switch.
        screen.assertShows(R.id.inductance_textfield, 403.7);
        screen.reset().assertEmpty(R.id.coil_dia_textfield, R.id.coil_length_textfield, R.id.no_of_turns_textfield,
                R.id.frequency_textfield, R.id.inductance_textfield, R.id.q_factor_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedLengthIsAnError() {
        CalculatorScreen screen = CalculatorScreen.openRow(22, SinglelayerCoilInductanceCalc.class);
        screen.type(R.id.coil_dia_textfield, "10").type(R.id.coil_length_textfield, "20")
                .type(R.id.no_of_turns_textfield, "10").type(R.id.frequency_textfield, "100").calculate();
        screen.type(R.id.coil_length_textfield, "").calculate().assertErrorDialog();
        // A unit change does not turn the lone dot into a number.
        screen.type(R.id.coil_length_textfield, ".").unit(R.id.coil_length_spinner, "m").calculate().assertErrorDialog();
    }
}
