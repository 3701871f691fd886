/*
 * Computes the two resistor values of a pi attenuator from an attenuation in dB and a system
 * impedance in ohms, and writes them into two read-only fields. onCreate sets the layout and
 * banner ad, then initComponents binds the views, loads the bottom picture and attaches the four
 * single-entry unit spinners. The Calculate button and any spinner selection both call getInputs
 * to parse the two inputs, then runCalc when both are positive; only the button shows an error
 * dialog when they are not. The ad view follows the activity's pause, resume and destroy.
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

public class PiAttanuatorCalculator extends Activity implements AdapterView.OnItemSelectedListener 
{

	AdView adView;
	String[] attenuationUnitItems={"dB"};
	/**
	 * Both arrays hold a single unit, dB and the ohm sign; the ohm list is reused for the
	 * impedance and both resistance spinners, so no value is ever unit-converted.
	 */
	String[] impedanceUnitItems={"\u2126"};
	double attenuation;
	double impedance;
	double resistanceOne;
	double resistanceTwo;
	
	Spinner attenuationList;
	Spinner impedanceList;
	Spinner resistanceOneList;
	Spinner resistanceTwoList;
	
	EditText attenuationInput;
	EditText impedanceInput;
	EditText resistanceOneInput;
	EditText resistanceTwoInput;
	
	
	Button calculateButton;
	Button resetButton;
	ImageView bottomImage;
	
//initialize the text fields, spinners and buttons
public void initComponents()
{
	attenuationInput= (EditText)findViewById(R.id.attenuation_textfield);
	impedanceInput= (EditText)findViewById(R.id.impedance_textfield);
	resistanceOneInput= (EditText)findViewById(R.id.resistance_one_textfield);
	resistanceTwoInput= (EditText)findViewById(R.id.resistance_two_textfield);
	resistanceOneInput.setEnabled(false);
	// The resistance fields only display results, so typing into them is disabled.
	resistanceTwoInput.setEnabled(false);
	
	attenuationList=(Spinner) findViewById(R.id.attenuation_spinner);
	impedanceList=(Spinner) findViewById(R.id.impedance_spinner);
	resistanceOneList=(Spinner) findViewById(R.id.resistance_one_spinner);
	resistanceTwoList=(Spinner) findViewById(R.id.resistance_two_spinner);
	
	calculateButton=(Button)findViewById(R.id.calculate_button);
	resetButton=(Button)findViewById(R.id.reset_button);
	bottomImage=(ImageView) findViewById(R.id.bottom_image);
	
	try(InputStream stream=getAssets().open("images/pi_attenuator_img.png"))
	{
	Drawable d= Drawable.createFromStream(stream, null);
	bottomImage.setImageDrawable(d);
	}catch(IOException e)
	{
		// A failed asset load returns before populateSpinners, so the spinners get neither
		// adapters nor listeners.
		return;
	}
	
	populateSpinners();
}

//populate the spinner according to their item array
public void populateSpinners()
{
	ArrayAdapter<String> attenuationAdapter= new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, attenuationUnitItems);
	attenuationAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	attenuationList.setAdapter(attenuationAdapter);
	attenuationList.setOnItemSelectedListener(this);
	
	ArrayAdapter<String> impedanceAdapter= new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, impedanceUnitItems);
	impedanceAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	impedanceList.setAdapter(impedanceAdapter);
	impedanceList.setOnItemSelectedListener(this);
	
	ArrayAdapter<String> resistanceOneAdapter= new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, impedanceUnitItems);
	resistanceOneAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	resistanceOneList.setAdapter(resistanceOneAdapter);
	// Selecting in the output spinners also triggers onItemSelected, which recalculates from the
	// current inputs.
	resistanceOneList.setOnItemSelectedListener(this);
	
	ArrayAdapter<String> resistanceTwoAdapter= new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, impedanceUnitItems);
	resistanceTwoAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	resistanceTwoList.setAdapter(resistanceTwoAdapter);
	resistanceTwoList.setOnItemSelectedListener(this);
}

//get inputs before calculation
public void getInputs()
{
	// An empty field or a lone "-" is skipped to keep parseDouble from throwing; it reads as
	// zero.
	attenuation=0;
	if(!attenuationInput.getText().toString().equals("") && !attenuationInput.getText().toString().equals("-"))
	{
		try
		{
			attenuation=Double.parseDouble(attenuationInput.getText().toString());
		}catch(NumberFormatException e)
		{
			// Text that is not yet a number, such as "." or "1e", counts as empty.
		}
	}
	
	impedance=0;
	if(!impedanceInput.getText().toString().equals("") && !impedanceInput.getText().toString().equals("-"))
	{
		try
		{
			impedance=Double.parseDouble(impedanceInput.getText().toString());
		}catch(NumberFormatException e)
		{
			// Text that is not yet a number, such as "." or "1e", counts as empty.
		}
	}
	
}

//run the calculator for pi attenuator
public void runCalc()
{
	// With K = 10^(A/20), resistanceOne is Z·(K+1)/(K−1). At 0 dB K is 1 and the denominator is
	// zero, which the attenuation > 0 check in both callers keeps out. Example: 6 dB at 50 Ω gives
	// K ≈ 1.9953 and about 150.48 Ω.
	resistanceOne=impedance*((Math.pow(10,attenuation/20)+1)/(Math.pow(10,attenuation/20)-1));
	// 10^(A/10) equals K², so this is (Z/2)·(K²−1)/K; for 6 dB at 50 Ω that is 25·2.9811/1.9953 ≈
	// 37.35 Ω.
	resistanceTwo=(impedance/2)*(Math.pow(10,attenuation/10)-1)/(Math.pow(10,attenuation/20));
	
	// Results are not rounded; toPlainString prints the full double value without exponent
	// notation.
	resistanceOneInput.setText(BigDecimal.valueOf(resistanceOne).toPlainString());
	resistanceTwoInput.setText(BigDecimal.valueOf(resistanceTwo).toPlainString());
}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//remove the title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pi_attanuator_calculator_layout);
		
		adView=(AdView) findViewById(R.id.adView);
		AdRequest adRequest= new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initComponents();
		
		//reset button functionality
		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				attenuationInput.setText("");
				impedanceInput.setText("");
				resistanceOneInput.setText("");
				resistanceTwoInput.setText("");
				// getInputs zeros attenuation and impedance before each parse, so the next
				// calculation does not depend on these assignments.
				attenuation=0;
				impedance=0;
				resistanceOne=0;
				resistanceTwo=0;
			}
		});
		

		//Calculate button functionality
		calculateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			getInputs();
			
			// A zero or negative entry fails here as well as an empty one; zero attenuation would
			// also divide by zero in runCalc.
			if(attenuation>0 && impedance>0)
			{
				runCalc();
			}
			else
			{
				AlertDialog alertDialog = new AlertDialog.Builder(PiAttanuatorCalculator.this).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Please provide attenuation and impedance values to proceed.");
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

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		getInputs();
		// Unlike the button, a spinner change never shows the dialog; it only recalculates when
		// both inputs are already valid.
		if(attenuation>0 && impedance>0)
		{
			runCalc();
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	@Override
	public void onBackPressed()
	{
		finish();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// onDestroy sets adView to null, so each hook checks it before use.
		if(adView!=null)
		{
			adView.resume();
		}
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		if(adView!=null)
		{
			adView.pause();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(adView!=null)
		{
			adView.destroy();
			adView=null;
		}
	}

}
