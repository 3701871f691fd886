/*
 * Runs the wire-over-ground calculator, opened as list row 11, for one height, diameter and
 * permittivity. It then covers Reset and error dialogs for a cleared diameter and a lone-dot
 * permittivity.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WireOverGroundCalcTest {

    @Test
    public void impedanceFollowsHeightDiameterAndPermittivity() {
        CalculatorScreen screen = CalculatorScreen.openRow(11, WireOverGroundCalc.class);
        // Every spinner here has a single unit, so there is no unit to switch.
        screen.type(R.id.height_textfield, "0.5").type(R.id.diameter_textfield, "0.1")
                .type(R.id.permitivity_textfield, "2.2").calculate();
        // This fits Z = 138/√εr · log10(4h/d) = 138 × log10 20 / √2.2 ≈ 121.047.
        screen.assertShows(R.id.impedance_textfield, 121.047);
        screen.reset().assertEmpty(R.id.height_textfield, R.id.diameter_textfield, R.id.permitivity_textfield,
                R.id.impedance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aClearedOrUnparsableFieldGivesTheErrorDialog() {
        CalculatorScreen screen = CalculatorScreen.openRow(11, WireOverGroundCalc.class);
        screen.type(R.id.height_textfield, "0.5").type(R.id.diameter_textfield, "0.1")
                .type(R.id.permitivity_textfield, "2.2").calculate();
        // A field cleared after a good result is expected to ask again.
        screen.type(R.id.diameter_textfield, "").calculate().assertErrorDialog();
        // The diameter is restored first, so only the permittivity's lone dot can raise this
        // dialog.
        screen.type(R.id.diameter_textfield, "0.1").type(R.id.permitivity_textfield, ".").calculate().assertErrorDialog();
    }
}
