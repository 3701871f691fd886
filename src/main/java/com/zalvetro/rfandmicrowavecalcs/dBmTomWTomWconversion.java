/*
 * Static screen: it inflates the dBm to power conversion layout with no title bar and keeps no
 * state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the dBm to milliwatt and microwatt conversions.
 */
public class dBmTomWTomWconversion extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dbm_to_mw_conversion_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
