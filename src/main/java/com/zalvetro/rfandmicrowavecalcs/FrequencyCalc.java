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

/**
 * Activity deriving period and wavelength from a frequency, each shown in its own selected unit.
 * Both result fields are output only.
 */
public class FrequencyCalc extends Activity implements AdapterView.OnItemSelectedListener {
	
	
	// Used for admob related assignments.
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	AdView adView;
	
	EditText frequencyInput;
	EditText timePeriodInput;
	EditText waveLengthInput;
	
	Spinner frequencyList;
	Spinner timePeriodList;
	Spinner waveLengthList;
	
	Button calculateButton;
	Button resetButton;
	
	ImageView bottomImage;
	
	String frequencyUnit;
	String timePeriodUnit;
	String waveLengthUnit;
	
	double frequency;
	double timePeriod;
	double waveLength;
	
	/**
	 * Matched literally in getInputs and runCalc; "Hz", "S" and "m" have no branch because they
	 * are the base units.
	 */
	String[] frequencyUnitItems = {"Hz", "KHz", "MHz"};
	String[] timePeriodUnitItems = {"nS", "uS", "mS", "S"};
	String[] waveLengthUnitItems = {"nm", "um", "mm", "m"};
	
	//attach all the components to variables;
	public void initComponents(){
		
		//Frequency Input Text field...
		frequencyInput = (EditText)findViewById(R.id.frequency_textfield);
		//Time Period Input Text field...
		timePeriodInput = (EditText)findViewById(R.id.time_period_textfield);
		//Wave Length Input Text field...
		waveLengthInput = (EditText)findViewById(R.id.wave_length_textfield);
		
		waveLengthInput.setEnabled(false);
		timePeriodInput.setEnabled(false);
		
		frequencyList = (Spinner)findViewById(R.id.frequency_spinner);
		timePeriodList = (Spinner)findViewById(R.id.time_period_spinner);
		waveLengthList = (Spinner)findViewById(R.id.wave_length_spinner);
		
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		bottomImage = (ImageView)findViewById(R.id.bottom_image);
		
		Drawable image = null;
		try (InputStream stream = getAssets().open("images/freq_calc_img.png")) {
			image = Drawable.createFromStream(stream, null);
			bottomImage.setImageDrawable(image);
		} catch (IOException e) {
			// Without the image the spinners are left unpopulated.
			return;
		}
		
		populateSpinners();
	}
	
	public void populateSpinners(){
		//Populate frequency spinner...
		ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, frequencyUnitItems);
		frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyList.setAdapter(frequencyAdapter);
		frequencyList.setOnItemSelectedListener(this);
		
		//Populate timePeriod spinner...
		ArrayAdapter<String> timePeriodAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, timePeriodUnitItems);
		timePeriodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timePeriodList.setAdapter(timePeriodAdapter);
		timePeriodList.setOnItemSelectedListener(this);
		
		//Populate waveLength spinner...
		ArrayAdapter<String> waveLengthAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,waveLengthUnitItems);
		waveLengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		waveLengthList.setAdapter(waveLengthAdapter);
		waveLengthList.setOnItemSelectedListener(this);
	}
	
	public void getInputs(){
		// Units are read first because the frequency is scaled by its unit right after parsing.
		frequencyUnit = frequencyList.getSelectedItem().toString();
		timePeriodUnit = timePeriodList.getSelectedItem().toString();
		waveLengthUnit = waveLengthList.getSelectedItem().toString();
		
		// Empty text, a lone minus and text that is not yet a number read as 0.
		frequency = 0;
		if(!(frequencyInput.getText().toString().equals("")) && !(frequencyInput.getText().toString().equals("-"))){
			try{
				frequency = Double.parseDouble(frequencyInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		// Scales the stored frequency by the selected unit in place: 2 with KHz becomes 2000.
		if(frequencyUnit.equals("KHz")){
			frequency = frequency * 1000;
		}
		if(frequencyUnit.equals("MHz")){
			frequency = frequency * 1000000;
		}
	}
	
	public void runCalc(){
		
		// Period is in seconds and wavelength in metres, using 3e8 m/s for the speed of light.
		// Example: 1e6 Hz gives 1e-6 s, shown as 1 in uS, and 300 m.
		timePeriod = (1.0 / frequency);
		
		waveLength = 300000000 / frequency;
		
		if(timePeriodUnit.equals("mS")){
			timePeriod = timePeriod * 1000;
		}
		if(timePeriodUnit.equals("uS")){
			timePeriod = timePeriod * 1000000;
		}
		if(timePeriodUnit.equals("nS")){
			timePeriod = timePeriod * 1000000000;
		}
		
		if(waveLengthUnit.equals("mm")){
			waveLength = waveLength * 1000;
		}
		if(waveLengthUnit.equals("um")){
			waveLength = waveLength * 1000000;
		}
		if(waveLengthUnit.equals("nm")){
			waveLength = waveLength * 1000000000;
		}
		
		// toPlainString keeps results out of exponent form, so 1e-9 s in S shows as 0.0000000010.
		timePeriodInput.setText(BigDecimal.valueOf(timePeriod).toPlainString());
		waveLengthInput.setText(BigDecimal.valueOf(waveLength).toPlainString());
		// After this the results live only in the text fields; the next run recomputes them from
		// frequency.
		timePeriod = 0;
		waveLength = 0;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Hide the title bar...
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		//Set the layout...
		setContentView(R.layout.frequency_calc_layout);
		
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		initComponents();
		
		resetButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				
				frequencyInput.setText("");
				timePeriodInput.setText("");
				waveLengthInput.setText("");
				
				// Frequency is cleared as well as the text, so no old value is left stored.
				frequency = 0;
				timePeriod = 0;
				waveLength = 0;
				
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){
				
				getInputs();
				// The negated test rejects NaN, zero and negatives, so runCalc is never reached
				// with a zero divisor from here.
				if(!(frequency > 0)){
					//Display alert telling the user to provide a valid frequency value above 0 value before proceeding...
					AlertDialog alertDialog = new AlertDialog.Builder(FrequencyCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide frequency to proceed.");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.setIcon(R.drawable.warn);
					alertDialog.show();
				}else{
					runCalc();
				}
				
			}
		});
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		getInputs();
		// The same guard stops the spinners' initial selection events from calculating with no
		// frequency.
		if(frequency > 0){
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	//Override the onBackpressed event so that the back button simply closes this activity...
	@Override
	public void onBackPressed()
	{
		FrequencyCalc.this.finish();
	}
	
	// Resume Ads functionality...
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}	
	
	//Pause Ads...
	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	//Destroy Ads...
	@Override
	protected void onDestroy() { 
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
			// Cleared so the null checks in onResume and onPause skip a destroyed view.
			adView = null;
		}
	}

}
