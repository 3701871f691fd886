/*
 * Opens the dBm-to-watt converter from row 5 and checks conversions on both sides of zero dBm. It
 * also checks that Reset empties the fields. Partial numbers such as a lone point must give the
 * Error dialog and leave the output blank.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbmToWattCalculatorTest {

    @Test
    public void powerInWattsFollowsTheDbm() {
        CalculatorScreen screen = CalculatorScreen.openRow(5, DbmToWattCalculator.class);
        screen.type(R.id.dbm_textfield, "30").calculate();
        // 30 dBm is 10^(30/10) mW = 1000 mW = 1 W.
        screen.assertShows(R.id.watt_textfield, 1);
        screen.type(R.id.dbm_textfield, "-30").calculate();
        // -30 dBm is 10^-3 mW = 1e-6 W, and the relative tolerance here is 1e-9 W.
        screen.assertShows(R.id.watt_textfield, 1e-6);
        screen.reset().assertEmpty(R.id.dbm_textfield, R.id.watt_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotAsksForTheDbm() {
        CalculatorScreen screen = CalculatorScreen.openRow(5, DbmToWattCalculator.class);
        screen.type(R.id.dbm_textfield, ".").calculate().assertErrorDialog();
        screen.type(R.id.dbm_textfield, "-.").calculate().assertErrorDialog();
        // A failed calculation writes nothing into the watt field.
        screen.assertEmpty(R.id.watt_textfield);
    }
}
