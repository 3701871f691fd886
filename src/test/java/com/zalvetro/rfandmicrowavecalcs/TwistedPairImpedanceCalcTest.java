/*
 * Runs the twisted-pair calculator, opened as list row 16, for one pair's impedance, delay,
 * inductance and capacitance. It then covers a diameter unit change, Reset, and error dialogs for
 * cleared or lone-dot input.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwistedPairImpedanceCalcTest {

    @Test
    public void lineParametersFollowTheGeometryAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(16, TwistedPairImpedanceCalc.class);
        screen.type(R.id.wire_dia_textfield, "20").type(R.id.wire_separation_textfield, "50")
                .type(R.id.dielectric_constant_textfield, "4").calculate();
        // This fits Z = 120/√εr · ln(2s/d) = 60 · ln 5 ≈ 96.566, with s = 50 and d = 20 in the
        // same unit.
        screen.assertShows(R.id.impedance_textfield, 96.566);
        // The per-length values fit inches: √εr/c × 0.0254 m ≈ 0.16945 ns, (μ0/π) ln 5 × 0.0254 ≈
        // 16.352 nH, and π ε0 εr / ln 5 × 0.0254 ≈ 1.7560 pF.
        screen.assertShows(R.id.delay_textfield, 0.16945);
        screen.assertShows(R.id.inductance_textfield, 16.352);
        screen.assertShows(R.id.capacitance_textfield, 1.7560);
        screen.unit(R.id.wire_dia_spinner, "um");
        // Only the diameter becomes µm. With the 50 read as mil (1270 µm), 2s/d = 127, and 60 · ln
        // 127 ≈ 290.651.
        screen.assertShows(R.id.impedance_textfield, 290.651);
        screen.reset().assertEmpty(R.id.wire_dia_textfield, R.id.wire_separation_textfield, R.id.dielectric_constant_textfield,
                R.id.impedance_textfield, R.id.delay_textfield, R.id.inductance_textfield, R.id.capacitance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aClearedOrUnparsableFieldGivesTheErrorDialog() {
        CalculatorScreen screen = CalculatorScreen.openRow(16, TwistedPairImpedanceCalc.class);
        screen.type(R.id.wire_dia_textfield, "0.5").type(R.id.wire_separation_textfield, "50")
                .type(R.id.dielectric_constant_textfield, "4").unit(R.id.wire_dia_spinner, "mm").calculate();
        screen.type(R.id.wire_dia_textfield, "").calculate().assertErrorDialog();
        screen.type(R.id.wire_dia_textfield, ".").unit(R.id.wire_separation_spinner, "mm").calculate().assertErrorDialog();
    }
}
