/*
 * Static screen: it inflates the CDMA versus GSM layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the comparison of CDMA and GSM.
 */
public class CDMAVsGSM extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cdma_vs_gsm_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
