/*
 * Opens the microstrip calculator from row 14 and checks the impedance for a fixed geometry with
 * permittivity 4.4. It then changes the trace thickness unit and sees the impedance recomputed
 * without Calculate. A second test shows that a cleared thickness, or an unparsable permittivity
 * with a pending unit change, gives the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MicrostripCalcTest {

    @Test
    public void impedanceFollowsTheGeometryPermittivityAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(14, MicrostripCalc.class);
        screen.type(R.id.dielectric_thickness_textfield, "62").type(R.id.trace_thickness_textfield, "1.4")
                .type(R.id.trace_width_textfield, "100").type(R.id.relative_permittivity_textfield, "4.4").calculate();
        screen.assertShows(R.id.impedance_textfield, 54.7245);
        screen.unit(R.id.trace_thickness_spinner, "mm");
        // Only the thickness unit changes, and the same 1.4 now yields 36.4332 instead of 54.7245.
        screen.assertShows(R.id.impedance_textfield, 36.4332);
        screen.reset().assertEmpty(R.id.dielectric_thickness_textfield, R.id.trace_thickness_textfield,
                R.id.trace_width_textfield, R.id.relative_permittivity_textfield, R.id.impedance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aClearedOrUnparsableFieldGivesTheErrorDialog() {
        CalculatorScreen screen = CalculatorScreen.openRow(14, MicrostripCalc.class);
        // A valid calculation with the thickness already in mm comes first, so the later errors
        // come only from the edits.
        screen.type(R.id.dielectric_thickness_textfield, "62").type(R.id.trace_thickness_textfield, "0.035")
                .type(R.id.trace_width_textfield, "100").type(R.id.relative_permittivity_textfield, "4.4")
                .unit(R.id.trace_thickness_spinner, "mm").calculate();
        screen.type(R.id.trace_thickness_textfield, "").calculate().assertErrorDialog();
        // The thickness is restored so that the lone point in permittivity is the only bad input
        // when the width unit changes.
        screen.type(R.id.trace_thickness_textfield, "0.035").type(R.id.relative_permittivity_textfield, ".")
                .unit(R.id.trace_width_spinner, "mm").calculate().assertErrorDialog();
    }
}
