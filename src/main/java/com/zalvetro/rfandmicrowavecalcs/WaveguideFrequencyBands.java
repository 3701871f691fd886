/*
 * Static screen: it inflates the waveguide bands layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the waveguide frequency bands table.
 */
public class WaveguideFrequencyBands extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.waveguide_frequency_bands_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
