/*
 * Static screen: it inflates the field strength layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the electric field strength conversions.
 */
public class ElectricFieldStrengthConv extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.electric_field_strength_conv_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
