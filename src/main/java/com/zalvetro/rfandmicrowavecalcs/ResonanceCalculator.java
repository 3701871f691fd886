/*
 * Computes the resonant frequency f = 1/(2π√(LC)) of an inductor and capacitor, each entered with
 * a unit, and shows it in a chosen frequency unit. initComponents binds the views, loads the
 * picture asset and fills the three unit spinners. getInputs converts the entries to henries and
 * farads in shared fields. runCalc turns them into a frequency, displays it, and then zeroes the
 * shared values, so they only hold meaning between getInputs and runCalc. The Calculate button
 * always runs both steps, while a spinner change runs runCalc only when both values are positive,
 * which also lets the output unit be switched after a result is shown.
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

public class ResonanceCalculator extends Activity implements AdapterView.OnItemSelectedListener{
	
	EditText inductanceInput, capacitanceInput, frequencyInput;
	Spinner inductanceList, capacitanceList, frequencyList;
	Button calculateButton, resetButton;
	
	ImageView bottomImage;
	
	/**
	 * getInputs converts only mH, uH and nH; "Henry" is taken as already in henries.
	 */
	String[] inductanceUnitItems = new String[] {"Henry", "mH", "uH", "nH"};
	String[] capacitanceUnitItems  = new String[] {"uF", "nF", "pF"};
	/**
	 * runCalc divides only for KHz and MHz; "Hz" shows the raw frequency in hertz.
	 */
	String[] frequencyUnitItems  = new String[] {"KHz", "MHz", "Hz"};
	String inductanceUnit, capacitanceUnit, frequencyUnit;
	double inductance, capacitance, frequency;
	AdView adView;
	
	public void initComponents(){
		
		inductanceInput = (EditText) findViewById(R.id.inductor_textfield);
		capacitanceInput = (EditText) findViewById(R.id.capacitor_textfield);
		frequencyInput = (EditText) findViewById(R.id.frequency_textfield);
		
		// The frequency field only displays results, so editing it is turned off.
		frequencyInput.setEnabled(false);
		
		inductanceList = (Spinner) findViewById(R.id.inductor_spinner);
		capacitanceList = (Spinner) findViewById(R.id.capacitor_spinner);
		frequencyList = (Spinner) findViewById(R.id.frequency_spinner);
		
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		Drawable d;
		// The try-with-resources block closes the asset stream after decoding.
		try (InputStream stream = getAssets().open("images/resonance_circuit.png")) {
			d = Drawable.createFromStream(stream, null);
			bottomImage.setImageDrawable(d);
		} catch (IOException e) {
			return;
		}
		populateSpinners();
		
	}
	public void populateSpinners(){
		
		ArrayAdapter<String> inductanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceList.setAdapter(inductanceAdapter);
		inductanceList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> capacitanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, capacitanceUnitItems);
		capacitanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		capacitanceList.setAdapter(capacitanceAdapter);
		capacitanceList.setOnItemSelectedListener(this);
		
		// The frequency spinner is the output unit, and its listener lets a unit change convert
		// the displayed result again.
		ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, frequencyUnitItems);
		frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyList.setAdapter(frequencyAdapter);
		frequencyList.setOnItemSelectedListener(this);
	}
	public void getInputs(){

		inductanceUnit = inductanceList.getSelectedItem().toString();
		capacitanceUnit = capacitanceList.getSelectedItem().toString();
		frequencyUnit = frequencyList.getSelectedItem().toString();
		
		// Both fields must hold text before either is parsed. If one is blank, both stay zero.
		inductance = 0;
		capacitance = 0;
		if(!inductanceInput.getText().toString().equals("") && !inductanceInput.getText().toString().equals("-")
				&& !capacitanceInput.getText().toString().equals("") && !capacitanceInput.getText().toString().equals("-")){
			// If the inductance parses but the capacitance does not, inductance keeps its number
			// while capacitance stays 0, and runCalc still rejects the pair.
			try{
				inductance = Double.parseDouble(inductanceInput.getText().toString());
				capacitance = Double.parseDouble(capacitanceInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}

		// Unit conversions run even when nothing was parsed, since dividing zero leaves it zero.
		if(inductanceUnit.equals("mH"))
			inductance /= 1E3;
		if(inductanceUnit.equals("uH"))
			inductance /= 1E6;
		if(inductanceUnit.equals("nH"))
			inductance /= 1E9;
		if(capacitanceUnit.equals("uF"))
			capacitance /= 1E6;
		if(capacitanceUnit.equals("nF"))
			capacitance /= 1E9;
		// Two divisions by 1E6 together divide by 1E12, so 1 pF becomes 1e-12 F.
		if(capacitanceUnit.equals("pF")){
			capacitance /= 1E6;
			capacitance /= 1E6;
		}
	
		}
	
	public void runCalc(){
		// For example, 1 uH and 1 nF give LC = 1e-15 and √(LC) ≈ 3.162e-8. Multiplying by 2π gives
		// ≈ 1.987e-7, so f ≈ 5.033e6 Hz, shown as about 5.033 with MHz selected.
		if(inductance>0 && capacitance>0){
			double twoPI = 2*Math.PI;
			frequency = inductance * capacitance;
			frequency = Math.sqrt(frequency);
			frequency *= twoPI;
			frequency = 1/frequency;
		
			if(frequencyUnit.equals("KHz"))
				frequency /= 1000;
			if(frequencyUnit.equals("MHz"))
				frequency /= 1000000;
		
			// toPlainString prints the result without an exponent.
			frequencyInput.setText(BigDecimal.valueOf(frequency).toPlainString());
		}else{
			AlertDialog alertDialog = new AlertDialog.Builder(ResonanceCalculator.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Please provide Inductance and Capacitance");
			// The empty listener means OK only dismisses the dialog.
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
			});

			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		}
			// These are cleared after both branches, so each later calculation depends on a fresh
			// getInputs call.
			inductance = 0;
			capacitance = 0;
			frequency = 0;
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting no title must happen before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.resonance_calculator_layout);
		
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// initComponents has to assign the buttons before the click listeners below are attached.
		initComponents();
		
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the text is cleared; the shared doubles are already zero after each
				// runCalc.
				inductanceInput.setText("");
				capacitanceInput.setText("");
				frequencyInput.setText("");
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// runCalc is always called here, so empty inputs produce the error dialog.
				getInputs();
				runCalc();
			}
		});
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		getInputs();
		// The positive check keeps spinner changes with incomplete inputs from opening the error
		// dialog.
		if(inductance>0 && capacitance>0)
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
	      // adView is set to null after it is destroyed, so the null checks in onResume and
	      // onPause skip it from then on.
	      adView.destroy();
	      adView = null;
	    }
	  }

}
