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
 * Calculates R1 for a balanced attenuator given the attenuation in dB and
 * the impedance.
 * 
 * @category Calculations
 * 
 *
 */

public class BalancedAttenuatorCalculator extends Activity implements
	OnItemSelectedListener {
	AdView adView;
	/**
	 * Last parsed inputs and result. They persist between clicks; an empty field sets its input,
	 * and the reset button sets all of them, back to zero.
	 */
	double attenuation, impedance, resistanceOne;
	Button resetButton, calculateButton;
	ImageView bottomImage;
	String[] attenuationUnitItems = { "dB" };
	String[] impedanceUnitItems = { "\u2126" };
	EditText attenuationInput, impedanceInput, resistanceOneInput;
	Spinner attenuationList, impedanceList, resistanceOneList;

	public void initComponents() {

		attenuationInput = (EditText) findViewById(R.id.attenuation_textfield);
		impedanceInput = (EditText) findViewById(R.id.impedance_textfield);
		resistanceOneInput = (EditText) findViewById(R.id.resistance_one_textfield);
		// The result field is output only, so the user cannot type into it.
		resistanceOneInput.setEnabled(false);
		attenuationList = (Spinner) findViewById(R.id.attenuation_spinner);
		impedanceList = (Spinner) findViewById(R.id.impedance_spinner);
		resistanceOneList = (Spinner) findViewById(R.id.resistance_one_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		try (InputStream stream = getAssets().open("images/balanced_attenuator_img.png")) {
			Drawable d = Drawable
				.createFromStream(stream, null);
			bottomImage.setImageDrawable(d);
		} catch (IOException e) {
			return;
		}

		// Populate the spinners
		populateSpinners();

	}

	public void populateSpinners() {

		// Attenuation list
		ArrayAdapter<String> attenuationAdapter = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, attenuationUnitItems);
		attenuationAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		attenuationList.setAdapter(attenuationAdapter);
		attenuationList.setOnItemSelectedListener(this);

		// Impedance list
		ArrayAdapter<String> impedanceAdapter = new ArrayAdapter<String>(this,
			android.R.layout.simple_spinner_item, impedanceUnitItems);
		impedanceAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		impedanceList.setAdapter(impedanceAdapter);
		impedanceList.setOnItemSelectedListener(this);

		// resistanceOneList list
		ArrayAdapter<String> resistanceOneAdapter = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		resistanceOneAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceOneList.setAdapter(resistanceOneAdapter);
		resistanceOneList.setOnItemSelectedListener(this);

	}

	/**
	 * Gets inputs if available.
	 */
	public void getInputs() {

		// An empty field or a lone minus sign, as while typing a negative number, is not handed to
		// parseDouble. A skipped field reads as zero, which the callers reject.
		attenuation = 0;
		if (!attenuationInput.getText().toString().equals("")
			&& !attenuationInput.getText().toString().equals("-"))
			try {
				attenuation = Double.parseDouble(attenuationInput.getText()
					.toString());
			} catch (NumberFormatException e) {
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}

		impedance = 0;
		if (!impedanceInput.getText().toString().equals("")
			&& !impedanceInput.getText().toString().equals("-"))
			try {
				impedance = Double.parseDouble(impedanceInput.getText().toString());
			} catch (NumberFormatException e) {
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}

	}

	/**
	 * Runs the calc.
	 */
	public void runCalc() {

		// Callers run this only with attenuation and impedance above zero, so 10^(A/20) exceeds 1
		// and the divisor is never zero. Example: 20 dB at 50 Ω gives 10^1 - 1 = 9, so R1 = 50 /
		// 9, about 5.556 Ω.
		resistanceOne = impedance
			* (1 / (Math.pow(10, attenuation / 20) - 1));

		// BigDecimal prints the double's digits without an exponent, so small results do not
		// appear as 1.0E-5 style text.
		resistanceOneInput.setText(BigDecimal.valueOf(resistanceOne)
			.toPlainString());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.balanced_attanuator_calculator_layout);

		  // Look up the AdView as a resource and load a request.
	    adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		// Must run before the listeners below are attached, because it assigns both buttons.
		initComponents();

		resetButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				attenuationInput.setText("");
				impedanceInput.setText("");
				resistanceOneInput.setText("");

				attenuation = 0.0;
				impedance = 0.0;
				resistanceOne = 0.0;

			}
		});

		calculateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				getInputs();
				// A zero here also covers a field never filled, cleared or not a number, which
				// leads to the dialog instead.
				if (attenuation > 0 && impedance > 0)
					runCalc();
				else {

					AlertDialog alertDialog = new AlertDialog.Builder(
						BalancedAttenuatorCalculator.this).create();
					alertDialog.setTitle("Error");
					alertDialog
						.setMessage("Please provide attenuation and impedance values to proceed.");
					alertDialog.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
								int which) {
							}
						});
					// Set the Icon for the Dialog
					alertDialog.setIcon(R.drawable.warn);
					alertDialog.show();

				}
			}
		});

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
		long arg3) {

		// Spinner selection recalculates without the error dialog, because it also fires when each
		// spinner first shows its single unit.
		getInputs();
		if (attenuation > 0 && impedance > 0)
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
	    // Cleared so later resume or pause calls skip the destroyed view.
	    adView = null;
	  }
	}

}
