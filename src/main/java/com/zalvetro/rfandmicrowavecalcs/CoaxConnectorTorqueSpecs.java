/*
 * Static screen: it inflates the connector torque layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the coax connector torque table.
 */
public class CoaxConnectorTorqueSpecs extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coax_connector_torque_specs_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
