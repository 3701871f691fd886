/*
 * Static screen: it inflates the spectrum segments layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the segments of the radio spectrum.
 */
public class RadioSpectrumSegments extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.radio_spectrum_segments_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
