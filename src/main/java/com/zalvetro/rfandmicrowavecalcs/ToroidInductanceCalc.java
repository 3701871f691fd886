/*
 * Estimates the inductance of a toroid core from its length, outer and inner diameters, relative
 * permeability and number of turns, and shows the result in mH, uH or nH. getInputs reads the unit
 * spinners and text fields into shared double fields and converts any mil dimensions to mm.
 * runCalc applies the formula in nH and scales the result to the chosen unit. The calculate button
 * and every spinner selection both run getInputs and then runCalc, but only the button shows an
 * error when a value is missing or not positive. Reset clears the fields and the cached values but
 * leaves the unit choices as they are.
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
 * It listens to its own spinners, so changing a unit recalculates at once.
 */
public class ToroidInductanceCalc extends Activity implements OnItemSelectedListener {

	EditText lengthInput,outerDiaInput,innerDiaInput,relPermeabilityInput,inductanceInput,turnsInput;
	/**
	 * getInputs and runCalc share these fields. After getInputs, length and both diameters are in
	 * mm.
	 */
	double length,outerDia,innerDia,relPermeability,inductance,turns;
	/**
	 * These are the selected unit labels, matched by exact string in getInputs and runCalc.
	 */
	String  lengthUnit,outerDiaUnit,innerDiaUnit,inductanceUnit;
	/**
	 * "mil" is converted to mm in getInputs, and "mm" is used as is.
	 */
	String[] lengthUnitItems = {"mm","mil"};
	String[] inductanceUnitItems = {"mH","uH","nH"};
	/**
	 * This placeholder item goes on the permeability and turns spinners, which have no unit; its
	 * value is never read.
	 */
	String [] emptyUnitItems = {"."};
	Spinner lengthList,outerDiaList, innerDiaList, relPermeabilityList,inductanceList,turnsList;
	Button resetButton,calculateButton;
	ImageView bottomImage;
	AdView adView ;
	
	//initialise components
	public void initComponents(){
		
		lengthInput = (EditText)findViewById(R.id.length_textfield);
		outerDiaInput = (EditText)findViewById(R.id.outer_dia_textfield);
		innerDiaInput = (EditText)findViewById(R.id.inner_dia_textfield);
		relPermeabilityInput = (EditText)findViewById(R.id.rel_permeability_textfield);
		turnsInput = (EditText)findViewById(R.id.turns_textfield);
		inductanceInput = (EditText)findViewById(R.id.inductance_textfield);
		lengthList = (Spinner)findViewById(R.id.length_spinner);
		outerDiaList = (Spinner)findViewById(R.id.outer_dia_spinner);
		innerDiaList = (Spinner)findViewById(R.id.inner_dia_spinner);
		relPermeabilityList = (Spinner)findViewById(R.id.rel_permeability_spinner);
		turnsList = (Spinner)findViewById(R.id.turns_spinner);
		inductanceList = (Spinner)findViewById(R.id.inductance_spinner);
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		bottomImage = (ImageView)findViewById(R.id.bottom_image);

		// load images from folder assets/images
	       try (InputStream stream = getAssets().open("images/toroid_calc_img.png")) {
	           Drawable d = Drawable.createFromStream(stream, null);
	           bottomImage.setImageDrawable(d);
	       } catch (IOException e) {
	           // Returning here skips populateSpinners, so the spinners are left without adapters
	           // or listeners.
	           return;
	       }
		
		
		populateSpinners();
		
	}
	
	
	//populate unit spinners
	public void populateSpinners(){
		
		// The three dimension spinners share lengthUnitItems, so each dimension can be entered in
		// its own unit.
		ArrayAdapter<String> lengthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lengthUnitItems);
		lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		lengthList.setAdapter(lengthAdapter);
		lengthList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> outerDiaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lengthUnitItems);
		outerDiaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		outerDiaList.setAdapter(outerDiaAdapter);
		outerDiaList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> innerDiaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lengthUnitItems);
		innerDiaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		innerDiaList.setAdapter(innerDiaAdapter);
		innerDiaList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> relPermeabilityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
		relPermeabilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		relPermeabilityList.setAdapter(relPermeabilityAdapter);
		relPermeabilityList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> turnsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
		turnsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		turnsList.setAdapter(turnsAdapter);
		turnsList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> inductanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceList.setAdapter(inductanceAdapter);
		inductanceList.setOnItemSelectedListener(this);
		
	}
	
	
	//get inputs from UI
	public void getInputs(){
		
		// The units are read before the values so that the mil conversion below can use them. This
		// relies on the spinners already having adapters.
		lengthUnit = lengthList.getSelectedItem().toString();
		outerDiaUnit = outerDiaList.getSelectedItem().toString();
		innerDiaUnit = innerDiaList.getSelectedItem().toString(); 
		inductanceUnit = inductanceList.getSelectedItem().toString();
		
		// Empty text or a lone minus sign is skipped so parseDouble does not throw; that field,
		// like one whose text is not a number, reads as 0.
		length = 0;
		if(!lengthInput.getText().toString().equals("") && !lengthInput.getText().toString().equals("-")) {
			try{
				length = Double.parseDouble(lengthInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		outerDia = 0;
		if(!outerDiaInput.getText().toString().equals("") && !outerDiaInput.getText().toString().equals("-")) {
			try{
				outerDia = Double.parseDouble(outerDiaInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		innerDia = 0;
		if(!innerDiaInput.getText().toString().equals("") && !innerDiaInput.getText().toString().equals("-")) {
			try{
				innerDia = Double.parseDouble(innerDiaInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		relPermeability = 0;
		if(!relPermeabilityInput.getText().toString().equals("") && !relPermeabilityInput.getText().toString().equals("-")) {
			try{
				relPermeability = Double.parseDouble(relPermeabilityInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		turns = 0;
		if(!turnsInput.getText().toString().equals("") && !turnsInput.getText().toString().equals("-")) {
			try{
				turns = Double.parseDouble(turnsInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		
		//convert user input from mil to mm
		if(lengthUnit.equals("mil")) {length =length*0.0254;}
		// Each dimension is converted on its own, since each has its own spinner; 1 mil is 0.0254
		// mm, so 200 mil becomes 5.08 mm.
		if(outerDiaUnit.equals("mil")) {outerDia =outerDia*0.0254;}
		if(innerDiaUnit.equals("mil")) {innerDia =innerDia*0.0254;}

	}
	
	
	//run calculations
	public void runCalc(){
		
		// runCalc checks again here, so if any value is not positive it leaves the previous result
		// untouched.
		if(length>0 && outerDia >0 && innerDia>0 && relPermeability>0 && turns>0){
		//L(nH)=0.20 * ((N^2) * len (mm) * mu_r * ln[Dout / Din])   length and dia in mm
			
	
	    inductance = 0.20 * (turns*turns) * length * relPermeability * Math.log(outerDia/innerDia);
		
		// The formula yields nH. For N = 10, length 5 mm, mu_r 100, Do 10 mm and Di 5 mm: 0.2 ×
		// 100 × 5 × 100 × ln 2 ≈ 6931.5 nH, which is 6.93 uH or 0.00693 mH. An outer diameter
		// below the inner one makes the log, and so the result, negative; equal diameters give
		// zero.
		if(inductanceUnit.equals("mH")) inductance=inductance/1000000;
		// Dividing by 1000 gives uH; for nH the value is left as is.
		if(inductanceUnit.equals("uH")) inductance=inductance/1000;
		
		
		// Plain notation keeps small mH results such as 0.0069 out of exponent form.
		inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
		
		}

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		// The layout must be set before initComponents looks up its views.
		setContentView(R.layout.toroid_inductance_calc_layout);
		
		adView =(AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		// Start loading the ad in the background
		adView.loadAd(adRequest);		
		initComponents();
		
		
		//reset button
		resetButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The unit spinners keep their selections, so the next input is read in the same
				// units.
				lengthInput.setText(""); inductanceInput.setText(""); outerDiaInput.setText(""); innerDiaInput.setText(""); relPermeabilityInput.setText("");turnsInput.setText("");
				// Cached values are zeroed too, along with the fields.
				length=0; inductance = 0; outerDia=0; innerDia =0;relPermeability=0;turns = 0;

			}
			
		});
		
		
		//calculate button
		calculateButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				getInputs();	
				// An empty or unparsable field reads as zero, so missing, non-numeric, zero and
				// negative values all reach this dialog.
				if(!(length > 0 && outerDia > 0 && innerDia > 0 && relPermeability > 0 && turns > 0)) {
					AlertDialog alertDialog = new AlertDialog.Builder(ToroidInductanceCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide length,outer dia,inner dia,er and turnss to proceed.");
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					alertDialog.setIcon(R.drawable.warn);
					
				
					alertDialog.show();
					
				}
				else
				runCalc();
			}
			
		});


	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
		// The inductance is recomputed from the inputs each time, so switching its unit
		// re-expresses the result rather than converting the number already shown.
		getInputs();
		if(!(length > 0 && outerDia > 0 && innerDia > 0 && relPermeability > 0 && turns > 0)) 
		{return;}
		else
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
	      // Setting adView to null lets the onResume and onPause checks skip a destroyed view.
	      adView.destroy();
	      adView =null;
	    }
	  }

}
