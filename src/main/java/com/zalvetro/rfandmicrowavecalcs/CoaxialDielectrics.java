/*
 * Static screen: it inflates the coaxial dielectrics layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the table of coaxial cable dielectrics.
 */
public class CoaxialDielectrics extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coaxial_dielectrics_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
