/*
 * Opens each row of the RF circuits list and checks that the started screen shows text naming its
 * circuit. It then taps the schematic image and follows the resulting intent into the picture
 * viewer. The drawable resource id sent as the "name" extra must be the one the viewer displays
 * and the one the thumbnail was created from.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RFCircuitsTest {

    @Test
    public void eachRowShowsItsCircuitWhoseSchematicOpensInPicViewer() {
        // This array runs in parallel with the one below: row i must open screens[i] and show the
        // text shown[i].
        Class<?>[] screens = {OneWattFMAmplifier.class, AMRecieverCircuit.class, StereoFMTransmitter.class,
                CableTVAmplifier.class, CellPhoneDetector.class, FMRadioReceiver.class, LowPowerAMTx.class,
                MAXFMTransmitter.class, TinyFMRadioReceiver.class, TVAntennaAmplifier.class};
        String[] shown = {"2N3866", "(TRF)", "BA1404", "cable TV", "mobile phone", "TDA7000", "1 MHz crystal",
                "MAX2606", "TDA7088", "preamplifier"};
        RFCircuits circuits = Robolectric.buildActivity(RFCircuits.class).setup().get();
        for (int row = 0; row < screens.length; row++) {
            @SuppressWarnings("unchecked")
            Activity screen = Screens.tapRow(circuits, row, (Class<? extends Activity>) screens[row]);
            assertTrue(screens[row].getSimpleName(), Screens.shownText(screen).contains(shown[row]));
            ImageView schematic = screen.findViewById(R.id.circuit_image);
            schematic.performClick();
            // peekNextStartedActivity reads the intent without removing it, so it is still queued
            // for the started call below.
            Intent intent = shadowOf(screen).peekNextStartedActivity();
            PicViewer viewer = (PicViewer) Screens.started(screen, PicViewer.class);
            // If the extra is missing this yields 0, which no drawable's resource id would match.
            int drawable = intent.getIntExtra("name", 0);
            assertEquals(drawable, shadowOf(((ImageView) viewer.findViewById(R.id.full_image)).getDrawable())
                    .getCreatedFromResId());
            // The thumbnail and the full view must use the same resource, so a mismatched extra
            // fails here.
            assertEquals(drawable, shadowOf(schematic.getDrawable()).getCreatedFromResId());
        }
    }
}
