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

/*
 * Rectangular Loop of Rectangular Wire Inductance calculator
 * 
 * Android activity calculating the inductance of
 * a rectangular loop with rectangular wire
 * 
 */

public class RectLoopRectWireCalc extends Activity implements android.widget.AdapterView.OnItemSelectedListener{

	AdView adView;
	Button calculateButton, resetButton;
	Spinner rectSideOneList, rectSideTwoList, wireThicknessList, wireWidthList, inductanceList;
	EditText rectSideOneInput, rectSideTwoInput, wireThicknessInput, wireWidthInput, inductanceInput;
	ImageView bottomImage;
	/**
	 * getInputs compares against these exact strings, so renaming one breaks its conversion. "m"
	 * has no branch since meters is the base unit.
	 */
	String diaUnitItems[] = {"mm", "m", "inch"};
	String inductanceUnitItems[] = {"uH", "nH"};
	String rectSideOneUnit, rectSideTwoUnit, wireThicknessUnit, wireWidthUnit, inductanceUnit;
	/**
	 * Lengths are held in meters after getInputs converts them; the reset button sets them all
	 * back to 0.
	 */
	double rectSideOne, rectSideTwo, wireThickness, wireWidth, inductance;
	
	/*Initialize a lot of the components for the UI*/
	public void initComponents(){
		//EditText elements
		rectSideOneInput = (EditText)findViewById(R.id.rect_side_one_textfield);
		rectSideTwoInput = (EditText)findViewById(R.id.rect_side_two_textfield);
		wireThicknessInput = (EditText)findViewById(R.id.wire_thickness_textfield);
		wireWidthInput = (EditText)findViewById(R.id.wire_width_textfield);
		inductanceInput = (EditText)findViewById(R.id.inductance_textfield);

		//Spinner elements
		rectSideOneList = (Spinner)findViewById(R.id.rect_side_one_spinner);
		rectSideTwoList = (Spinner)findViewById(R.id.rect_side_two_spinner);
		wireThicknessList = (Spinner)findViewById(R.id.wire_thickness_spinner);
		wireWidthList = (Spinner)findViewById(R.id.wire_width_spinner);
		inductanceList = (Spinner)findViewById(R.id.inductance_spinner);
				
		//Buttons
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		
		//miniImage
		bottomImage = (ImageView)findViewById(R.id.bottom_image);
		try(InputStream is = getAssets().open("images/rect_loop_inductance_img.png")){
			Drawable d = Drawable.createFromStream(is,null);
			bottomImage.setImageDrawable(d);
		}catch(IOException e){
			return;
		}
		
		populateSpinners();
	}
	
	/*Add the distance and inductance unit spinners */
	public void populateSpinners(){
		//add distance units
		ArrayAdapter<String> rectSideOneUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		rectSideOneUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		rectSideOneList.setAdapter(rectSideOneUnitAdapter);
		rectSideOneList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> rectSideTwoUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		rectSideTwoUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		rectSideTwoList.setAdapter(rectSideTwoUnitAdapter);
		rectSideTwoList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> rectThicknessUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		rectThicknessUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		wireThicknessList.setAdapter(rectThicknessUnitAdapter);
		wireThicknessList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> rectWidthUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		rectWidthUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		wireWidthList.setAdapter(rectWidthUnitAdapter);
		wireWidthList.setOnItemSelectedListener(this);
		
		//add inductance units
		ArrayAdapter<String> inductanceUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceList.setAdapter(inductanceUnitAdapter);
		inductanceList.setOnItemSelectedListener(this);
	}
	
	/*Get user inputs and convert them if necessary*/
	public void getInputs(){
		rectSideOneUnit = rectSideOneList.getSelectedItem().toString();
		rectSideTwoUnit = rectSideTwoList.getSelectedItem().toString();
		wireThicknessUnit = wireThicknessList.getSelectedItem().toString();
		wireWidthUnit = wireWidthList.getSelectedItem().toString();
		inductanceUnit = inductanceList.getSelectedItem().toString();
		
		//convert string entries in doubles and store them in their corresponding variables
		//test for empty/blank input
		rectSideOne = 0;
		if(!rectSideOneInput.getText().toString().equals("") && !rectSideOneInput.getText().toString().equals("-")){
			try{
				rectSideOne = Double.parseDouble(rectSideOneInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		rectSideTwo = 0;
		if(!rectSideTwoInput.getText().toString().equals("") && !rectSideTwoInput.getText().toString().equals("-")){
			try{
				rectSideTwo = Double.parseDouble(rectSideTwoInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		wireWidth = 0;
		if(!wireWidthInput.getText().toString().equals("") && !wireWidthInput.getText().toString().equals("-")){
			try{
				wireWidth = Double.parseDouble(wireWidthInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		wireThickness = 0;
		if(!wireThicknessInput.getText().toString().equals("") && !wireThicknessInput.getText().toString().equals("-")){
			try{
				wireThickness = Double.parseDouble(wireThicknessInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		// Now the units selected. Inputs are converted
		// to meters before the formula calculations
        
		// if the user has selected  mm
		// then convert input to meters
		if (rectSideOneUnit.equals("mm")){
			rectSideOne =  rectSideOne/1000;
		}
		// if the user has selected  inch
		// then convert input to meters
		if (rectSideOneUnit.equals("inch")){
			// There are 39.3701 inches per meter, so 1 inch becomes about 0.0254 m.
			rectSideOne =  rectSideOne/39.3701;
		}
		
		// if the user has selected  mm
		// then convert input to meters
		if (rectSideTwoUnit.equals("mm")){
			rectSideTwo =  rectSideTwo/1000;
		}
		// if the user has selected  inch
		// then convert input to meters
		if (rectSideTwoUnit.equals("inch")){
			rectSideTwo =  rectSideTwo/39.3701;
		}
		
		// if the user has selected  mm
		// then convert input to meters
		if (wireWidthUnit.equals("mm")){
			wireWidth =  wireWidth/1000;
		}
		// if the user has selected  inch
		// then convert input to meters
		if (wireWidthUnit.equals("inch")){
			wireWidth =  wireWidth/39.3701;
		}
		
		// if the user has selected  mm
		// then convert input to meters
		if (wireThicknessUnit.equals("mm")){
			wireThickness =  wireThickness/1000;
		}
		// if the user has selected  inch
		// then convert input to meters
		if (wireThicknessUnit.equals("inch")){
			wireThickness =  wireThickness/39.3701;
		}
	}
	
	/*Calculate inductance*/
	public void runCalc(){
		// All four must be positive, since a zero or negative side or wire size would hand
		// Math.log a zero, negative or infinite argument and give NaN or infinity.
		if(rectSideOne > 0 && rectSideTwo > 0 && wireWidth > 0 && wireThickness > 0){
			//Inductance = 0.4 * ((sideOne + sideTwo) * ln((2 * sideOne * sideTwo)/(wireWidth + wireThickness)) - sideOne * ln(sideOne + S) - sideTwo * ln(sideTwo + S)) + 0.4 * (2S + 0.447 *(wireWidth + wireThickness) - ((sideOne+sideTwo)/2))
			double S = Math.sqrt(rectSideOne * rectSideOne + rectSideTwo * rectSideTwo);
			
			inductance = 0.4 * (((rectSideOne + rectSideTwo) * Math.log((2 * rectSideOne * rectSideTwo)/(wireWidth + wireThickness)) - rectSideOne * Math.log(rectSideOne + S) - (rectSideTwo * Math.log(rectSideTwo + S)))) + 
					               (0.4 * (2 * S + 0.447 * (wireWidth + wireThickness) - (rectSideOne + rectSideTwo)/2));
			
			//check units
			if(inductanceUnit.equals("mH"))
				inductance/=1000.0;
			
			// The formula result is taken as uH, so uH is left unchanged and nH scales it by 1000.
			if(inductanceUnit.equals("nH"))
				inductance*=1000.0;
			
			// BigDecimal keeps small results out of scientific notation, so 1.0E-4 is shown as
			// 0.0001.
			inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
		}else{
			// Shown when any of the four values is missing or not positive; OK only dismisses it.
			AlertDialog alertDialog  = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Please provide both sides of rectangular, wire thickness and wire width");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {}
				
			});
			alertDialog.setIcon(R.drawable.warn);
			alertDialog.show();
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rect_loop_rect_wire_calc_layout);

		//Look up the AdView as a resource and load a new Ad request in that view
		adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// Runs after setContentView so findViewById can find the views; the button listeners below
		// use the fields it fills.
		initComponents();

		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//reset all to 0
				rectSideOneInput.setText("");
				rectSideTwoInput.setText("");
				wireThicknessInput.setText("");
				wireWidthInput.setText("");
				inductanceInput.setText("");
				
				rectSideOne = 0.0;
				rectSideTwo = 0.0;
				wireThickness = 0.0;
				wireWidth = 0.0;
				inductance = 0.0;
			}
		});

		calculateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Inputs are read and converted again on every press, so new text and unit changes
				// are picked up.
				getInputs();
				runCalc();
			}
		});
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// The platform also calls this for each spinner's first selection when the screen is laid
		// out. The positivity check keeps an untouched form from raising the error dialog.
		getInputs();

		if(rectSideOne > 0 && rectSideTwo > 0 && wireWidth > 0 && wireThickness > 0){
			runCalc();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {}

	//close activity when user back presses
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(adView != null){
			adView.resume( );
		}
	}

	@Override
	protected void onPause() {
		super.onPause( );
		if(adView != null){
			adView.pause( );
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy( );
		if(adView != null){
			adView.destroy( );
			// Cleared so the resume and pause guards skip a destroyed view.
			adView = null;
		}
	}
	

}
