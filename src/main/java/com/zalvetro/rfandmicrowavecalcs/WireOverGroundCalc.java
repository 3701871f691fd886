/*
 * Computes the characteristic impedance of a round wire above a ground plane from height, wire
 * diameter and relative permittivity on an Android screen. onCreate inflates the layout, starts an
 * ad and calls initComponents, which binds the views, loads an asset image and fills four
 * single-entry unit spinners. The Calculate button and spinner selections both call getInputs to
 * parse the three fields into shared double fields. They then call runCalc when all three are
 * positive. Only the button reports missing values, with a dialog.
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

public class WireOverGroundCalc extends Activity implements AdapterView.OnItemSelectedListener {

	EditText heightInput;
	EditText diaInput;
	EditText permitivityInput;
	EditText impedanceInput;
	Button resetButton;
	Button calculateButton;
	Spinner heightList;
	Spinner diaList;
	Spinner permitivityList;
	Spinner impedanceList;
	ImageView bottomImage;
	double height;
	double dia;
	double permitivity;
	double impedance;
	/**
	 * Height and diameter share the single inch entry. No conversion takes place, so values are
	 * used as typed, and only their ratio affects the result.
	 */
	String[] lengthUnitItems = {"inch"};
	String[] impedanceUnitItems = {"\u2126"};
	/**
	 * Permittivity has no unit, so its spinner shows a placeholder entry.
	 */
	String[] emptyUnitItems = {"."};
	AdView adView;
	
	public void initComponents(){

		heightInput = (EditText) findViewById(R.id.height_textfield);
		diaInput = (EditText) findViewById(R.id.diameter_textfield);
		permitivityInput = (EditText) findViewById(R.id.permitivity_textfield);
		impedanceInput = (EditText) findViewById(R.id.impedance_textfield);
		// The impedance field shows output only. runCalc writes it and the user cannot edit it.
		impedanceInput.setEnabled(false);
		heightList = (Spinner) findViewById(R.id.height_spinner);
		diaList = (Spinner) findViewById(R.id.diameter_spinner);
		permitivityList = (Spinner) findViewById(R.id.permitivity_spinner);
		impedanceList = (Spinner) findViewById(R.id.impedance_spinner);	
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);

	    Drawable bottomImg;
		// get input stream
		try (InputStream ims = getAssets().open("images/wire_over_ground_image.png")) {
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
     * Each spinner has a single entry, so its selection cannot change to another unit. Each
     * spinner still uses this activity as its listener, so onItemSelected can run the calculation.
     */
    public void populateSpinners(){
    	
 		ArrayAdapter<String> heightAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  lengthUnitItems);
 		heightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		heightList.setAdapter(heightAdapter);
 		heightList.setOnItemSelectedListener(this);
 		
 		ArrayAdapter<String> diaAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  lengthUnitItems);
 		diaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		diaList.setAdapter(diaAdapter);
 		diaList.setOnItemSelectedListener(this);
  		
 		ArrayAdapter<String> permitivityAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  emptyUnitItems);
 		permitivityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		permitivityList.setAdapter(permitivityAdapter);
 		permitivityList.setOnItemSelectedListener(this);
 		
 		ArrayAdapter<String> impedanceAdapter = new ArrayAdapter<String>
 		(this, android.R.layout.simple_spinner_item,  impedanceUnitItems);
 		impedanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 		impedanceList.setAdapter(impedanceAdapter);
 		impedanceList.setOnItemSelectedListener(this);
 		  		
     }
    
    /**
     * Parses the three text fields into height, dia and permitivity. Unlike a unit-aware reader,
     * it has no conversion step, so the numbers pass straight to runCalc.
     */
    public void getInputs(){
    	
    	    	
    	// A blank field or a lone minus sign is skipped so parseDouble is not called on it. The
    	// field then reads as 0, which the callers' checks reject.
    	height = 0;
    	if( !heightInput.getText().toString().equals("") && !heightInput.getText().toString().equals("-")){
    		try{
    			height = Double.parseDouble(heightInput.getText().toString());
    		}catch(NumberFormatException e){
    			// Text that is not yet a number, such as "." or "1e", counts as empty.
    		}
    	}

    	dia = 0;
    	if( !diaInput.getText().toString().equals("") && !diaInput.getText().toString().equals("-")){
    		try{
    			dia = Double.parseDouble(diaInput.getText().toString());
    		}catch(NumberFormatException e){
    			// Text that is not yet a number, such as "." or "1e", counts as empty.
    		}
    	}
    	
    	permitivity = 0;
    	if( !permitivityInput.getText().toString().equals("") && !permitivityInput.getText().toString().equals("-")){
    		try{
    			permitivity = Double.parseDouble(permitivityInput.getText().toString());
    		}catch(NumberFormatException e){
    			// Text that is not yet a number, such as "." or "1e", counts as empty.
    		}
    	}

    }
    
    /**
     * Evaluates 138 · log10(4·height/dia) / sqrt(permitivity), building each base-10 log as a
     * natural log divided by ln 10. Example: height 1, dia 0.1 and permitivity 4 give log10(40) ≈
     * 1.602 and 138 × 1.602 / 2 ≈ 110.5 Ω.
     */
    public void runCalc(){

    	double sqrtPermitivity = Math.sqrt(permitivity);
    	double logFourHeight = Math.log(4*height) / Math.log(10);
    	// Subtracting the logs gives log10(4·height/dia). When dia is larger than 4·height, this
    	// log and the impedance come out negative.
    	double logRatio = logFourHeight - (Math.log(dia) / Math.log(10));
    	impedance = (138 * logRatio) / sqrtPermitivity;
    	
    	// toPlainString keeps the result out of exponent notation in the text field.
    	impedanceInput.setText(BigDecimal.valueOf(impedance).toPlainString());
        	
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to come before setContentView. The layout must be inflated
		// before the adView lookup and initComponents.
		setContentView(R.layout.wire_over_ground_calc_layout);
		
		this.adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		
    	this.adView.loadAd(adRequest);
		
		initComponents();

		// Clears the three inputs and the impedance output without recalculating.
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				heightInput.setText("");
				diaInput.setText("");
				permitivityInput.setText("");			
				impedanceInput.setText("");
				
				// Zeroed to match the cleared text; getInputs reads empty fields as 0 anyway.
				height = 0;
				dia = 0;
				permitivity = 0;
				impedance = 0;
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getInputs();
				// Each value must be strictly positive. Blank or unparsable fields read as 0, so
				// they fall into the error branch.
				if(height > 0 && dia > 0  && permitivity > 0){
					runCalc();
				}
				else{
					AlertDialog alertDialog = new AlertDialog.Builder(WireOverGroundCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide height, dia and permitivity values to proceed.");
					// The empty listener only lets OK close the dialog.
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
	 * Runs on spinner selection. Any invalid input is skipped silently, and the previous impedance
	 * stays displayed.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		
		getInputs();
		if(height > 0 && dia > 0  && permitivity > 0){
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
	  if (this.adView != null) {
	    this.adView.destroy();
	    // Setting the field to null makes the null checks in onResume and onPause skip the
	    // destroyed view.
	    this.adView = null;
	  }
	}
}
