/*
 * Opens the rectangular loop calculator for rectangular wire from row 21 and checks the inductance
 * for a 100 × 50 loop of 0.5 × 2 strip. It then switches the output to nH. It also checks that
 * Reset clears the fields. A cleared side, or a lone point typed while changing the side unit,
 * must give the Error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RectLoopRectWireCalcTest {

    @Test
    public void inductanceFollowsTheLoopStripAndUnits() {
        CalculatorScreen screen = CalculatorScreen.openRow(21, RectLoopRectWireCalc.class);
        screen.type(R.id.rect_side_one_textfield, "100").type(R.id.rect_side_two_textfield, "50")
                .type(R.id.wire_thickness_textfield, "0.5").type(R.id.wire_width_textfield, "2").calculate();
        screen.assertShows(R.id.inductance_textfield, 0.241579);
        screen.unit(R.id.inductance_spinner, "nH");
        // nH shows the same value times 1000, since 0.241579 × 1000 = 241.579, updated without
        // Calculate.
        screen.assertShows(R.id.inductance_textfield, 241.579);
        screen.reset().assertEmpty(R.id.rect_side_one_textfield, R.id.rect_side_two_textfield, R.id.wire_thickness_textfield,
                R.id.wire_width_textfield, R.id.inductance_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotOrAClearedSideIsAnError() {
        CalculatorScreen screen = CalculatorScreen.openRow(21, RectLoopRectWireCalc.class);
        // This valid first calculation ensures the errors below come only from edits to side one.
        screen.type(R.id.rect_side_one_textfield, "100").type(R.id.rect_side_two_textfield, "50")
                .type(R.id.wire_thickness_textfield, "0.5").type(R.id.wire_width_textfield, "2").calculate();
        screen.type(R.id.rect_side_one_textfield, "").calculate().assertErrorDialog();
        // Changing side one's unit to m does not make the lone point parse.
        screen.type(R.id.rect_side_one_textfield, ".").unit(R.id.rect_side_one_spinner, "m").calculate().assertErrorDialog();
    }
}
