/*
 * Computes the gain in dBi of a dish from its diameter in metres and a frequency in MHz or GHz,
 * and shows it in a read-only field. onCreate loads the layout and banner ad, then initComponents
 * binds the views, loads the bottom picture and attaches the spinner adapters. Both the Calculate
 * button and any spinner selection run getInputs, which parses the fields into dia and frequency
 * (metres and MHz), and then runCalc when both are positive; only the button shows an error dialog
 * otherwise. The ad view is paused, resumed and destroyed along with the activity.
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

public class ParabolicAntennaGainCalc extends Activity implements AdapterView.OnItemSelectedListener{

	
	
	AdView adView;
	/**
	 * Each unit array backs one spinner; the diameter and gain arrays hold a single entry, so
	 * those values are never converted.
	 */
	String[] diaUnitItems={"m"};
	String[] frequencyUnitItems={"MHz","GHz"};
	String[] gainUnitItems={"dBi"};
	double dia;
	double frequency;
	double gain;
	Spinner diaList;
	Spinner frequencyList;
	Spinner gainList;
	EditText diaInput;
	EditText frequencyInput;
	EditText gainInput;
	String frequencyUnit;
	Button calculateButton;
	Button resetButton;
	ImageView bottomImage;
	
	
	//initialize text fields, spinners and buttons
	public void initComponents()
	{
		diaInput=(EditText)findViewById(R.id.dia_textfield);
		frequencyInput=(EditText)findViewById(R.id.frequency_textfield);
		gainInput=(EditText) findViewById(R.id.gain_textfield);
		// The gain field only shows results, so typing into it is disabled.
		gainInput.setEnabled(false);
		diaList=(Spinner)findViewById(R.id.dia_spinner);
		frequencyList=(Spinner)findViewById(R.id.frequency_spinner);
		gainList=(Spinner)findViewById(R.id.gain_spinner);
		calculateButton=(Button)findViewById(R.id.calculate_button);
		resetButton=(Button)findViewById(R.id.reset_button);
		bottomImage=(ImageView) findViewById(R.id.bottom_image);
		try(InputStream stream= getAssets().open("images/parabolic_antenna_img.png"))
		{
			Drawable d=Drawable.createFromStream(stream, null);
			bottomImage.setImageDrawable(d);
		}
		catch(IOException e)
		{
			// If the asset cannot be opened, returning here skips populateSpinners, leaving the
			// spinners without adapters or listeners.
			return;
		}
		populateSpinners();
	}
	
	//populate the spinners according to their items
	public void populateSpinners()
	{
		ArrayAdapter<String> diaAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, diaUnitItems);
		diaAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		diaList.setAdapter(diaAdapter);
		diaList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, frequencyUnitItems);
		frequencyAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyList.setAdapter(frequencyAdapter);
		frequencyList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> gainAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, gainUnitItems);
		gainAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		gainList.setAdapter(gainAdapter);
		gainList.setOnItemSelectedListener(this);
	}
	
	//get input values before running calculations
	public void getInputs()
	{
		// An empty field or a lone "-" would make parseDouble throw, so those are skipped and the
		// value stays 0.
		dia=0;
		if(!diaInput.getText().toString().equals("") && !diaInput.getText().toString().equals("-"))
		{
			try
			{
				dia=Double.parseDouble(diaInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		frequency=0;
		if(!frequencyInput.getText().toString().equals("") && !frequencyInput.getText().toString().equals("-"))
		{
			try
			{
				frequency=Double.parseDouble(frequencyInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		// The unit is read on every call, so switching the spinner and recalculating rescales the
		// same typed number.
		frequencyUnit=frequencyList.getSelectedItem().toString();
		
		if(frequencyUnit.equals("GHz"))
		{
			// Frequency is kept in MHz; for example 2.4 GHz becomes 2400 MHz.
			frequency*=1E+3;
		}
	}
	
	//run the calculation
	public void runCalc()
	{
		// With frequency in MHz, 300/f gives the wavelength in metres, e.g. 300 MHz gives 1 m; a
		// zero frequency never reaches here because both callers require it to be positive.
		double lambda=300/frequency;
		gain=(Math.PI*2*dia*dia)/(lambda*lambda);
		// 10·ln(g)/ln(10) equals 10·log10(g). Example: dia 1 m at 300 MHz gives lambda 1, g = 2π ≈
		// 6.283 and about 7.98 dB, which the rounding below turns into 8.0.
		gain=(10*Math.log(gain))/Math.log(10);
		// round to one decimal place
		gain=Math.round(gain*10);
		
		gain/=10;
		// toPlainString keeps the text free of exponent notation.
		gainInput.setText(BigDecimal.valueOf(gain).toPlainString());
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The no-title feature has to be requested before setContentView; asking for it afterwards
		// throws.
		setContentView(R.layout.parabolic_antenna_gain_calc_layout);
		
		//Create banner in Adview
		adView= (AdView)findViewById(R.id.adView);
		AdRequest adRequest= new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initComponents();

		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				diaInput.setText("");
				frequencyInput.setText("");
				gainInput.setText("");
				// getInputs zeros dia and frequency before each parse, so the next calculation
				// does not depend on these assignments.
				dia=0;
				frequency=0;
				gain=0;
			}
		});

		calculateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getInputs();
				
				// Negative numbers parse fine but fail this check, just like empty fields.
				if(dia>0 && frequency>0)
				{
					runCalc();
				}
				else
				{
					AlertDialog alertDialog = new AlertDialog.Builder(ParabolicAntennaGainCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide dia and frequency values to proceed.");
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
		// A unit change recalculates from the current text but stays silent when an input is
		// missing.
		getInputs();
		
		if(dia>0 && frequency>0)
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
		// onDestroy sets adView to null, so each lifecycle hook checks it first.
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
