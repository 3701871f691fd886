/*
 * Builds the fuses list once in onCreate; the adapter is created here and kept in a field for the
 * activity's life.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

/**
 * Lists the fuse calculators of FusesListAdapter. No screen exists for a row yet, so a tap opens
 * nothing.
 */
public class Fuses extends Activity {

    ListView list;
    FusesListAdapter fusesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before setContentView, as window features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fuses_layout);

        list = (ListView) findViewById(R.id.list);
        fusesAdapter = new FusesListAdapter();
        list.setAdapter(fusesAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
