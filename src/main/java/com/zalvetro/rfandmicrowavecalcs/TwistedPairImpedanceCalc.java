/*
 * Computes twisted-pair line properties (impedance, delay, inductance and capacitance per inch)
 * from wire diameter, wire separation and dielectric constant on an Android screen. onCreate
 * inflates the layout, starts an ad and calls initComponents, which binds the views, loads an
 * asset image and fills the unit spinners. The Calculate button and every spinner selection call
 * getInputs, which parses the three fields and converts lengths to mils. They then call runCalc
 * when all three values are positive. Inputs and results are kept in the activity's double fields,
 * which these methods share.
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

public class TwistedPairImpedanceCalc extends Activity implements AdapterView.OnItemSelectedListener {

	EditText diaInput;
	EditText separationInput;
	EditText dielectricConstInput;
	EditText impedanceInput;
	EditText delayInput;
	EditText inductanceInput;
	EditText capacitanceInput;
	Button resetButton;
	Button calculateButton;
	Spinner diaList;
	Spinner separationList;
	Spinner dielectricConstList;
	Spinner impedanceList;
	Spinner delayList;
	Spinner inductanceList;
	Spinner capacitanceList;
	ImageView bottomImage;
	/**
	 * Set by getInputs, with dia and separation already in mils, and read by runCalc. The four
	 * outputs below are written by runCalc and zeroed by the reset button.
	 */
	double dia;
	double separation;
	double dielectricConst;
	double impedance;
	double delay;
	double inductance;
	double capacitance;
	String diaUnit;
	String separationUnit;
	/**
	 * Used by both the diameter and the separation spinner. getInputs compares against these exact
	 * strings to choose a conversion, so renaming an entry changes which branch applies.
	 */
	String[] diaUnitItems = {"mil", "mm", "um"};
	/**
	 * Single-entry lists that only label the fields. No code reads their selection.
	 */
	String[] impedanceUnitItems = {"\u2126"};
	String[] dielectricConstUnitItems = {"."};
	String[] delayUnitItems = {"ns/in"};
	String[] inductanceUnitItems = {"nH/in"};
	String[] capacitanceUnitItems = {"pF/in"};
	AdView adView;
	
	/**
	 * Must run after setContentView, because each findViewById searches the inflated layout. The
	 * try-with-resources closes the asset stream once the drawable has been built from it.
	 */
	public void initComponents(){

		diaInput = (EditText) findViewById(R.id.wire_dia_textfield);
		separationInput = (EditText) findViewById(R.id.wire_separation_textfield);
		dielectricConstInput = (EditText) findViewById(R.id.dielectric_constant_textfield);
		impedanceInput = (EditText) findViewById(R.id.impedance_textfield);
		delayInput = (EditText) findViewById(R.id.delay_textfield);
		inductanceInput = (EditText) findViewById(R.id.inductance_textfield);
		capacitanceInput = (EditText) findViewById(R.id.capacitance_textfield);
	
		diaList = (Spinner) findViewById(R.id.wire_dia_spinner);
		separationList = (Spinner) findViewById(R.id.wire_separation_spinner);
		dielectricConstList = (Spinner) findViewById(R.id.dielectric_constant_spinner);
		impedanceList = (Spinner) findViewById(R.id.impedance_spinner);
		delayList = (Spinner) findViewById(R.id.delay_spinner);
		inductanceList = (Spinner) findViewById(R.id.inductance_spinner);
		capacitanceList = (Spinner) findViewById(R.id.capacitance_spinner);
			
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);

	    Drawable bottomImg;
		// get input stream
		try (InputStream ims = getAssets().open("images/twisted_pair_img.png")) {
			// load image as Drawable
			
			bottomImg = Drawable.createFromStream(ims, null);
			bottomImage.setImageDrawable(bottomImg);
			}
		catch(IOException ex) {
			return;
		}
	    populateSpinners(); 	    
	}
	
    /**
     * Each spinner gets its own adapter and uses this activity as its listener, so a selection on
     * any of the seven spinners goes through onItemSelected.
     */
    public void populateSpinners(){
    	
 		ArrayAdapter<String> diaAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  diaUnitItems);
 		diaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		diaList.setAdapter(diaAdapter);
 		diaList.setOnItemSelectedListener(this);
 		
 		ArrayAdapter<String> separationAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  diaUnitItems);
 		separationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		separationList.setAdapter(separationAdapter);
 		separationList.setOnItemSelectedListener(this);
  		
 		ArrayAdapter<String> dielectricConstAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  dielectricConstUnitItems);
 		dielectricConstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		dielectricConstList.setAdapter(dielectricConstAdapter);
 		dielectricConstList.setOnItemSelectedListener(this);
 		
 		ArrayAdapter<String> impedanceAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  impedanceUnitItems);
 		impedanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		impedanceList.setAdapter(impedanceAdapter);
 		impedanceList.setOnItemSelectedListener(this);
  		
 		ArrayAdapter<String> delayAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  delayUnitItems);
 		delayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		delayList.setAdapter(delayAdapter);
 		delayList.setOnItemSelectedListener(this);
 		
 		ArrayAdapter<String> inductanceAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  inductanceUnitItems);
 		inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		inductanceList.setAdapter(inductanceAdapter);
 		inductanceList.setOnItemSelectedListener(this);
 		
 		ArrayAdapter<String> capacitanceAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  capacitanceUnitItems);
 		capacitanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		capacitanceList.setAdapter(capacitanceAdapter);
 		capacitanceList.setOnItemSelectedListener(this);
 		  		
     }
    
    /**
     * Must be called after populateSpinners, because the two units are read from getSelectedItem.
     * Each number is parsed first and converted afterwards, so the chosen unit applies to whatever
     * value was typed.
     */
    public void getInputs(){
    	
    	diaUnit = diaList.getSelectedItem().toString();
    	separationUnit = separationList.getSelectedItem().toString();
    	// A blank field or a lone minus sign is skipped so parseDouble is not called on it. The
    	// field then reads as 0, which the callers' checks reject.
    	dia = 0;
    	if( !diaInput.getText().toString().equals("") && !diaInput.getText().toString().equals("-")){
    		try{
    			dia = Double.parseDouble(diaInput.getText().toString());
    		}catch(NumberFormatException e){
    			// Text that is not yet a number, such as "." or "1e", counts as empty.
    		}
    	}

    	separation = 0;
    	if( !separationInput.getText().toString().equals("") && !separationInput.getText().toString().equals("-")){
    		try{
    			separation = Double.parseDouble(separationInput.getText().toString());
    		}catch(NumberFormatException e){
    			// Text that is not yet a number, such as "." or "1e", counts as empty.
    		}
    	}
    	
    	dielectricConst = 0;
    	if( !dielectricConstInput.getText().toString().equals("") && !dielectricConstInput.getText().toString().equals("-")){
    		try{
    			dielectricConst = Double.parseDouble(dielectricConstInput.getText().toString());
    		}catch(NumberFormatException e){
    			// Text that is not yet a number, such as "." or "1e", counts as empty.
    		}
    	}

    	// Converts to mils. One mm is 39.3700787 mil, so 0.5 mm becomes 19.685 mil, and um uses
    	// one thousandth of that factor. A mil entry matches neither branch and is left unchanged.
    	if(diaUnit.equals("mm")){
    		dia = dia*39.3700787;
    	}
    	if(diaUnit.equals("um")){
    		dia = dia*0.0393700787;
    	}
    	
    	// Separation has its own spinner, so it may use a different unit from the diameter.
    	// Converting both to mils keeps their ratio correct in runCalc.
    	if(separationUnit.equals("mm")){
    		separation = separation*39.3700787;
    	}
    	if(separationUnit.equals("um")){
    		separation = separation*0.0393700787;
    	}
    	
    }
    
    /**
     * Callers run this only when all three inputs are positive. The log term ln(2·separation/dia)
     * is a unitless ratio. Example: dia 10, separation 20 and dielectric constant 4 give ln 4 ≈
     * 1.386, so the impedance is 120/2 × 1.386 ≈ 83.2 Ω.
     */
    public void runCalc(){
    	
    	impedance = (120 / Math.sqrt(dielectricConst)) * (Math.log((2*separation) / dia));
    	// Delay depends only on the dielectric constant. Dividing by 1e-9 scales it to the ns/in
    	// label, so the example gives 8.472e-11 × 2 / 1e-9 ≈ 0.169.
    	delay = ((8.472e-11  * Math.sqrt(dielectricConst)) / 1e-9);
    	// Dividing by 1e-9 scales this to nH/in. The example gives 1.016e-08 × 1.386 / 1e-9 ≈
    	// 14.08.
    	inductance = ((1.016e-08  * (Math.log((2*separation) / dia))) / 1e-9);
    	// Dividing by 1e-12 gives pF/in. The example gives 7.065e-13 / 1.386 × 4 / 1e-12 ≈ 2.04.
    	capacitance = ((7.065e-13  / (Math.log((2*separation) / dia))) * dielectricConst) / 1e-12;
    	
    	
    	// BigDecimal.toPlainString writes the double without exponent notation, so very small or
    	// very large results show as ordinary digits.
    	impedanceInput.setText(BigDecimal.valueOf(impedance).toPlainString());
    	delayInput.setText(BigDecimal.valueOf(delay).toPlainString());
    	inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
    	capacitanceInput.setText(BigDecimal.valueOf(capacitance).toPlainString());    	
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to come before setContentView. The layout must also be inflated
		// before the adView lookup and initComponents.
		setContentView(R.layout.twisted_pair_calc_layout);
		
        this.adView = (AdView)this.findViewById(R.id.adView);
        
       
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
		
		initComponents();

		// Clears every input and output but leaves the spinner selections as they are. Nothing is
		// recalculated.
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				diaInput.setText("");
				separationInput.setText("");
				dielectricConstInput.setText("");			
				impedanceInput.setText("");
				delayInput.setText("");
				inductanceInput.setText("");
				capacitanceInput.setText("");
				
				// The numeric fields are zeroed as well, so they match the cleared text. getInputs
				// reads a blank field as 0 in any case.
				dia = 0;
				separation = 0;
				dielectricConst = 0;
				impedance = 0;
				delay = 0;
				inductance = 0;
				capacitance = 0;
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getInputs();
				// All three values must be strictly positive. A blank or unparsable field has
				// already been read as 0, so it lands in the error branch.
				if(dia > 0 && separation > 0  && dielectricConst > 0){
					runCalc();
				}
				else{
					AlertDialog alertDialog = new AlertDialog.Builder(TwistedPairImpedanceCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide dia and separation and di electric constant to proceed.");
					// The OK listener does nothing. The dialog closes by itself when the button is
					// pressed.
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
	 * Runs when any spinner's selection changes, so switching a unit recalculates straight away.
	 * Unlike the button, invalid input shows no dialog here and leaves the previous outputs in
	 * place.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		
		getInputs();
		if(dia > 0 && separation > 0  && dielectricConst > 0){
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	@Override
	public void onBackPressed() {
		finish();
	}
	@Override
	protected void onResume() {
	  super.onResume();
	  if (this.adView != null) {
	    this.adView.resume();
	  }
	}

	@Override
	protected void onPause() {
	  super.onPause();
	  if (this.adView != null) {
	    this.adView.pause();
	  }
	}
	
	@Override
	protected void onDestroy() {
	  super.onDestroy();
	  // Setting the field to null makes the checks in onResume and onPause skip the destroyed
	  // view.
	  if (this.adView != null) {
	    this.adView.destroy();
	    this.adView = null;
	  }
	}
}
