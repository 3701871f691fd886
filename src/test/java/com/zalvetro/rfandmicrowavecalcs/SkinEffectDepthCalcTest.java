/*
 * Runs the skin-depth calculator, started directly rather than from a list row, for copper at 1
 * MHz. It then covers a depth unit change, Reset, and the error dialog for empty or lone-dot
 * input.
 */
package com.zalvetro.rfandmicrowavecalcs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinEffectDepthCalcTest {

    @Test
    public void skinDepthOfCopperAtOneMegahertz() {
        CalculatorScreen screen = CalculatorScreen.start(SkinEffectDepthCalc.class);
        screen.type(R.id.frequency_textfield, "1").unit(R.id.frequency_spinner, "MHz")
                .type(R.id.resistivity_textfield, "1.68").type(R.id.permeability_textfield, "1").calculate();
        // With 1.68 read as 1.68e-8 Ω·m, δ = √(ρ/(π f μ0 μr)) = √(1.68e-8/(π·1e6·4π·1e-7)) ≈
        // 6.5234e-5 m, so 65.234 is in µm.
        screen.assertShows(R.id.depth_textfield, 65.234);
        screen.unit(R.id.depth_spinner, "mm");
        // Going from µm to mm divides by 1000.
        screen.assertShows(R.id.depth_textfield, 0.065234);
        screen.reset().assertEmpty(R.id.frequency_textfield, R.id.resistivity_textfield,
                R.id.permeability_textfield, R.id.depth_textfield);
        screen.calculate().assertErrorDialog();
    }

    @Test
    public void aLoneDotGivesTheErrorDialog() {
        CalculatorScreen screen = CalculatorScreen.start(SkinEffectDepthCalc.class);
        screen.type(R.id.frequency_textfield, ".").type(R.id.resistivity_textfield, "1.68")
                .type(R.id.permeability_textfield, "1").calculate().assertErrorDialog();
    }
}
