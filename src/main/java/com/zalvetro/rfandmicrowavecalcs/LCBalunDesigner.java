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
 * Designs an LC balun. It takes the frequency and the balanced and unbalanced impedances and
 * computes L and C. It recalculates on Calculate and whenever any unit spinner changes.
 */
public class LCBalunDesigner extends Activity implements OnItemSelectedListener
{
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	AdView adView;
	EditText frequencyInput, zBalancedInput, zUnBalancedInput, capacitanceInput, inductanceInput;
	Spinner frequencyList, zBalancedList, zUnBalancedList, capacitanceList, inductanceList;
	ImageView bottomImage;
	double frequency, zBalanced, zUnBalanced, capacitance, inductance;
	Button calculateButton, resetButton;
	String[] frequencyUnitItems = new String[]{"MHz", "GHz"};
	String[] impedanceUnitItems = new String[]{"\u2126"}; // OHM symbol
	String[] capacitanceUnitItems = new String[]{"nF", "pF"};
	String[] inductanceUnitItems = new String[]{"uH", "nH", "pH"};
	String frequencyUnit, capacitanceUnit, inductanceUnit;

	public void initComponents()
	{
		frequencyInput = (EditText) findViewById(R.id.frequency_textfield);
		zBalancedInput = (EditText) findViewById(R.id.z_balanced_textfield);
		zUnBalancedInput = (EditText) findViewById(R.id.z_unbalanced_textfield);
		capacitanceInput = (EditText) findViewById(R.id.capacitance_textfield);
		inductanceInput = (EditText) findViewById(R.id.inductance_textfield);

		// These output fields are disabled so they only show computed values.
		capacitanceInput.setEnabled(false);
		inductanceInput.setEnabled(false);

		frequencyList = (Spinner) findViewById(R.id.frequency_spinner);
		zBalancedList = (Spinner) findViewById(R.id.z_balanced_spinner);
		zUnBalancedList = (Spinner) findViewById(R.id.z_unbalanced_spinner);
		capacitanceList = (Spinner) findViewById(R.id.capacitance_spinner);
		inductanceList = (Spinner) findViewById(R.id.inductance_spinner);

		calculateButton = (Button) findViewById(R.id.calculate_button);
		resetButton = (Button) findViewById(R.id.reset_button);

		bottomImage = (ImageView) findViewById(R.id.bottom_image);

		// get input stream
		try (InputStream ims = getAssets().open("images/balun_design_image.png")) {
			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, null);
			// set image to ImageView
			bottomImage.setImageDrawable(d);
		}
		catch (IOException ex) {
			return;
		}

		populateSpinners();
	}

	public void populateSpinners()
	{
		ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, frequencyUnitItems);
		frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyList.setAdapter(frequencyAdapter);
		// Every spinner shares this listener, so changing any unit reruns the calculation. That
		// includes the spinner's initial selection, when the zero inputs keep runCalc from
		// running.
		frequencyList.setOnItemSelectedListener(this);

		ArrayAdapter<String> zBalancedAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		zBalancedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zBalancedList.setAdapter(zBalancedAdapter);
		zBalancedList.setOnItemSelectedListener(this);

		ArrayAdapter<String> zUnBalancedAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, impedanceUnitItems);
		zUnBalancedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zUnBalancedList.setAdapter(zUnBalancedAdapter);
		zUnBalancedList.setOnItemSelectedListener(this);

		ArrayAdapter<String> capacitanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, capacitanceUnitItems);
		capacitanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		capacitanceList.setAdapter(capacitanceAdapter);
		capacitanceList.setOnItemSelectedListener(this);

		ArrayAdapter<String> inductanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceList.setAdapter(inductanceAdapter);
		inductanceList.setOnItemSelectedListener(this);
	}
	
	/**
	 * An empty field, a lone "-" (a negative still being typed) or text that is not yet a number
	 * reads as 0. Frequency ends up in hertz.
	 */
	public void getInputs()
	{
		// get spinner texts
		frequencyUnit = frequencyList.getSelectedItem().toString();
		capacitanceUnit = capacitanceList.getSelectedItem().toString();
		inductanceUnit = inductanceList.getSelectedItem().toString();

		// get input values
		frequency = 0;
		if(!frequencyInput.getText().toString().equals("") && !frequencyInput.getText().toString().equals("-"))
		{
			try
			{
				frequency = Double.parseDouble(frequencyInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		zBalanced = 0;
		if(!zBalancedInput.getText().toString().equals("") && !zBalancedInput.getText().toString().equals("-"))
		{
			try
			{
				zBalanced = Double.parseDouble(zBalancedInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		zUnBalanced = 0;
		if(!zUnBalancedInput.getText().toString().equals("") && !zUnBalancedInput.getText().toString().equals("-"))
		{
			try
			{
				zUnBalanced = Double.parseDouble(zUnBalancedInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		if(frequencyUnit.equals("MHz"))
		{
			// For example, 100 MHz becomes 1e8 Hz.
			frequency = frequency * 1000000;
		} 
		if(frequencyUnit.equals("GHz"))
		{
			// For example, 2.4 GHz becomes 2.4e9 Hz.
			frequency = frequency * 1000000000;
		}
		
	}
	
	/**
	 * Requires frequency, zBalanced and zUnBalanced to be greater than zero, because both results
	 * divide by terms built from them. Both callers check this. L and C come out in henries and
	 * farads, then are scaled to the selected units.
	 */
	public void runCalc()
	{
		// Characteristic impedance as the geometric mean of the balanced and unbalanced impedances
		double Zc = Math.sqrt(zBalanced * zUnBalanced);
		
		// Inductance
		double omega = 2*Math.PI * frequency;
		// L = Zc / (2*pi*f). For example, 100 ohms at 100 MHz gives 100 / 6.283e8, about 1.59e-7 H
		// or 159 nH.
		inductance = Zc/omega;
		
		// capacitance
		// C = 1 / (2*pi*f*Zc), so C's reactance also equals Zc at f. The same example gives 1 /
		// 6.283e10, about 1.59e-11 F or 15.9 pF.
		capacitance = 1/(omega*Zc);
		
		if(capacitanceUnit.equals("nF"))
		{
			capacitance = capacitance*1e9;
		}
		if(capacitanceUnit.equals("pF"))
		{
			capacitance = capacitance*1e12;
		}
		
		if(inductanceUnit.equals("uH"))
		{
			inductance = inductance*1e6;
		}
		if(inductanceUnit.equals("nH"))
		{
			inductance = inductance*1e9;
		}
		if(inductanceUnit.equals("pH"))
		{
			inductance = inductance*1e12;
		}
		
		// convert to plain number from scientific notation
		inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
		capacitanceInput.setText(BigDecimal.valueOf(capacitance).toPlainString());
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must come before setContentView; Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lc_balun_designer_layout);
		
		 // Find the adView.
	    adView = (AdView) findViewById(R.id.adView);

	    // Initiate a generic request to load it with an ad.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		
		// This must run before the listeners below are attached, because it assigns the buttons.
		initComponents();
		
		resetButton.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				frequencyInput.setText("");
				zBalancedInput.setText("");
				zUnBalancedInput.setText("");
				capacitanceInput.setText("");
				inductanceInput.setText("");
				
				// getInputs also reads empty fields as 0, so no old value survives the reset
				// to pass the positive checks.
				frequency = 0.0;
				zBalanced = 0.0;
				zUnBalanced = 0.0;
				capacitance = 0.0;
				inductance = 0.0;
			}
		});
		
		calculateButton.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				getInputs();
				// A value of zero means the field is empty or not yet a number.
				if(frequency > 0 && zBalanced > 0 && zUnBalanced > 0)
				{
					runCalc();
				}
				else
				{
					AlertDialog alertDialog = new AlertDialog.Builder(LCBalunDesigner.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide frequency, zBalanced and " +
							"zUnbalanced values to proceed.");
					// The empty listener makes OK only dismiss the dialog.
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
		getInputs();
		// Unlike Calculate, missing inputs show no dialog here, so changing a unit on an empty
		// form does nothing.
		if(frequency > 0 && zBalanced > 0 && zUnBalanced > 0)
		{
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{}

	
	@Override
	public void onBackPressed() {
	    finish(); 
	}
	
	@Override           
	protected void onResume() {
	    super.onResume();
	    // The AdView reference is null once onDestroy has run.
	    if(adView != null)
        {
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
	    // Clearing the reference makes any later pause or resume skip the destroyed view.
	    adView = null;
	  }
	} //Called when leaving the activity
}
