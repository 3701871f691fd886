/*
 * Works out the two resistor values of a T attenuator from an attenuation in dB and a system
 * impedance in ohms, and shows them in read-only fields. onCreate builds the screen, starts an ad
 * load and wires the two buttons. The calculate button and any spinner selection both run
 * getInputs, then a positive-value check, then runCalc, which writes the results. The parsed
 * doubles live in fields that these methods share, so getInputs must run before runCalc each time.
 * The ad view follows the activity's resume, pause and destroy calls.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
 * It acts as the listener for its own unit spinners, so a selection recalculates as soon as both
 * inputs are positive.
 */
public class TeeAttenuatorCalculator extends Activity implements OnItemSelectedListener {

	EditText attenuationInput,impedanceInput,resistanceOneInput,resistanceTwoInput;
	/**
	 * These hold the last parsed inputs and the computed resistances: getInputs writes the first
	 * two and runCalc the last two.
	 */
	double attenuation,impedance,resistanceOne,resistanceTwo;
	/**
	 * Each spinner offers a single unit, so no unit conversion happens and values are taken as dB
	 * and ohms.
	 */
	String[] attenuationUnitItems = {"dB"};
	String[] impedanceUnitItems = {"\u2126"};
	Spinner attenuationList,impedanceList,resistanceOneList,resistanceTwoList;
	Button resetButton,calculateButton;
	ImageView bottomImage;
	AdView adView ;
	
	//initialise components
	public void initComponents(){
		
		attenuationInput = (EditText)findViewById(R.id.attenuation_textfield);
		impedanceInput = (EditText)findViewById(R.id.impedance_textfield);
		resistanceOneInput = (EditText)findViewById(R.id.resistance_one_textfield);
		resistanceTwoInput = (EditText)findViewById(R.id.resistance_two_textfield);
		// The two resistance fields are outputs only; runCalc fills them and reset clears them.
		resistanceOneInput.setEnabled(false);
		resistanceTwoInput.setEnabled(false);
		attenuationList = (Spinner)findViewById(R.id.attenuation_spinner);
		impedanceList = (Spinner)findViewById(R.id.impedance_spinner);
		resistanceOneList = (Spinner)findViewById(R.id.resistance_one_spinner);
		resistanceTwoList = (Spinner)findViewById(R.id.resistance_two_spinner);
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		bottomImage = (ImageView)findViewById(R.id.bottom_image);

		// load images from folder assets/images
	       try (InputStream stream = getAssets().open(
	                   "images/t_attenuator_img.png")) {
	           Drawable d = Drawable.createFromStream(stream, null);
	           bottomImage.setImageDrawable(d);
	       } catch (IOException e) {
	           // If the asset cannot be opened, the method returns here before populateSpinners,
	           // so the spinners get neither adapter nor listener.
	           return;
	       }
		
		populateSpinners();
		
	}
	
	
	//populate unit spinners
	public void populateSpinners(){
		
		ArrayAdapter<String> attenuationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, attenuationUnitItems);
		attenuationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		attenuationList.setAdapter(attenuationAdapter);
		// The activity is the listener for all four spinners, and onItemSelected does not check
		// which one fired.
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
	
	
	//get inputs from UI
	public void getInputs(){
		
		// Empty text or a lone minus sign, which may be a half-typed number, would make
		// parseDouble throw. Both are skipped, and the field reads as zero.
		attenuation = 0;
		if(!attenuationInput.getText().toString().equals("") && !attenuationInput.getText().toString().equals("-")) {
			try{attenuation = Double.parseDouble(attenuationInput.getText().toString());}
			catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		impedance = 0;
		if(!impedanceInput.getText().toString().equals("") && !impedanceInput.getText().toString().equals("-")) {
			try{impedance = Double.parseDouble(impedanceInput.getText().toString());}
			catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
	}
	
	
	//run calculations
	public void runCalc(){
		
		// With K = 10^(A/20), R1 = Z(K-1)/(K+1). For A = 6 dB and Z = 50, K ≈ 1.995, so R1 ≈ 50 ×
		// 0.995 / 2.995 ≈ 16.61 ohms.
		resistanceOne = impedance * ((Math.pow(10, (attenuation/20))-1)/(Math.pow(10, (attenuation/20))+1));
		// R2 = 2Z·K/(K²-1), where 10^(A/10) equals K². In the same example, 100 × 1.995 / (3.981 −
		// 1) ≈ 66.93 ohms. The callers' guard keeps A above zero; at A = 0, K² − 1 would be zero.
		resistanceTwo = 2*impedance * (Math.pow(10, (attenuation/20))/(Math.pow(10, (attenuation/10))-1))  ;
		// toPlainString avoids exponent notation, so BigDecimal.valueOf(1.0E-5) is shown as
		// 0.000010.
		resistanceOneInput.setText(BigDecimal.valueOf(resistanceOne).toPlainString());
		resistanceTwoInput.setText(BigDecimal.valueOf(resistanceTwo).toPlainString());


	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.tee_attanuator_calculator_layout);
		adView =(AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		// Start loading the ad in the background
		adView.loadAd(adRequest);		
		// initComponents looks up views in this layout, so it must run after setContentView.
		initComponents();
		
		
		//reset button
		resetButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				attenuationInput.setText(""); impedanceInput.setText(""); resistanceOneInput.setText(""); resistanceTwoInput.setText("");
				// Cached values are zeroed too, so no stale result stays behind.
				attenuation=0; impedance = 0; resistanceOne=0; resistanceTwo=0;

			}
			
		});
		
		
		//calculate button
		calculateButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				getInputs();	
				// Empty or unparsable text reads as zero, so this one test rejects missing,
				// non-numeric, zero and negative values alike.
				if(!(attenuation > 0 && impedance > 0)) {
					AlertDialog alertDialog = new AlertDialog.Builder(TeeAttenuatorCalculator.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide attenuation and impedance values to proceed.");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.setIcon(R.drawable.warn);
					
				
					alertDialog.show();
					
				}
				else
				runCalc();
			}
			
		});


	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
		// Spinner callbacks, including one a spinner may send when it is first laid out,
		// recalculate silently. If a value is missing they return without the error dialog that
		// the button shows.
		getInputs();
		if(!(attenuation > 0 && impedance > 0)) 
		{return;}
		else
		runCalc();
		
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
	    // adView is set to null in onDestroy, and these checks allow for that.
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

	  /** Called before the activity is destroyed. */
	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    if (adView != null) {
	      adView.destroy();
	      adView =null;
	    }
	  }

}
