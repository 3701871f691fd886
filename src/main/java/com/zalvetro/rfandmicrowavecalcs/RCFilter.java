/*
 * Computes the cutoff frequency 1/(2πRC) of an RC filter from a resistance and capacitance with
 * selectable units, and writes it into the frequency field in the unit chosen on its spinner.
 * onCreate sets the layout and banner ad, then initComponents binds the views, loads the bottom
 * picture and attaches the three unit spinners. getInputs parses both inputs and converts them to
 * ohms and farads; runCalc then computes the result, or shows an error dialog when either is not
 * positive, and zeros all three values afterwards. The Calculate button always calls runCalc,
 * while a spinner change only does so when both values are positive.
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

public class RCFilter extends Activity implements AdapterView.OnItemSelectedListener {

	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	AdView adView;
	/**
	 * The first entry of each array is the spinner's initial selection, so a fresh screen reads
	 * kilohms, microfarads and kilohertz.
	 */
	String[] resistanceUnitItems = { "K\u2126", "M\u2126", "\u2126" };
	String[] capacitanceUnitItems = { "uF", "nF", "pF" };
	String[] frequencyUnitItems = { "KHz", "MHz", "Hz" };
	double resistance;
	double capacitance;
	double frequency;

	Spinner resistanceList;
	Spinner capacitanceList;
	Spinner frequencyList;

	EditText resistanceInput;
	EditText capacitanceInput;
	EditText frequencyInput;

	Button calculateButton;
	Button resetButton;
	ImageView bottomImage;
	
	String resistanceUnit;
	String capacitanceUnit;
	String frequencyUnit;

	
	//initialize the text fields, buttons and spinners
	public void initComponents()
	{
		resistanceInput=(EditText)findViewById(R.id.resistor_textfield);
		capacitanceInput=(EditText)findViewById(R.id.capacitor_textfield);
		frequencyInput=(EditText)findViewById(R.id.frequency_textfield);
		
		resistanceList=(Spinner)findViewById(R.id.resistor_spinner);
		capacitanceList=(Spinner)findViewById(R.id.capacitor_spinner);
		frequencyList=(Spinner)findViewById(R.id.frequency_spinner);
		
		calculateButton=(Button)findViewById(R.id.calculate_button);
		resetButton=(Button)findViewById(R.id.reset_button);
		
		bottomImage=(ImageView)findViewById(R.id.bottom_image);
		
		try(InputStream stream=getAssets().open("images/rc_filter_img.png"))
		{
		Drawable d=Drawable.createFromStream(stream, null);
		bottomImage.setImageDrawable(d);
		}
		catch(IOException e)
		{
			return;
		}
		populateSpinners();	
	}
	
	//populate the spinners with array of items
	public void populateSpinners()
	{
		ArrayAdapter<String> resistorAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, resistanceUnitItems);
		resistorAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceList.setAdapter(resistorAdapter);
		resistanceList.setOnItemSelectedListener(this);

		ArrayAdapter<String> capacitanceAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, capacitanceUnitItems);
		capacitanceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		capacitanceList.setAdapter(capacitanceAdapter);
		capacitanceList.setOnItemSelectedListener(this);

		ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, frequencyUnitItems);
		frequencyAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyList.setAdapter(frequencyAdapter);
		frequencyList.setOnItemSelectedListener(this);

	}
	
	//get values before running the calculation
	public void getInputs() {
		
		// The frequency unit is stored here but only applied in runCalc, to the output.
		resistanceUnit=resistanceList.getSelectedItem().toString();
		capacitanceUnit=capacitanceList.getSelectedItem().toString();
		frequencyUnit=frequencyList.getSelectedItem().toString();
		
		// Both fields must be filled before either is read, so a blank field leaves both at 0.
		resistance=0;
		capacitance=0;
		if(!resistanceInput.getText().toString().equals("") && !resistanceInput.getText().toString().equals("-") && !capacitanceInput.getText().toString().equals("") && !capacitanceInput.getText().toString().equals("-"))
		{
			try
			{
				resistance=Double.parseDouble(resistanceInput.getText().toString());
				// If resistance parses but this line throws, resistance keeps its number while
				// capacitance stays 0, so runCalc still reports missing input.
				capacitance=Double.parseDouble(capacitanceInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		// process resistance unit
		if(resistanceUnit.equals("K\u2126"))
		{
			// Resistance is converted to ohms; a plain ohm selection is left as typed.
			resistance*=1E+3;
		}
		if(resistanceUnit.equals("M\u2126"))
		{
			resistance*=1E+6;
		}
		
		if(capacitanceUnit.equals("uF"))
		{
			// Capacitance is converted to farads: 1 uF becomes 1e-6 F.
			capacitance/=1E+6;
		}
		if(capacitanceUnit.equals("nF"))
		{
			capacitance/=1E+9;
		}
		if(capacitanceUnit.equals("pF"))
		{
			// Two divisions by 1e6 scale picofarads by 1e12 in total, e.g. 47 pF becomes 4.7e-11
			// F.
			capacitance/=1E+6;
			capacitance/=1E+6;
		}
	}

	
	//run the calculation
	public void runCalc() {

		if( resistance>0 &&  capacitance>0)
		{
			// Example: 1 KΩ and 1 uF give 1000·1e-6 = 1e-3, 2π times that ≈ 0.0062832, and
			// 1/0.0062832 ≈ 159.15 Hz.
			frequency = 2*Math.PI *resistance* capacitance;
			frequency = 1/frequency;
			// The result is in hertz at this point and is scaled to the selected output unit; with
			// KHz the example above shows about 0.15915.
			if(frequencyUnit.equals("KHz"))
			{
				frequency/=1E+3;
			}
			if(frequencyUnit.equals("MHz"))
			{
				frequency/=1E+6;
			}
			frequencyInput.setText(BigDecimal.valueOf(frequency).toPlainString());
		}
		else
		{
			AlertDialog alertDialog = new AlertDialog.Builder(RCFilter.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Please provide Resistance and Capacitance");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		}
		
		// All three values are zeroed after every run, successful or not, so the next call depends
		// on getInputs to fill them again.
		resistance=0.0;
		capacitance=0.0;
		frequency=0.0;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.rc_filter_layout);
		
		adView= (AdView)findViewById(R.id.adView);
		AdRequest adRequest= new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initComponents();
		
		//reset button functionality
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				resistanceInput.setText("");
				capacitanceInput.setText("");
				// The numeric values need no clearing here, since getInputs zeros resistance and
				// capacitance before parsing and runCalc zeros all three after running.
				frequencyInput.setText("");
				
			}
		});
		
		
		//calculate button functionality
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getInputs();
				// There is no positive-value check here: runCalc itself shows the error dialog, so
				// an empty form warns on Calculate.
				runCalc();
				
			}
		});

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		getInputs();
		// Changing any unit, including the output frequency unit, reruns the calculation silently,
		// and only when both inputs are valid.
		if(resistance>0 && capacitance>0)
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
		// onDestroy nulls adView, so each hook checks it first.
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
