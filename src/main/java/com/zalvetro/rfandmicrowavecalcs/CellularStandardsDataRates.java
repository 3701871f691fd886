/*
 * Static screen: it inflates the cellular data rates layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the data rates of the cellular standards.
 */
public class CellularStandardsDataRates extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cellular_standards_data_rates_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
