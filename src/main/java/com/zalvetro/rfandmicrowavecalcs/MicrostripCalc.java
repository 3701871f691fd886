/*
 * Estimates the characteristic impedance of a microstrip line from dielectric thickness, trace
 * thickness, trace width and relative permittivity. onCreate inflates the layout, starts an ad
 * load and wires the views through initComponents and populateSpinners, then attaches the reset
 * and calculate buttons. A calculation first runs getInputs, which parses the text fields into
 * shared double fields and converts mm to mils. A positivity check follows, and then runCalc
 * range-checks W/H and permittivity before writing the result into the impedance field. Changing
 * any spinner runs the same chain but skips the empty-field dialog.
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
 * The activity is its own spinner listener, so the parsed inputs live in instance fields that
 * getInputs fills and runCalc reads.
 */
public class MicrostripCalc extends Activity implements OnItemSelectedListener {
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * adView is assigned in onCreate and nulled in onDestroy, and the lifecycle methods check for
	 * null before forwarding to it.
	 */
	AdView adView;
	/**
	 * The impedance field is output only: runCalc writes it and getInputs never reads it.
	 */
	EditText dielectricThicknessInput, traceThicknessInput, traceWidthInput, relativePermitivityInput, characteristicImpedanceInput;
	Spinner dielectricThicknessList, traceThicknessList, traceWidthList, relativePermitivityList, characteristicImpedanceList;
	ImageView bottomImage;
	double dielectricThickness, traceThickness, traceWidth, relativePermitivity, characteristicImpedance;
	Button calculateButton, resetButton;
	/**
	 * These hold the spinner labels read by getInputs. Only the exact string "mm" triggers a
	 * conversion; any other label is taken as mils.
	 */
	String dielectricThicknessUnit, traceThicknessUnit, traceWidthUnit;
	String[] dielectricThicknessUnitItems = new String[]{"mil", "mm"};
	String[] traceThicknessUnitItems = new String[]{"mil", "mm"};
	String[] traceWidthUnitItems = new String[]{"mil", "mm"};
	String[] impedanceUnitItems = new String[]{"\u2126"}; // OHM symbol
	/**
	 * This single "." entry fills the spinner beside the unitless permittivity field, and
	 * getInputs never reads that spinner.
	 */
	String[] emptyUnitItems = new String[]{"."};

	public void initComponents()
	{
		// All findViewById calls depend on setContentView having already inflated the layout.
		dielectricThicknessInput = (EditText) findViewById(R.id.dielectric_thickness_textfield);
		traceThicknessInput = (EditText) findViewById(R.id.trace_thickness_textfield);
		traceWidthInput = (EditText) findViewById(R.id.trace_width_textfield);
		relativePermitivityInput = (EditText) findViewById(R.id.relative_permittivity_textfield);
		characteristicImpedanceInput = (EditText) findViewById(R.id.impedance_textfield);

		dielectricThicknessList = (Spinner) findViewById(R.id.dielectric_thickness_spinner);
		traceThicknessList = (Spinner) findViewById(R.id.trace_thickness_spinner);
		traceWidthList = (Spinner) findViewById(R.id.trace_width_spinner);
		relativePermitivityList = (Spinner) findViewById(R.id.relative_permittivity_spinner);
		characteristicImpedanceList = (Spinner) findViewById(R.id.impedance_spinner);

		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);

		bottomImage = (ImageView) findViewById(R.id.bottom_image);

		// get input stream
		try (InputStream ims = getAssets().open("images/micro_strip_img.png")) {
			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, null);
			// set image to ImageView
			bottomImage.setImageDrawable(d);
		}
		catch (IOException ex) {
			// When the asset cannot be opened, the method exits here, before populateSpinners, so
			// the spinners get no adapters or listeners.
			return;
		}

		populateSpinners();
	}

	public void populateSpinners()
	{
		// All five spinners register this activity as their listener, so any selection change
		// reruns getInputs and runCalc.
		ArrayAdapter<String> dielectricThicknessAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dielectricThicknessUnitItems);
		dielectricThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dielectricThicknessList.setAdapter(dielectricThicknessAdapter);
		dielectricThicknessList.setOnItemSelectedListener(this);

		ArrayAdapter<String> traceThicknessAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, traceThicknessUnitItems);
		traceThicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		traceThicknessList.setAdapter(traceThicknessAdapter);
		traceThicknessList.setOnItemSelectedListener(this);

		ArrayAdapter<String> traceWidthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, traceWidthUnitItems);
		traceWidthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		traceWidthList.setAdapter(traceWidthAdapter);
		traceWidthList.setOnItemSelectedListener(this);

		ArrayAdapter<String> relPermAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
		relPermAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		relativePermitivityList.setAdapter(relPermAdapter);
		relativePermitivityList.setOnItemSelectedListener(this);

		ArrayAdapter<String> impAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		impAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		characteristicImpedanceList.setAdapter(impAdapter);
		characteristicImpedanceList.setOnItemSelectedListener(this);
	}
	
	/**
	 * An empty field, a lone "-" or other text that does not parse reads as 0. Lengths entered in
	 * mm are converted to mils so all three share one unit.
	 */
	public void getInputs()
	{
		// The unit labels are read before the values because the mm conversion at the end depends
		// on them.
		dielectricThicknessUnit = dielectricThicknessList.getSelectedItem().toString();
		traceThicknessUnit = traceThicknessList.getSelectedItem().toString();
		traceWidthUnit = traceWidthList.getSelectedItem().toString();
		
		// Each field is zeroed before parsing, so a failed parse leaves 0 instead of the previous
		// value.
		dielectricThickness = 0.0;
		if(!dielectricThicknessInput.getText().toString().equals("") && !dielectricThicknessInput.getText().toString().equals("-"))
		{
			try
			{
				dielectricThickness = Double.parseDouble(dielectricThicknessInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		traceThickness = 0.0;
		if(!traceThicknessInput.getText().toString().equals("") && !traceThicknessInput.getText().toString().equals("-"))
		{
			try
			{
				traceThickness = Double.parseDouble(traceThicknessInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		traceWidth = 0.0;
		if(!traceWidthInput.getText().toString().equals("") && !traceWidthInput.getText().toString().equals("-"))
		{
			try
			{
				traceWidth = Double.parseDouble(traceWidthInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		// Permittivity is unitless, so no conversion is applied below.
		relativePermitivity = 0.0;
		if(!relativePermitivityInput.getText().toString().equals("") && !relativePermitivityInput.getText().toString().equals("-"))
		{
			try
			{
				relativePermitivity = Double.parseDouble(relativePermitivityInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		// convert mm to mil
		if(dielectricThicknessUnit.equals("mm"))
		{
			// 39.3700787 is mils per millimetre (1000 / 25.4). For example, 1.6 mm becomes about
			// 62.99 mil.
			dielectricThickness = dielectricThickness * 39.3700787;
		}
		if(traceThicknessUnit.equals("mm"))
		{
			traceThickness = traceThickness * 39.3700787;
		}
		if(traceWidthUnit.equals("mm"))
		{
			traceWidth = traceWidth * 39.3700787;
		}
		
	}
	
	public void runCalc()
	{
		// Both lengths are in mils here, so W/H is unitless. For example, 100 / 62 = 1.61 passes.
		// The comparisons are strict, so 0.1 and 3 themselves are accepted. Callers reach this
		// only with dielectricThickness > 0, so there is no division by zero.
		if(traceWidth / dielectricThickness < 0.1 || traceWidth / dielectricThickness > 3)
		{
			// Inside runCalc, this refers to the activity, which serves as the dialog context.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Value of W/H must be in range 0.1 < W/H < 3.0");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
				}
			});
			// Set the Icon for the Dialog
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		}
		else if(relativePermitivity < 1 || relativePermitivity > 15)
		{
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Relative Permitivity must be in range 1 < \u03b5r < 15");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
				}
			});
			// Set the Icon for the Dialog
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		}
		else
		{
			// Zo = 87 / sqrt(er + 1.41) * ln(5.98 * H / (0.8 * W + T))
			// For example, with er = 4.4, H = 62, W = 100 and T = 1.4: 87 / sqrt(5.81) = 36.10,
			// ln(370.76 / 81.4) = 1.516, so Zo is about 54.7 ohms.
			double zo = 87.0 / Math.sqrt(relativePermitivity+1.41);
			
			// After getInputs, H, W and T share mils, so the logarithm's argument is a pure ratio
			// whatever units were chosen.
			double ln = Math.log((5.98 * dielectricThickness) / (0.8 * traceWidth + traceThickness));
			// The result is in ohms, matching the single unit offered by the impedance spinner.
			double characteristicImp = zo * ln; 
			
			// convert to plain number from scientific notation
			characteristicImpedanceInput.setText(BigDecimal.valueOf(characteristicImp).toPlainString());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.micro_strip_calc_layout);
		
		 // Find the adView.
	    adView = (AdView) findViewById(R.id.adView);

	    // Initiate a generic request to load it with an ad.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // The ad request is built with default settings and loads independently of the calculator
	    // inputs.
	    adView.loadAd(adRequest);
		
		// initComponents assigns resetButton and calculateButton, so it must run before the
		// listeners below are attached.
		initComponents();
		
		resetButton.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				dielectricThicknessInput.setText("");
				traceThicknessInput.setText("");
				traceWidthInput.setText("");
				relativePermitivityInput.setText("");				
				characteristicImpedanceInput.setText("");
				
				// Zeroed to match the cleared text; getInputs reads empty fields as 0 anyway.
				dielectricThickness = 0.0;
				traceThickness = 0.0;
				traceWidth = 0.0;
				relativePermitivity = 0.0;
				// This field is not read by runCalc, which writes its result straight to the text
				// field.
				characteristicImpedance = 0.0;
			}
		});
		
		calculateButton.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// The inputs are reparsed on every press, so the values from the last spinner
				// change are never reused.
				getInputs();
				// Empty or unparsable fields read as 0, and negative values also fail this check.
				// Only an all-positive set reaches runCalc, which may still reject the W/H ratio
				// or the permittivity.
				if(dielectricThickness > 0 && traceThickness > 0 && traceWidth > 0 &&
						relativePermitivity > 0)
				{
					runCalc();
				}
				else
				{
					// Inside the anonymous listener, this would be the listener, so the activity
					// is named explicitly as the dialog context.
					AlertDialog alertDialog = new AlertDialog.Builder(MicrostripCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please fill all fields to proceed.");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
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
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Spinners also report their initial selection after setAdapter, when the fields are still
		// empty. This check keeps runCalc from running then, while a later unit change with filled
		// fields recalculates and can raise runCalc's range dialogs.
		getInputs();
		if(dielectricThickness > 0 && traceThickness > 0 && traceWidth > 0 &&
				relativePermitivity > 0)
		{
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{}
	
	@Override
	public void onBackPressed() {
	    // Back closes the activity directly.
	    finish(); 
	}

	@Override           
	protected void onResume() {
	    super.onResume();
	    if(adView != null)
        {
		    // Resuming and pausing are forwarded to the AdView so that it follows the activity's
		    // visibility.
		    adView.resume();
	    }
	}     

	@Override 
	protected void onPause() {
	    super.onPause();
	    if(adView != null)
        {
		    adView.pause();
	    }
	}

	@Override 
	protected void onDestroy() {
	  super.onDestroy();
	  // Destroy the AdView.
	  if (adView != null) {
	    adView.destroy();
	    // Clearing the reference makes the null checks in onResume and onPause skip a destroyed
	    // AdView.
	    adView = null;
	  }
	} //Called when leaving the activity
}
