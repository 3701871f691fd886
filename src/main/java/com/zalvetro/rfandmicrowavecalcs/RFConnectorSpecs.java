/*
 * Static screen: it inflates the connector specifications layout with no title bar, keeping no
 * state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the RF connector specifications table.
 */
public class RFConnectorSpecs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rf_connector_specs_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
