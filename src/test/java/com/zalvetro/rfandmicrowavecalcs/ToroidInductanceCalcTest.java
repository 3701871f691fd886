/*
 * Runs the toroid inductance calculator, opened as list row 17, for one core. It then covers a
 * length unit change, Reset, and error dialogs for empty, cleared and lone-dot lengths.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToroidInductanceCalcTest {

    @Test
    public void inductanceFollowsTheCoreTurnsAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(17, ToroidInductanceCalc.class);
        screen.type(R.id.length_textfield, "5").type(R.id.outer_dia_textfield, "20").type(R.id.inner_dia_textfield, "10")
                .type(R.id.rel_permeability_textfield, "2000").type(R.id.turns_textfield, "10").calculate();
        // This fits L = μ0 μr N² h ln(OD/ID)/(2π) with the 5 in mm and L in mH: 2e-7 × 2000 × 100
        // × 0.005 m × ln 2 ≈ 1.38629e-4 H.
        screen.assertShows(R.id.inductance_textfield, 0.138629);
        screen.unit(R.id.length_spinner, "mil");
        // 5 mil is 0.127 mm, so L scales by 0.0254; in that formula only the diameters' ratio
        // enters.
        screen.assertShows(R.id.inductance_textfield, 0.0035212);
        screen.reset().assertEmpty(R.id.length_textfield, R.id.outer_dia_textfield, R.id.inner_dia_textfield,
                R.id.rel_permeability_textfield, R.id.turns_textfield, R.id.inductance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedLengthIsAnError() {
        CalculatorScreen screen = CalculatorScreen.openRow(17, ToroidInductanceCalc.class);
        screen.type(R.id.length_textfield, "5").type(R.id.outer_dia_textfield, "20").type(R.id.inner_dia_textfield, "10")
                .type(R.id.rel_permeability_textfield, "2000").type(R.id.turns_textfield, "10").calculate();
        screen.type(R.id.length_textfield, "").calculate().assertErrorDialog();
        // The unit change does not rescue the lone dot.
        screen.type(R.id.length_textfield, ".").unit(R.id.length_spinner, "mil").calculate().assertErrorDialog();
    }
}
