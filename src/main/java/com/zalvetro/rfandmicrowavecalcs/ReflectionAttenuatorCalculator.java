/*
 * Computes the two resistor values of a reflection attenuator from an attenuation in dB and a
 * reference impedance. Both results are shown in fields the user cannot edit. initComponents binds
 * the views, loads the picture asset and fills the spinners, whose only units are dB and ohms.
 * getInputs parses the two inputs into shared fields. The Calculate button and any spinner change
 * run runCalc only when both inputs are positive; the button shows an error dialog when they are
 * not.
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
 * All four spinners report their changes here, so picking an item in any of them recalculates.
 */
public class ReflectionAttenuatorCalculator extends Activity implements AdapterView.OnItemSelectedListener{
	
	EditText attenuationInput, impedanceInput, resistanceOneInput, resistanceTwoInput;
	Spinner attenuationList, impedanceList, resistanceOneList, resistanceTwoList;
	Button calculateButton, resetButton;
	
	ImageView bottomImage;
	
	String[] attenuationUnitItems = new String[] {"dB"};
	/**
	 * This one-entry ohm list is reused by the impedance spinner and both result spinners; no code
	 * converts between units here.
	 */
	String[] impedanceUnitItems  = new String[] {"\u2126"};
	
	/**
	 * Filled by getInputs (attenuation, impedance) and by runCalc (the two resistances), and
	 * zeroed by Reset.
	 */
	double attenuation, impedance, resistanceOne, resistanceTwo;
	AdView adView;
	
	public void initComponents(){
		
		attenuationInput = (EditText) findViewById(R.id.attenuation_textfield);
		impedanceInput = (EditText) findViewById(R.id.impedance_textfield);
		resistanceOneInput = (EditText) findViewById(R.id.resistance_one_textfield);
		resistanceTwoInput = (EditText) findViewById(R.id.resistance_two_textfield);
		
		// The resistance fields only display results, so typing into them is disabled.
		resistanceOneInput.setEnabled(false);
		resistanceTwoInput.setEnabled(false);
		
		attenuationList = (Spinner) findViewById(R.id.attenuation_spinner);
		impedanceList = (Spinner) findViewById(R.id.impedance_spinner);
		resistanceOneList = (Spinner) findViewById(R.id.resistance_one_spinner);
		resistanceTwoList = (Spinner) findViewById(R.id.resistance_two_spinner);
		
		calculateButton = (Button) findViewById(R.id.calculate_button);
		
		resetButton = (Button) findViewById(R.id.reset_button);
		
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		Drawable d;
		// The try-with-resources block closes the asset stream after decoding.
		try (InputStream stream = getAssets().open("images/reflection_attenuator_img.png")) {
			d = Drawable.createFromStream(stream, null);
			bottomImage.setImageDrawable(d);
		} catch (IOException e) {
			return;
		}
		populateSpinners();
		
	}
	/**
	 * Every spinner has a single entry, so these adapters only display the unit labels; the
	 * listeners still fire on selection.
	 */
	public void populateSpinners(){
		
		ArrayAdapter<String> attenuationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, attenuationUnitItems);
		attenuationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		attenuationList.setAdapter(attenuationAdapter);
		attenuationList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> impedanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		impedanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		impedanceList.setAdapter(impedanceAdapter);
		impedanceList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> resistanceOneAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		resistanceOneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceOneList.setAdapter(resistanceOneAdapter);
		resistanceOneList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> resistanceTwoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		resistanceTwoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceTwoList.setAdapter(resistanceTwoAdapter);
		resistanceTwoList.setOnItemSelectedListener(this);
	}
	/**
	 * Blank or "-" text, and any other text that Double.parseDouble cannot parse, such as ".",
	 * reads as zero.
	 */
	public void getInputs(){

		// Each value is reset to zero before parsing, so a blank field never keeps a number from
		// an earlier read.
		attenuation = 0;
		if(!attenuationInput.getText().toString().equals("") && !attenuationInput.getText().toString().equals("-"))
			try{
				attenuation = Double.parseDouble(attenuationInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		
		impedance = 0;
		if(!impedanceInput.getText().toString().equals("") && !impedanceInput.getText().toString().equals("-"))
			try{
				impedance = Double.parseDouble(impedanceInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
	
		}
	
	/**
	 * With k = 10^(attenuation/20), resistanceOne = Z·(k−1)/(k+1) and resistanceTwo =
	 * Z·(k+1)/(k−1), so their product is always Z². For example, 6 dB and 50 Ω give k ≈ 1.9953,
	 * resistanceOne ≈ 16.61 Ω and resistanceTwo ≈ 150.48 Ω. There is no check inside this method;
	 * callers run it only for positive attenuation, because at 0 dB k is 1, the second divisor is
	 * zero, and BigDecimal.valueOf would reject the infinite result.
	 */
	public void runCalc(){
		
		resistanceOne = impedance * ((Math.pow(10,attenuation/20)-1) / (Math.pow(10,attenuation/20)+1));
		resistanceTwo = impedance * ((Math.pow(10,attenuation/20)+1) / (Math.pow(10,attenuation/20)-1));
	
		// toPlainString writes the values without exponent notation.
		resistanceOneInput.setText(BigDecimal.valueOf(resistanceOne).toPlainString());
		resistanceTwoInput.setText(BigDecimal.valueOf(resistanceTwo).toPlainString());
	
		
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reflection_attanuator_calculator_layout);
		
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initComponents();
		
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the text and zeroing the fields together means the next read starts
				// from blank inputs.
				attenuationInput.setText("");
				impedanceInput.setText("");
				resistanceOneInput.setText("");
				resistanceTwoInput.setText("");
				
				attenuation = 0;
				impedance = 0;
				resistanceOne = 0;
				resistanceTwo = 0;
				
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reading the inputs must come before the check, since the check tests the freshly
				// parsed fields.
				getInputs();
				if(attenuation > 0 && impedance > 0)
					runCalc();
				else{
					AlertDialog alertDialog = new AlertDialog.Builder(ReflectionAttenuatorCalculator.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide attenuation and impedance values to proceed.");
					// The empty listener means OK just closes the dialog.
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
					});

					alertDialog.setIcon(R.drawable.warn);
					alertDialog.show();
				}
			}
		});
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		getInputs();
		// A spinner change with missing inputs recalculates nothing and shows no dialog.
		if(attenuation > 0 && impedance > 0)
			runCalc();
		}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	

	public void onBackPressed() {
		finish();
	}

		
	@Override
	protected void onResume() {
		super.onResume();
		// adView becomes null in onDestroy; the null checks keep later lifecycle calls from
		// touching it.
		if (adView != null) {
			adView.resume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    if (adView != null) {
	      adView.destroy();
	      adView = null;
	    }
	  }

}
