/*
 * Computes coaxial line parameters from the outer diameter, inner diameter and relative
 * permittivity the user types. Pressing Calculate, or picking an item in any spinner, runs
 * getInputs to parse the text into fields and convert both diameters to inches. Then, if all three
 * values are positive, runCalc fills the four disabled result boxes with impedance, cutoff
 * frequency, capacitance and inductance. The getters read only those shared fields, so getInputs
 * must run before runCalc every time, and only the Calculate button shows an error dialog.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * 
 * This  class is for running for RF coaxial cables 
 * 
 */
public class CoaxCableCalc extends Activity implements AdapterView.OnItemSelectedListener {
	final private static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	ImageView bottomImage;
	
	//User Inputs
	EditText innerDiaInput;
	EditText outerDiaInput;
	EditText relativePermitivityInput;
	EditText characteristicsImpedanceInput;
	EditText frequencyInput;
	EditText capacitanceInput;
	EditText inductanceInput;
	
	Spinner innerDiaList;
	Spinner outerDiaList;
	Spinner relativePermitivityList;
	Spinner characteristicsImpedanceList;
	Spinner frequencyList;
	Spinner capacitanceList;
	Spinner inductanceList;
	
	//Spinner units
	String [] diaUnitItems={"inch","mil","mm"};
	/**
	 * getFrequency compares against these exact strings, so renaming an item changes which scale
	 * factor applies.
	 */
	String [] frequencyUnitItems={"GHz","MHz","KHz"};
	String [] capacitanceUnitItems={"pf/ft"};
	String [] inductanceUnitItems={"nH/ft"};
	String [] impedanceUnitItems={"\u2126"};
	/**
	 * Gives the unitless permittivity spinner one placeholder item so it still has a selection to
	 * report.
	 */
	String [] emptyUnitItems={"."};
	
	//Units user input
	String innerDiaUnit;
	String outerDiaUnit;
	String frequencyUnit;
	
	//Input values and calculated results
	double characteristicsImpedance;
	double capacitance;
	/**
	 * After getInputs, both diameters hold inches whatever unit was picked, and the getters rely
	 * on that.
	 */
	double innerDia;
	double outerDia;
	double relativePermitivity;
	double frequency;
	double inductance;
	
	
	Button calculateButton;
	Button resetButton;
	
	//AdMob Adview
    AdView adView;
    
	/**
	 * Needs setContentView to have run so findViewById can find the views, and needs to run before
	 * any listener touches these fields.
	 */
	public void initComponents(){
		this.innerDiaInput = (EditText) findViewById(R.id.inner_dia_textfield);
		this.outerDiaInput = (EditText) findViewById(R.id.outer_dia_textfield);
		this.relativePermitivityInput = (EditText) findViewById(R.id.permitivity_textfield);
		this.characteristicsImpedanceInput = (EditText) findViewById(R.id.impedance_textfield);
		this.frequencyInput= (EditText) findViewById(R.id.frequency_textfield);
		this.capacitanceInput = (EditText) findViewById(R.id.capacitance_textfield);
		this.inductanceInput = (EditText) findViewById(R.id.inductance_textfield);
		
		// The result boxes are output only, written by runCalc and cleared by reset.
		this.characteristicsImpedanceInput.setEnabled(false);
		this.frequencyInput.setEnabled(false);
		this.capacitanceInput.setEnabled(false);
		this.inductanceInput.setEnabled(false);
		
		
		this.innerDiaList = (Spinner) findViewById(R.id.inner_dia_spinner);
		this.outerDiaList = (Spinner) findViewById(R.id.outer_dia_spinner);
		this.relativePermitivityList = (Spinner) findViewById(R.id.permitivity_spinner);
		this.characteristicsImpedanceList = (Spinner) findViewById(R.id.impedance_spinner);
		this.frequencyList = (Spinner) findViewById(R.id.frequency_spinner);
		this.capacitanceList = (Spinner) findViewById(R.id.capacitance_spinner);
		this.inductanceList = (Spinner) findViewById(R.id.inductance_spinner);
		
		this.calculateButton = (Button) findViewById(R.id.calculate_button);
		this.resetButton = (Button) findViewById(R.id.reset_button);
		
		this.bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		// Try-with-resources closes the asset stream once the drawable has been built from it.
		try (InputStream stream = this.getAssets().open("images/coax_img.png")) {
			Drawable d = Drawable.createFromStream(stream, null);
			this.bottomImage.setImageDrawable(d);
		} catch (IOException e) {
			return;
		}
		
		
		//populate the spinners with their units
		this.populateSpinners();
	}
	
	/**
	 * Each spinner gets its own adapter over its unit array, with this activity as its listener,
	 * so a selection in any spinner reaches onItemSelected. The two diameter spinners share one
	 * array but not one adapter.
	 */
	public void populateSpinners(){
		//populate Diameter spinner
		ArrayAdapter<String> diaSpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, diaUnitItems);
		diaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.innerDiaList.setAdapter(diaSpinnerAdapter);
		this.innerDiaList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> outerDiaSpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, diaUnitItems);
		outerDiaSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.outerDiaList.setAdapter(outerDiaSpinnerAdapter);
		this.outerDiaList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> permitivitySpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, emptyUnitItems);
		permitivitySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.relativePermitivityList.setAdapter(permitivitySpinnerAdapter);
		this.relativePermitivityList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> impedanceSpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, impedanceUnitItems);
		impedanceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.characteristicsImpedanceList.setAdapter(impedanceSpinnerAdapter);
		this.characteristicsImpedanceList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> frequencySpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, frequencyUnitItems);
		frequencySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.frequencyList.setAdapter(frequencySpinnerAdapter);
		this.frequencyList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> capacitanceSpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, capacitanceUnitItems);
		capacitanceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.capacitanceList.setAdapter(capacitanceSpinnerAdapter);
		this.capacitanceList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> inductanceSpinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductanceSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.inductanceList.setAdapter(inductanceSpinnerAdapter);
		this.inductanceList.setOnItemSelectedListener(this);
		
	}
	
	/**
	 * Reads the units and the three typed values into fields, then converts both diameters to
	 * inches. Empty text or a lone "-" (what a user may have while starting a negative number)
	 * is skipped, since parseDouble would throw on either, and reads as 0, as does other text
	 * that does not parse.
	 */
	public void getInputs(){
		// getSelectedItem needs the adapters from populateSpinners to be in place.
		this.innerDiaUnit=this.innerDiaList.getSelectedItem().toString();
		this.outerDiaUnit=this.outerDiaList.getSelectedItem().toString();
		this.frequencyUnit=this.frequencyList.getSelectedItem().toString();
		this.innerDia=0;
		if(!this.innerDiaInput.getText().toString().equals("") && !this.innerDiaInput.getText().toString().equals("-")){
			try{
				this.innerDia=Double.parseDouble(this.innerDiaInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		this.outerDia=0;
		if(!this.outerDiaInput.getText().toString().equals("") && !this.outerDiaInput.getText().toString().equals("-")){
			try{
				this.outerDia=Double.parseDouble(this.outerDiaInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		this.relativePermitivity=0;
		if(!this.relativePermitivityInput.getText().toString().equals("") && !this.relativePermitivityInput.getText().toString().equals("-")){
			try{
				this.relativePermitivity=Double.parseDouble(this.relativePermitivityInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		//Conversion to inches
		if(this.innerDiaUnit.equals("mm")){
			// There are 0.03937 inch per mm, so 2.5 mm becomes about 0.0984 inch. Because each
			// call parses the typed text again, switching units back and forth never stacks
			// conversions.
			this.innerDia=this.innerDia*0.03937;
		}
		if(this.innerDiaUnit.equals("mil")){
			// There are 1000 mil per inch, so 50 mil becomes 0.05 inch.
			this.innerDia=this.innerDia/1000;
		}
		if(this.outerDiaUnit.equals("mm")){
			this.outerDia=this.outerDia*0.03937;
		}
		if(this.outerDiaUnit.equals("mil")){
			this.outerDia=this.outerDia/1000;
		}
		if(this.frequencyUnit.equals("mm")){
			this.frequency=this.frequency*39.3700787;
		}
		
	}
	
	
	/**
	 * Only the diameter ratio matters, so the two diameters just need a shared unit. Callers
	 * ensure innerDia and relativePermitivity are non-zero first. Example: a ratio of 4 with
	 * permittivity 2.25 gives 138*0.602/1.5, about 55.4 ohms.
	 */
	public double getImpedance(){
		double impedance=0.0;
		//impedance=(138*log10(outerD/innerD))/sqrt(relative permitivity)
		impedance=(138*Math.log10(this.outerDia/this.innerDia))/Math.sqrt(this.relativePermitivity);
		
		return impedance;
	}
	
	/**
	 * For diameters in inches, the base result is in GHz, using the mean of the two diameters; MHz
	 * multiplies by 1000 and KHz by a million. Example: 0.2 and 0.05 inch with permittivity 1 give
	 * a mean of 0.125 and 11.8/(π*0.125), about 30.05 GHz or 30050 MHz.
	 */
	public double getFrequency(){
		double frequency=0.0;
		//Fc=11.8/[sqrt(ε) * π * Dm], 
		frequency=11.8/(Math.sqrt(this.relativePermitivity) * Math.PI *((this.outerDia+this.innerDia)/2));
		if(this.frequencyUnit.equals("MHz")){
			frequency=frequency*1000;
		}
		
		if(this.frequencyUnit.equals("KHz")){
			frequency=frequency*1000*1000;
		}
		
		return frequency;
	}
	
	/**
	 * The result is in pF/ft, as the spinner label shows. Example: a ratio of 4 with permittivity
	 * 2.25 gives 16.55/0.602, about 27.5 pF/ft.
	 */
	public double getCapacitance(){
		double capacitance=0.0;
		//C=7.354*ε/log10(outerD/innerD)
		capacitance = (7.354*this.relativePermitivity)/Math.log10(this.outerDia/this.innerDia);
		
		return capacitance;
	}
	
	/**
	 * Does not depend on permittivity. Example: a ratio of 4 gives 140.4*0.602, about 84.5 nH/ft.
	 */
	public double getInductance(){
		double inductance=0.0;
		//L=140.4*log10(outerD/innerD)
		inductance=140.4*Math.log10(this.outerDia/this.innerDia);
		
		return inductance;
	}
	
	/**
	 * Stores each result in its field, then writes it to its box.
	 */
	public void runCalc(){
		this.characteristicsImpedance = this.getImpedance();
		this.capacitance=this.getCapacitance();
		this.inductance=this.getInductance();
		this.frequency=this.getFrequency();
		
		//set result into the fields
		this.characteristicsImpedanceInput.setText(BigDecimal.valueOf(this.characteristicsImpedance).toPlainString());
		this.frequencyInput.setText(BigDecimal.valueOf(this.frequency).toPlainString());
		this.capacitanceInput.setText(BigDecimal.valueOf(this.capacitance).toPlainString());
		this.inductanceInput.setText(BigDecimal.valueOf(this.inductance).toPlainString());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.coax_cable_calc_layout);
		
		this.adView = (AdView) this.findViewById(R.id.adView);
		//Create an adview request
	    AdRequest adRequest = new AdRequest.Builder().build();
	    
		
		//load ad in background
	    adView.loadAd(adRequest);
		
		// The reset and calculate buttons are only assigned inside initComponents, so this call
		// must come before the listeners are attached.
		initComponents();
		
		this.resetButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				outerDiaInput.setText("");
				innerDiaInput.setText("");
				relativePermitivityInput.setText("");
				characteristicsImpedanceInput.setText("");
				frequencyInput.setText("");
				capacitanceInput.setText("");
				inductanceInput.setText("");
				
				// Zeroed to match the cleared text; getInputs reads empty fields as 0 anyway.
				outerDia=0;
				innerDia=0;
				relativePermitivity=0;
				characteristicsImpedance=0;
				frequency=0;
				capacitance=0;
				inductance=0;
			}
			
		});
		
		this.calculateButton.setOnClickListener(new View.OnClickListener(){
			
			public void onClick(View v) {
				getInputs();
				// All three values must be positive. A zero inner diameter or permittivity would
				// divide by zero in the getters, and text that did not parse arrives here as 0.
				if(outerDia>0 && innerDia>0 && relativePermitivity>0){
					runCalc();
				}
				else{
					AlertDialog alertDialog = new AlertDialog.Builder(CoaxCableCalc.this).create();
	                alertDialog.setTitle("Error");
	                alertDialog.setMessage("Please provide outer dia, inner dia and relative permittivity");
	                // The OK handler does nothing, since pressing a dialog button already
	                // dismisses it.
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
	 * Uses the same check as Calculate but stays silent, so a unit change with incomplete input
	 * does nothing instead of popping a dialog.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		//Recalculate with the newly selected units
		getInputs();
		if(outerDia>0 && innerDia>0 && relativePermitivity>0){
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	/**
	 * The ad view is resumed and paused with the activity. The null check covers the field that
	 * onDestroy clears.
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
	     // Destroys the ad view once and drops the reference, so later lifecycle calls skip it.
	     super.onDestroy();
	     if (this.adView != null) {
		     this.adView.destroy();
		     this.adView = null;
	     }
	   }
}
