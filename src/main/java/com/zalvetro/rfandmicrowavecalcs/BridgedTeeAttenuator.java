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
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * Calculates R1 and R2 for a bridged T resistive attenuator given
 * attenuation in dB and the impedance.
 * 
 * @category Calculations
 * 
 *
 */

public class BridgedTeeAttenuator extends Activity implements
	OnItemSelectedListener {

	AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	
	/**
	 * Loaded once in onCreate. It is shown at most once, when leaving with the back key.
	 */
	private InterstitialAd interstitial;
	/**
	 * Last parsed inputs and both results. They stay set between clicks until reset zeroes them;
	 * an empty field zeroes its input.
	 */
	double attenuation, impedance, resistanceOne, resistanceTwo;
	Button resetButton, calculateButton;
	ImageView bottomImage;
	String[] attenuationUnitItems = { "dB" };
	String[] impedanceUnitItems = { "\u2126" };
	EditText attenuationInput, impedanceInput, resistanceOneInput,
	resistanceTwoInput;
	Spinner attenuationList, impedanceList, resistanceOneList,
	resistanceTwoList;

	public void initComponents() {

		attenuationInput = (EditText) findViewById(R.id.attenuation_textfield);
		impedanceInput = (EditText) findViewById(R.id.impedance_textfield);
		resistanceOneInput = (EditText) findViewById(R.id.resistance_one_textfield);
		resistanceTwoInput = (EditText) findViewById(R.id.resistance_two_textfield);
		// Both result fields are output only.
		resistanceOneInput.setEnabled(false);
		resistanceTwoInput.setEnabled(false);
		attenuationList = (Spinner) findViewById(R.id.attenuation_spinner);
		impedanceList = (Spinner) findViewById(R.id.impedance_spinner);
		resistanceOneList = (Spinner) findViewById(R.id.resistance_one_spinner);
		resistanceTwoList = (Spinner) findViewById(R.id.resistance_two_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		try (InputStream stream = getAssets().open("images/bridged_tee_attenuator_img.png")) {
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

		// resistanceTwoList list
		ArrayAdapter<String> resistanceTwoAdapter = new ArrayAdapter<String>(
			this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		resistanceTwoAdapter
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resistanceTwoList.setAdapter(resistanceTwoAdapter);
		resistanceTwoList.setOnItemSelectedListener(this);

	}

	/**
	 * Gets inputs if available.
	 */
	public void getInputs() {

		// A blank field or a lone minus sign is skipped rather than parsed, and that value reads
		// as zero.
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

		// Example: 20 dB at 50 Ω gives 50 × (10^1 - 1) = 450 Ω. Any attenuation above zero keeps
		// this positive.
		resistanceOne = impedance * (Math.pow(10, attenuation / 20) - 1);

		// R2 = Z / (10^(A/20) - 1), so that R1 × R2 = Z², and the divisor is nonzero for
		// attenuation above zero. Example: 20 dB at 50 Ω gives 50 / (10 - 1), about 5.556 Ω.
		resistanceTwo = impedance / (Math.pow(10, attenuation / 20) - 1);

		// BigDecimal gives plain digits, so very small or large results avoid exponent notation.
		resistanceOneInput.setText(BigDecimal.valueOf(resistanceOne)
			.toPlainString());
		resistanceTwoInput.setText(BigDecimal.valueOf(resistanceTwo)
			.toPlainString());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bridged_tee_attanuator_calculator_layout);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		// The ad unit has to be set before loadAd is called below.
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		// Create ad request.
		AdRequest adRequestInt = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequestInt);
		
		// Must precede the listener setup, since the buttons are looked up here.
		initComponents();

		resetButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				attenuationInput.setText("");
				impedanceInput.setText("");
				resistanceOneInput.setText("");
				resistanceTwoInput.setText("");

				attenuation = 0.0;
				impedance = 0.0;
				resistanceOne = 0.0;
				resistanceTwo = 0.0;

			}
		});

		calculateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				getInputs();
				// A zero means the field is blank, not a number or never filled, and that case gets
				// the dialog.
				if (attenuation > 0 && impedance > 0)
					runCalc();
				else {

					AlertDialog alertDialog = new AlertDialog.Builder(
						BridgedTeeAttenuator.this).create();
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

		// Recalculates without a dialog. Spinners fire this on their first layout too, when inputs
		// may still be blank.
		getInputs();
		if (attenuation > 0 && impedance > 0)
			runCalc();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onBackPressed() {
		// The ad is shown only if loading has finished. Otherwise back just closes the screen.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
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
	    // Set to null so onResume and onPause no longer touch the destroyed view.
	    adView = null;
	  }
	}

}
