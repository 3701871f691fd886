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
 * Activity computing free-space path loss in dB from a frequency in MHz or GHz and a distance in
 * km. Spinner changes recalculate once both inputs are above zero.
 */
public class FreeSpacePathLossCalc extends Activity implements AdapterView.OnItemSelectedListener {
	
	
	// Used for admob related assignments.
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	AdView adView;
	
	EditText frequencyInput;
	EditText distanceInput;
	EditText pathLossInput;
	
	Button calculateButton;
	Button resetButton;
	
	ImageView bottomImage;
	
	Spinner frequencyList;
	Spinner distanceList;
	Spinner pathLossList;
	
	String frequencyUnit;
	
	double frequency;
	double distance;
	double pathLoss;
	
	/**
	 * Unit strings are compared literally in runCalc; any frequency unit other than "MHz" is
	 * treated as GHz.
	 */
	String[] frequencyUnitItems = {"MHz", "GHz"};
	String[] distanceUnitItems = {"Km"};
	String[] pathLossUnitItems = {"dB"};
	
	//attach all the components to variables;
	public void initComponents(){
		
		//Frequency Input Text field...
		frequencyInput = (EditText)findViewById(R.id.frequency_textfield);
		//Distance Input Text field...
		distanceInput = (EditText)findViewById(R.id.distance_textfield);
		//PathLoss Input Text field...
		pathLossInput = (EditText)findViewById(R.id.pathloss_textfield);
		pathLossInput.setEnabled(false);
		
		frequencyList = (Spinner)findViewById(R.id.frequency_spinner);
		distanceList = (Spinner)findViewById(R.id.distance_spinner);
		pathLossList = (Spinner)findViewById(R.id.pathloss_spinner);
		
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		bottomImage = (ImageView)findViewById(R.id.bottom_image);
		
		Drawable image = null;
		try (InputStream stream = getAssets().open("images/path_loss_img.png")) {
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
		
		//Populate distance spinner...
		ArrayAdapter<String> distanceAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, distanceUnitItems);
		distanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		distanceList.setAdapter(distanceAdapter);
		distanceList.setOnItemSelectedListener(this);
		
		//Populate pathLoss spinner...
		ArrayAdapter<String> pathLossAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,pathLossUnitItems);
		pathLossAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pathLossList.setAdapter(pathLossAdapter);
		pathLossList.setOnItemSelectedListener(this);
	}
	
	public void getInputs(){
		
		// Empty text, a lone minus sign and text that does not parse leave the value at 0.
		frequency = 0;
		if(!(frequencyInput.getText().toString().equals("")) && !(frequencyInput.getText().toString().equals("-"))){
			try{
				frequency = Double.parseDouble(frequencyInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		distance = 0;
		if(!(distanceInput.getText().toString().equals("")) && !(distanceInput.getText().toString().equals("-"))){
			try{
				distance = Double.parseDouble(distanceInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		frequencyUnit = frequencyList.getSelectedItem().toString();
		
	}
	
	public void runCalc(){
		// Distances below 1 km take the alert path instead of computing.
		if(distance >= 1){
			// Defaults to the GHz multiplier; only "MHz" overrides it.
			double hertzPerUnit = 1000000000;
			if(frequencyUnit.equals("MHz")){
				hertzPerUnit = 1000000;
			}
			
			double hertz = frequency * hertzPerUnit;
			
			double c = 299792458;
			double lambda = c / hertz;
			
			// Path loss is 20 log10(4πd / λ) with d converted from km to metres. Example: 1 km at
			// 1000 MHz gives λ ≈ 0.2998 m and 20 * log10(12566 / 0.2998) ≈ 92.45 dB.
			pathLoss = 20 * (Math.log10((4 * Math.PI * distance * 1000.0)/lambda));	
			// toPlainString keeps the text out of exponent notation.
			pathLossInput.setText(BigDecimal.valueOf(pathLoss).toPlainString());
		}else{
			AlertDialog alertDialog = new AlertDialog.Builder(FreeSpacePathLossCalc.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Distance must be greater than 1");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
			
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Hide the title bar...
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		//Set the layout...
		setContentView(R.layout.free_space_path_loss_calc_layout);
		
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
				
		initComponents();
		
		// Values are zeroed with the text.
		resetButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				
				frequencyInput.setText("");
				distanceInput.setText("");
				pathLossInput.setText("");
				
				frequency = 0;
				distance = 0;
				pathLoss = 0;
				
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){
				
				getInputs();
				// The negated tests reject NaN as well as zero and negatives; runCalc then applies
				// its own 1 km minimum.
				if(!(frequency > 0) || !(distance > 0)){
					//Display alert telling the user to provide a valid frequency and distance > 0 value before proceeding...
					AlertDialog alertDialog = new AlertDialog.Builder(FreeSpacePathLossCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide frequency and distance values to proceed.");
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
		// This guard keeps the spinners' initial selection events from running a calculation
		// before both inputs are set.
		if((frequency > 0) && (distance > 0)){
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
		FreeSpacePathLossCalc.this.finish();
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
