/*
 * Drives the acronyms list under Robolectric, checking that it holds 26 rows, that row 0 opens
 * AcronymsOfA showing known acronym text, and that row 1 opens RadioFrequencyTable with its
 * heading.
 */
package com.zalvetro.rfandmicrowavecalcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcronymsTest {

    @Test
    public void letterAOpensItsAcronymsAndBTheFrequencyTable() {
        // setup() takes the activity through create, start and resume, so the list adapter is
        // attached before getCount is read.
        Acronyms acronyms = Robolectric.buildActivity(Acronyms.class).setup().get();
        assertEquals(26, ((ListView) acronyms.findViewById(R.id.list)).getCount());
        String shown = Screens.shownText(Screens.tapRow(acronyms, 0, AcronymsOfA.class));
        assertTrue(shown.contains("ACPR"));
        assertTrue(shown.contains("Automatic Gain Control"));
        Activity table = Screens.tapRow(acronyms, 1, RadioFrequencyTable.class);
        assertTrue(Screens.shownText(table).contains("ITU Radio Frequency Bands"));
    }
}
