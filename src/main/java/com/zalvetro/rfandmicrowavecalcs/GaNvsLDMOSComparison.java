/*
 * Static screen: it inflates the GaN versus LDMOS layout with no title bar and keeps no state.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Reference screen showing the comparison of GaN and LDMOS transistors.
 */
public class GaNvsLDMOSComparison extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gan_vs_ldmos_comparison_layout);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
