/*
 * Static screen: it inflates the A acronyms layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the microwave acronyms that begin with A.
 */
public class AcronymsOfA extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.acronyms_of_a_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
