/*
 * Shows the TV antenna amplifier layout with no title bar; a tap on the schematic passes its
 * drawable id to PicViewer.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Circuit page of the TV antenna amplifier: its schematic and a short description. A tap on the schematic
 * shows it full screen in PicViewer.
 */
public class TVAntennaAmplifier extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform refuses window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tv_antenna_amplifier_layout);

        findViewById(R.id.circuit_image).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent picIntent = new Intent(TVAntennaAmplifier.this, PicViewer.class);
                // The drawable id goes as an int extra under the key "name", so the receiving
                // screen must read that same key.
                picIntent.putExtra("name", R.drawable.tv_antenna_amplifier_circuit);
                startActivity(picIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
