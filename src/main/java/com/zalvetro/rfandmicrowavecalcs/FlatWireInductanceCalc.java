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
 * Activity computing flat-wire inductance from length and width in cm and thickness in mm, shown
 * in the unit picked in the inductance spinner. Any spinner change recalculates once all three
 * inputs are above zero.
 */
public class FlatWireInductanceCalc extends Activity implements AdapterView.OnItemSelectedListener {
	
	
	// Used for admob related assignments.
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	AdView adView;
	
	EditText lengthInput;
	EditText widthInput;
	EditText thicknessInput;
	EditText inductanceInput;
	
	Spinner lengthList;
	Spinner widthList;
	Spinner thicknessList;
	Spinner inductanceList;
	
	Button calculateButton;
	Button resetButton;
	
	ImageView bottomImage;
	
	String inductanceUnit;
	
	double length;
	double width;
	double thickness;
	double inductance;
	
	/**
	 * These strings are matched literally in runCalc, so renaming a unit here means changing those
	 * comparisons too.
	 */
	String[] lengthUnitItems = {"cm"};
	String[] thicknessUnitItems = {"mm"};
	String[] inductanceUnitItems = {"pH", "nH", "uH", "mH", "H"};
	
	//attach all the components to variables;
	public void initComponents(){
		
		lengthInput = (EditText)findViewById(R.id.length_textfield);
		widthInput = (EditText)findViewById(R.id.width_textfield);
		thicknessInput = (EditText)findViewById(R.id.thickness_textfield);
		inductanceInput = (EditText)findViewById(R.id.inductance_textfield);
		// Output only; runCalc writes the value.
		inductanceInput.setEnabled(false);
		
		lengthList = (Spinner)findViewById(R.id.length_spinner);
		widthList = (Spinner)findViewById(R.id.width_spinner);
		thicknessList = (Spinner)findViewById(R.id.thickness_spinner);
		inductanceList = (Spinner)findViewById(R.id.inductance_spinner);
		
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		bottomImage = (ImageView)findViewById(R.id.bottom_image);
		
		Drawable image = null;
		try (InputStream stream = getAssets().open("images/flat_wire_image.png")) {
			image = Drawable.createFromStream(stream, null);
			bottomImage.setImageDrawable(image);
		} catch (IOException e) {
			// Without the image the spinners are left unpopulated.
			return;
		}
		
		populateSpinners();
		
	}
	
	public void populateSpinners(){
		//Populate length spinner...
		ArrayAdapter<String> lengthAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lengthUnitItems);
		lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		lengthList.setAdapter(lengthAdapter);
		lengthList.setOnItemSelectedListener(this);
		
		//Populate width spinner...
		ArrayAdapter<String> widthAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lengthUnitItems);
		widthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		widthList.setAdapter(widthAdapter);
		widthList.setOnItemSelectedListener(this);
		
		//Populate thickness spinner...
		ArrayAdapter<String> thicknessAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,thicknessUnitItems);
		thicknessAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		thicknessList.setAdapter(thicknessAdapter);
		thicknessList.setOnItemSelectedListener(this);
		
		//Populate inductance Spinner...
		ArrayAdapter<String> inductanceAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceList.setAdapter(inductanceAdapter);
		inductanceList.setOnItemSelectedListener(this);
	}
	
	public void getInputs(){
		
		// Empty text and a lone minus sign are skipped, leaving the field at 0; any other text
		// goes to parseDouble as is, and text that is not a number also leaves 0.
		length = 0;
		if(!(lengthInput.getText().toString().equals("")) && !(lengthInput.getText().toString().equals("-"))){
			try{
				length = Double.parseDouble(lengthInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		width = 0;
		if(!(widthInput.getText().toString().equals("")) && !(widthInput.getText().toString().equals("-"))){
			try{
				width = Double.parseDouble(widthInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		thickness = 0;
		if(!(thicknessInput.getText().toString().equals("")) && !(thicknessInput.getText().toString().equals("-"))){
			try{
				thickness = Double.parseDouble(thicknessInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		inductanceUnit = inductanceList.getSelectedItem().toString();
		
	}
	
	public void runCalc(){
		
		// Result is in nH, the base unit, so the nH choice needs no conversion. The factor 0.1
		// turns thickness from mm into cm to match width. Example: length 10, width 1, thickness 1
		// gives 20 * (ln(20 / 1.1) + 0.5 + 0.2235 * 1.1 / 10) ≈ 68.5 nH.
		inductance = (2.0 * length) * (Math.log((2.0 * length)/((width + 0.1 * thickness)))+ 0.5 + 0.2235 *((width + 0.1 * thickness)/(length)));
		
		//Convert the inductance to the unit selected by the user...
		if(inductanceUnit.equals("pH")){
			inductance = inductance * 1000;
		}else if(inductanceUnit.equals("uH")){
			inductance = inductance / 1000;
		}else if(inductanceUnit.equals("mH")){
			inductance = inductance / 1000000; 
		}else if(inductanceUnit.equals("H")){
			inductance = inductance / 1000000000;
		}
		
		//Set the inductance value to the inductanceInput text field...
		inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
		
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Hide the title bar...
		requestWindowFeature(Window.FEATURE_NO_TITLE);
				
		//Set the layout...
		setContentView(R.layout.flat_wire_inductance_calc_layout);
		
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// initComponents needs the layout set above, and the listeners below need the buttons it
		// looks up.
		initComponents();
		
		// Reset zeroes the stored values as well as the text.
		resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){
				lengthInput.setText("");
				widthInput.setText("");
				thicknessInput.setText("");
				inductanceInput.setText("");
				length = 0;
				width = 0;
				thickness = 0;
				inductance = 0;
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){
				
				getInputs();
				// The negated tests reject NaN, which parseDouble accepts, along with zero and
				// negative input.
				if(!(length > 0) || !(width > 0) || !(thickness > 0)){
					//Display alert telling the user to provide valid length, width and thickness values above 0 before proceeding...
					AlertDialog alertDialog = new AlertDialog.Builder(FlatWireInductanceCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide length, width and thickness values to proceed.");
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
		// Spinners report a selection when first laid out; this guard keeps that and other early
		// events from calculating before all inputs are positive.
		if((length > 0) && (width > 0) && (thickness > 0)){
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
		FlatWireInductanceCalc.this.finish();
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
