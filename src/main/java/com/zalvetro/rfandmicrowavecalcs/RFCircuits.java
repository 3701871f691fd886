/*
 * Shows a fixed list of ten circuit names under a banner ad and opens the matching circuit screen
 * when a row is tapped. The rows come from RFCircuitsListAdapter, which keeps its own copy of the
 * names, while the click handler reads the tapped position from the circuits array here. Both
 * lists must therefore keep the same order, or a row opens a different screen than its label says.
 * The ad view is loaded in onCreate and then paused, resumed and destroyed along with the
 * activity.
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

public class RFCircuits extends Activity {
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	AdView adView;
	
	/**
	 * Indexed by the tapped row position; each entry must match one of the literals in the click
	 * handler exactly, or that tap starts nothing.
	 */
	String circuits[] = {"1 Watt FM Amplifier", "AM Reciever Circuit", "BA1404 Stereo FM Transmitter", "Cable TV Amplifier",
					  "Cell Phone Detector", "FM Radio Receiver", "Low Power AM Tx", "MAX2606 FM Transmitter", 
					  "Tiny FM Radio Receiver", "TV Antenna Amplifier"}; 
	ListView list;
	RFCircuitsListAdapter rfCircuitsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rf_circuits_layout);
		
		//Look up the AdView as a resource and load a new Ad request in that view
		adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		list = (ListView)findViewById(R.id.list);
		rfCircuitsAdapter = new RFCircuitsListAdapter();
		list.setAdapter(rfCircuitsAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//open the circuit screen matching the selected entry
				if(circuits[position].equals("1 Watt FM Amplifier")){
					Intent circuitIntent = new Intent(RFCircuits.this, OneWattFMAmplifier.class);
					startActivity(circuitIntent);	
				}else if(circuits[position].equals("AM Reciever Circuit")){
					Intent circuitIntent = new Intent(RFCircuits.this, AMRecieverCircuit.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("BA1404 Stereo FM Transmitter")){
					Intent circuitIntent = new Intent(RFCircuits.this, StereoFMTransmitter.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("Cable TV Amplifier")){
					Intent circuitIntent = new Intent(RFCircuits.this, CableTVAmplifier.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("Cell Phone Detector")){
					Intent circuitIntent = new Intent(RFCircuits.this, CellPhoneDetector.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("FM Radio Receiver")){
					Intent circuitIntent = new Intent(RFCircuits.this, FMRadioReceiver.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("Low Power AM Tx")){
					Intent circuitIntent = new Intent(RFCircuits.this, LowPowerAMTx.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("MAX2606 FM Transmitter")){
					Intent circuitIntent = new Intent(RFCircuits.this, MAXFMTransmitter.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("Tiny FM Radio Receiver")){
					Intent circuitIntent = new Intent(RFCircuits.this, TinyFMRadioReceiver.class);
					startActivity(circuitIntent);
				}
				else if(circuits[position].equals("TV Antenna Amplifier")){
					Intent circuitIntent = new Intent(RFCircuits.this, TVAntennaAmplifier.class);
					startActivity(circuitIntent);
				}
			}
			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	
	//close activity when user back presses
	@Override
	public void onBackPressed() {
		// Ends this screen directly instead of running the default back handling.
		this.finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// adView can be null once onDestroy has run, so each lifecycle hook checks before using
		// it.
		if(adView != null){
			adView.resume( );
		}
	}

	@Override
	protected void onPause() {
		super.onPause( );
		if(adView != null){
			adView.pause( );
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy( );
		if(adView != null){
			adView.destroy( );
			// Clearing the field makes the null guards in onResume and onPause skip the released
			// ad view.
			adView = null;
		}
	}
	

}
