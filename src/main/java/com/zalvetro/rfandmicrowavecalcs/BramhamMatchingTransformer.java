/*
 * Computes the section angle, in degrees, of a Bramham matching transformer from two impedances Z1
 * and Z2. onCreate sets the layout, loads a banner ad and calls initComponents, which finds the
 * views, shows a circuit picture from assets and fills the unit spinners. The calculate button and
 * any spinner selection both call getInputs and then runCalc, sharing the impedance and angle
 * fields; only the button shows an error dialog when an input is missing or not positive. Reset
 * clears the text fields and zeroes those fields without recomputing.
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
 * 
 * Calculates the section length in degrees of a Bramham matching
 * transformer for the impedances Z1 and Z2.
 * 
 *
 */
public class BramhamMatchingTransformer extends Activity implements
		OnItemSelectedListener {
	
	 	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
		AdView adView;

	/**
	 * Last parsed impedances and the resulting angle in degrees. They persist between clicks until
	 * reset zeroes them; an empty impedance field zeroes its impedance.
	 */
	double impedanceOne, impedanceTwo, wavelength;
	Button resetButton, calculateButton;
	ImageView bottomImage;
	/**
	 * Each unit list holds a single entry, so runCalc never reads the spinner selection and does
	 * no unit conversion.
	 */
	String[] wavelengthUnitItems = { "Deg" };
	String[] impedanceUnitItems = { "\u2126" };
	EditText impedanceOneInput, impedanceTwoInput, wavelengthInput;
	Spinner impedanceOneList, impedanceTwoList, wavelengthList;

	public void initComponents() {

		impedanceOneInput = (EditText) findViewById(R.id.impedance_one_textfield);
		impedanceTwoInput	 = (EditText) findViewById(R.id.impedance_two_textfield);
		wavelengthInput = (EditText) findViewById(R.id.wavelength_textfield);
		// The result field is disabled so that only runCalc writes to it.
		wavelengthInput.setEnabled(false);
		impedanceOneList = (Spinner) findViewById(R.id.impedance_one_spinner);
		impedanceTwoList = (Spinner) findViewById(R.id.impedance_two_spinner);
		wavelengthList = (Spinner) findViewById(R.id.wavelength_spinner);
		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		// Try-with-resources closes the asset stream. If it cannot be opened, the method returns
		// before populateSpinners, so the spinners get no adapter or listener.
		try (InputStream stream = getAssets().open("images/bramham_circuit_image.png")) {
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

		// impedanceOneList list
		ArrayAdapter<String> impedanceOneAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		impedanceOneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		impedanceOneList.setAdapter(impedanceOneAdapter);
		impedanceOneList.setOnItemSelectedListener(this);

		// impedanceTwoList list
		ArrayAdapter<String> impedanceTwoAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		impedanceTwoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		impedanceTwoList.setAdapter(impedanceTwoAdapter);
		impedanceTwoList.setOnItemSelectedListener(this);

		// wavelengthList list
		ArrayAdapter<String> wavelengthAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, wavelengthUnitItems);
		wavelengthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		wavelengthList.setAdapter(wavelengthAdapter);
		wavelengthList.setOnItemSelectedListener(this);

	}

	/**
	 * Gets inputs if available.
	 */
	public void getInputs() {

		// Empty text and a lone minus sign are skipped so parseDouble never sees them. The field
		// then reads as zero, which the callers reject.
		impedanceOne = 0;
		if (!impedanceOneInput.getText().toString().equals("")
				&& !impedanceOneInput.getText().toString().equals("-"))
			try {
				impedanceOne = Double.parseDouble(impedanceOneInput
						.getText().toString());
			} catch (NumberFormatException e) {
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}

		impedanceTwo = 0;
		if (!impedanceTwoInput.getText().toString().equals("")
				&& !impedanceTwoInput.getText().toString().equals("-"))
			try {
				impedanceTwo = Double.parseDouble(impedanceTwoInput.getText().toString());
			} catch (NumberFormatException e) {
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}

	}

	/**
	 * Runs the calc.
	 */
	public void runCalc() {

		// K = Z2/Z1 + 1 + Z1/Z2 is symmetric, so swapping Z1 and Z2 gives the same angle. For
		// positive inputs Z2/Z1 + Z1/Z2 is at least 2, so K is at least 3 and the angle at most 30
		// degrees, reached when Z1 equals Z2. Both impedances must be nonzero, which the callers'
		// positive check ensures.
		double K = (impedanceTwo / impedanceOne) + 1 + (impedanceOne / impedanceTwo);
		// Example: Z1 = 50 and Z2 = 100 give K = 2 + 1 + 0.5 = 3.5, 1/sqrt(3.5) ≈ 0.5345 and atan
		// ≈ 0.4910 rad, about 28.1 degrees after the conversion below.
		wavelength = Math.atan(1 / (Math.sqrt(K)));
		// radians to degrees
		wavelength = (wavelength / (6.28318530717)) * 360;
		// toPlainString writes the value without exponent notation.
		wavelengthInput.setText(BigDecimal.valueOf(wavelength).toPlainString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bramham_matching_transformer_calc_layout);
		
	    // The ad view is assigned here before any lifecycle callback uses it; onResume, onPause
	    // and onDestroy still check it for null, and onDestroy clears it after destroying it.
	    adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		initComponents();

		// Reset does not recompute, so the result stays empty until the next calculate or spinner
		// selection.
		resetButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				impedanceOneInput.setText("");
				impedanceTwoInput.setText("");
				wavelengthInput.setText("");
				impedanceOne = 0;
				impedanceTwo = 0;
				wavelength = 0;
			}
		});

		calculateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				getInputs();
				// Zero stands for a blank or unparsable field, so this check rejects missing input
				// as well as negative values and keeps runCalc from dividing by zero.
				if (impedanceOne > 0 && impedanceTwo > 0)
					runCalc();
				else {

					AlertDialog alertDialog = new AlertDialog.Builder(
							BramhamMatchingTransformer.this).create();
					alertDialog.setTitle("Error");
					alertDialog
							.setMessage("Please provide Z1 and Z2 values to proceed.");
					// The listener is empty; pressing OK only closes the dialog.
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

		// Unlike the button, a selection recomputes silently: if an input is missing, the result
		// field keeps its previous text.
		getInputs();
		if (impedanceOne > 0 && impedanceTwo > 0)
			runCalc();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	public void onBackPressed() {
		// Back closes the activity directly with finish.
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
	    adView = null;
	  }
	}


}
