/*
 * Converts a power level typed in dBm to watts. Pressing Calculate, or a selection event from
 * either one-item spinner, reads the text into dbm through getInputs. If hasDbmInput accepts the
 * text, runCalc writes the wattage into the disabled result box. Zero and negative levels are
 * valid here, so input is judged by whether the text parses rather than by its sign.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;

/**
 * 
 * This class is for converting dBm to watt units
 * 
 */
public class DbmToWattCalculator extends Activity implements AdapterView.OnItemSelectedListener {
	final private static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	//User Inputs
		EditText dbmInput;
		EditText wattInput;
			
		Spinner dbmList;
		Spinner wattList;
			
		//Spinner units
		String [] dbmUnitItems={"dB"};
		String [] wattUnitItems={"W"};
			
		//Input value and calculated result
		double dbm;
		/**
		 * Holds the last result in watts; dbm holds the parsed input.
		 */
		double watt;
			
			
		Button calculateButton;
		Button resetButton;
		
		//AdMob Adview
	    AdView adView;
	    
	    public void initComponents(){
			this.dbmInput = (EditText) findViewById(R.id.dbm_textfield);
			this.wattInput = (EditText) findViewById(R.id.watt_textfield);
			
			// The watt box is output only, written by runCalc.
			this.wattInput.setEnabled(false);
			
			
			this.dbmList = (Spinner) findViewById(R.id.dbm_spinner);
			this.wattList = (Spinner) findViewById(R.id.watt_spinner);
			
			this.calculateButton = (Button) findViewById(R.id.calculate_button);
			this.resetButton = (Button) findViewById(R.id.reset_button);
			
			
			//populate the spinners with their units
			this.populateSpinners();
		}
		
		public void populateSpinners(){
			ArrayAdapter<String> dbmSpinnerAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, dbmUnitItems);
			dbmSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.dbmList.setAdapter(dbmSpinnerAdapter);
			this.dbmList.setOnItemSelectedListener(this);
			
			ArrayAdapter<String> wattSpinnerAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, wattUnitItems);
			wattSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			this.wattList.setAdapter(wattSpinnerAdapter);
			this.wattList.setOnItemSelectedListener(this);
		}
		
		/**
		 * Empty text, a lone "-" or text that is not yet a number leaves dbm at 0; hasDbmInput
		 * rejects such text.
		 */
		public void getInputs(){
			this.dbm=0;
			if(!this.dbmInput.getText().toString().equals("") && !this.dbmInput.getText().toString().equals("-")){
				try{
					this.dbm=Double.parseDouble(this.dbmInput.getText().toString());
				}catch(NumberFormatException e){
					// Text that is not yet a number, such as "." or "1e", counts as empty.
				}
			}
			
		}
		
		//dBm values of zero or below are valid, so only check that a number was entered
		private boolean hasDbmInput(){
			// Parses the text again rather than testing dbm, because the 0 left by getInputs
			// cannot tell a typed 0 apart from empty or unparsable text.
			String text=this.dbmInput.getText().toString();
			try{
				Double.parseDouble(text);
			}catch(NumberFormatException e){
				return false;
			}
			return !text.equals("") && !text.equals("-");
		}
		
		public void runCalc(){
			// 10^(dBm/10) gives milliwatts, and dividing by 1000 gives watts. So 30 dBm gives 1 W,
			// 0 dBm gives 0.001 W and -10 dBm gives 0.0001 W.
			this.watt=Math.pow(10, this.dbm/10)/1000;
			// toPlainString avoids exponent notation, so 0.0001 W shows as 0.00010 rather than
			// 1.0E-4.
			this.wattInput.setText(BigDecimal.valueOf(this.watt).toPlainString());
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.dbm_to_watt_calculator_layout);
			
			this.adView = (AdView) this.findViewById(R.id.adView);
			//Create an adview request
		    AdRequest adRequest = new AdRequest.Builder().build();
		    
			
			//load ad in background
		    adView.loadAd(adRequest);
			
			
			// Assigns the buttons used just below, so it must come first.
			initComponents();
			
			this.resetButton.setOnClickListener(new View.OnClickListener(){

				public void onClick(View arg0) {
					dbmInput.setText("");
					wattInput.setText("");
					
					// Zeroed to match the cleared text, since getInputs reads empty text as 0
					// anyway.
					dbm=0;
					watt=0;
				}
				
			});
			
			this.calculateButton.setOnClickListener(new View.OnClickListener(){

				public void onClick(View arg0) {
					getInputs();
					// A typed 0 or negative level passes this check, unlike on the coax screen.
					if(hasDbmInput()){
						runCalc();
					}
					else{
						AlertDialog alertDialog = new AlertDialog.Builder(DbmToWattCalculator.this).create();
						alertDialog.setTitle("Error");
		                alertDialog.setMessage("Please provide dBm value to proceed.");
		                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
		                	public void onClick(DialogInterface dialog, int which) {
		                    }
		                });
		                alertDialog.setIcon(R.drawable.warn);
		                alertDialog.show();
					}
				}
				
			});
			
		}

		/**
		 * Each spinner holds a single unit, so no selection changes the result. This reruns the
		 * conversion only when a number is present, and without the dialog that Calculate shows.
		 */
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			getInputs();
			if(hasDbmInput()){
				runCalc();
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {
			
		}

		@Override
		public void onBackPressed() {
			this.finish();
		}
		
		/**
		 * The ad view follows the activity's pause and resume. The null check covers the field
		 * that onDestroy clears.
		 */
		@Override
		   protected void onResume() {
		     super.onResume();
		     if (this.adView != null) this.adView.resume();
		   }

		   @Override
		   protected void onPause() {
		     super.onPause();
		     if (this.adView != null) this.adView.pause();
		   }

		   @Override
		   protected void onDestroy() {
		     super.onDestroy();
		     if (this.adView != null) {
			     this.adView.destroy();
			     this.adView = null;
		     }
		   }
}
