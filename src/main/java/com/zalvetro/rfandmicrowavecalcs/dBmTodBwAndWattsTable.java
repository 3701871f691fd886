/*
 * Static screen: it inflates the dBm, dBW and watts layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the table of dBm, dBW and watts.
 */
public class dBmTodBwAndWattsTable extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dbm_to_dbw_and_watts_table_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
