/*
 * Checks that each row of the Resources list starts the expected screen and that this screen shows
 * its title. It also checks that the Fuses list's rows start nothing and that the TCP/IP screen
 * shows its header field names. Robolectric builds and sets up each screen, and a tapped screen is
 * started through Screens from the intent the tap recorded.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void eachRowOpensItsTable() {
        // screens and shown are parallel arrays indexed by list position, so adding, removing or
        // moving a list row means changing both at the same index.
        Class<?>[] screens = {RFConnectorSpecs.class, RadioFrequencyTable.class, CDMAVsGSM.class,
                RectWaveguideDimensions.class, dBmTodBwAndWattsTable.class, CoaxConnectorTorqueSpecs.class,
                CellularStandardsDataRates.class, CoaxialCableSpecifications.class, RadioSpectrumSegments.class,
                CoaxialDielectrics.class, WaveguideFrequencyBands.class, Fuses.class, MicrowaveFrequencyBands.class,
                ElectricFieldStrengthConv.class, GaNvsLDMOSComparison.class, dBmTomWTomWconversion.class};
        String[] shown = {"RF Connector Specifications", "ITU Radio Frequency Bands", "CDMA (IS-95/cdma2000) vs GSM",
                "Rectangular Waveguide Dimensions", "dBm to dBW and Watts", "Coax Connector Torque Specifications",
                "Cellular Standards - Peak Data Rates", "Coaxial Cable Specifications", "Radio Spectrum Segments",
                "Coaxial Cable Dielectrics", "Waveguide Frequency Bands", "Fuse With Color Dots",
                "Microwave Frequency Bands", "Electric Field Strength Conversion", "GaN (on SiC) vs Si LDMOS",
                "dBm to mW and uW Conversion"};
        Resources resources = Robolectric.buildActivity(Resources.class).setup().get();
        // Equal counts make a row added to the list without an entry here fail at once, rather
        // than go untested.
        assertEquals(screens.length, ((ListView) resources.findViewById(R.id.list)).getCount());
        for (int row = 0; row < screens.length; row++) {
            // The cast is unchecked because the array holds Class<?>; tapRow then asserts the
            // started class by name anyway.
            @SuppressWarnings("unchecked")
            Activity screen = Screens.tapRow(resources, row, (Class<? extends Activity>) screens[row]);
            // This uses contains, not equals, because shownText joins every text on the screen;
            // the class name in the message tells which row failed.
            assertTrue(screens[row].getSimpleName(), Screens.shownText(screen).contains(shown[row]));
        }
    }

    @Test
    public void fusesListsItsFourRowsWhichOpenNothing() {
        Fuses fuses = Robolectric.buildActivity(Fuses.class).setup().get();
        ListView list = fuses.findViewById(R.id.list);
        assertEquals(4, list.getCount());
        assertTrue(Screens.shownText(fuses).contains("4 Band Fuse"));
        list.performItemClick(null, 0, 0);
        // getNextStartedActivity gives null when no start was requested, so a tap on a Fuses row
        // must start nothing.
        assertNull(shadowOf(fuses).getNextStartedActivity());
    }

    @Test
    public void tcpIpPacketFormatShowsTheHeaderFields() {
        String shown = Screens.shownText(Robolectric.buildActivity(TCPIPPacketFormat.class).setup().get());
        assertTrue(shown.contains("IPv4 header"));
        assertTrue(shown.contains("Destination Address"));
        assertTrue(shown.contains("Sequence Number"));
    }
}
