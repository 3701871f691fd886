/*
 * Shows a list of reference topics under an ad banner and opens the matching detail screen when a
 * row is tapped. ResourcesListAdapter supplies the rows. The click handler looks up the tapped
 * position in this class's own title array and compares it with literal titles to choose the
 * activity to start, so this array and the adapter's list must stay in the same order. The banner
 * is loaded in onCreate and then paused, resumed and destroyed along with the activity.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Resources extends Activity {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    AdView adView;
    ListView list;
    ResourcesListAdapter resAdapter;
    /**
     * Indexed by the tapped row position, so its order must match the adapter's list. The split
     * literals join into the full titles tested below; for example "Rectangular Waveguide " +
     * "Dimensions" becomes "Rectangular Waveguide Dimensions".
     */
    String[] resources = {"RF Connector Specs", "Radio Frequency Table", "CDMA vs GSM", "Rectangular Waveguide " +
            "Dimensions", "dBm-dBw Watts Table", "Coax Connector Torque Specs", "Cellular Standards Data Rates",
            "Coaxial Cable Specifications",
            "Radio Spectrum Segments", "Coaxial Dielectrics", "Waveguide Frequency Bands", "Fuses", "Microwave " +
            "Frequency Bands", "Electric Field Strength Conv", "GaN vs LDMOS Comparison",
            "dBm/mW/mW conversion"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView; Android throws if the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.resources_layout);

        // The banner begins loading at creation; the lifecycle methods below pause, resume and
        // release it.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Creating list view:
        list = (ListView) findViewById(R.id.list);
        // The adapter builds its own copy of the titles and icons, so changing this class's array
        // does not change what is displayed.
        resAdapter = new ResourcesListAdapter();
        list.setAdapter(resAdapter);

        // Each row starts a new screen on top of this one, which stays in the back stack.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The title at the tapped position is compared with each literal in turn. For
                // example, position 3 yields "Rectangular Waveguide Dimensions", which starts
                // RectWaveguideDimensions. A title that matches no branch does nothing.
                if (resources[position].equals("RF Connector Specs")) {
                    Intent myIntent = new Intent(Resources.this, RFConnectorSpecs.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Radio Frequency Table")) {
                    Intent myIntent = new Intent(Resources.this, RadioFrequencyTable.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("CDMA vs GSM")) {
                    Intent myIntent = new Intent(Resources.this, CDMAVsGSM.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Rectangular Waveguide Dimensions")) {
                    Intent myIntent = new Intent(Resources.this, RectWaveguideDimensions.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("dBm-dBw Watts Table")) {
                    Intent myIntent = new Intent(Resources.this, dBmTodBwAndWattsTable.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Coax Connector Torque Specs")) {
                    Intent myIntent = new Intent(Resources.this, CoaxConnectorTorqueSpecs.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Cellular Standards Data Rates")) {
                    Intent myIntent = new Intent(Resources.this, CellularStandardsDataRates.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Coaxial Cable Specifications")) {
                    Intent myIntent = new Intent(Resources.this, CoaxialCableSpecifications.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Radio Spectrum Segments")) {
                    Intent myIntent = new Intent(Resources.this, RadioSpectrumSegments.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Coaxial Dielectrics")) {
                    Intent myIntent = new Intent(Resources.this, CoaxialDielectrics.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Waveguide Frequency Bands")) {
                    Intent myIntent = new Intent(Resources.this, WaveguideFrequencyBands.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Fuses")) {
                    Intent myIntent = new Intent(Resources.this, Fuses.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Microwave Frequency Bands")) {
                    Intent myIntent = new Intent(Resources.this, MicrowaveFrequencyBands.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("Electric Field Strength Conv")){
                    Intent myIntent = new Intent(Resources.this, ElectricFieldStrengthConv.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("GaN vs LDMOS Comparison")){
                    Intent myIntent = new Intent(Resources.this, GaNvsLDMOSComparison.class);
                    startActivity(myIntent);

                } else if (resources[position].equals("dBm/mW/mW conversion")){
                    Intent myIntent = new Intent(Resources.this, dBmTomWTomWconversion.class);
                    startActivity(myIntent);

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and returns to the activity beneath it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check matters because onDestroy clears the reference.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses ad activity while the screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
            // Clearing the reference after destroy makes the null checks skip the released view.
            adView = null;
        }
    }

}
