/*
 * Computes the inductance of a rectangular loop of round wire from its two side lengths and the
 * wire diameter, each entered with a length unit. onCreate binds the views through initComponents,
 * which loads the picture asset and then fills the unit spinners. The Calculate button calls
 * getInputs and then runCalc. getInputs converts the text into metres in shared double fields, and
 * runCalc reads those fields and writes the result into inductanceInput. Changing any spinner also
 * recomputes, but only when all three inputs are positive, so no error dialog appears while the
 * user is still choosing units.
 */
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
 * This activity is the item-selected listener for all four unit spinners, so every unit change
 * goes through onItemSelected.
 */
public class RectLoopRoundWireCalc extends Activity implements AdapterView.OnItemSelectedListener{
	
	EditText rectSideOneInput, rectSideTwoInput, wireDiaInput, inductanceInput;
	Spinner rectSideOneList, rectSideTwoList, wireDiaList, inductanceList;
	Button calculateButton, resetButton;
	ImageView bottomImage;
	
	/**
	 * The two sides and the wire diameter all use this one array, and getInputs converts by
	 * matching these exact strings, so renaming an entry here stops its conversion.
	 */
	String[] diaUnitItems = new String[] {"mm", "m", "inch"};
	/**
	 * runCalc scales only for "nH" (times 1000); "uH" leaves the formula's result as it is.
	 */
	String[] inductanceUnitItems = new String[] {"uH", "nH"};
	
	/**
	 * Written by getInputs, with lengths already in metres, and read by runCalc; inductance holds
	 * the last result in the chosen unit.
	 */
	double rectSideOne, rectSideTwo, wireDia, inductance;
	String rectSideOneUnit, rectSideTwoUnit, wireDiaUnit, inductanceUnit;
	
	AdView adView;
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout and would
	 * return null before it.
	 */
	public void initComponents(){
		
		rectSideOneInput=(EditText) findViewById(R.id.rect_side_one_textfield);
		rectSideTwoInput=(EditText) findViewById(R.id.rect_side_two_textfield);
		wireDiaInput=(EditText) findViewById(R.id.wire_dia_textfield);
		inductanceInput=(EditText) findViewById(R.id.inductance_textfield);
		
		
		rectSideOneList=(Spinner) findViewById(R.id.rect_side_one_spinner);
		rectSideTwoList=(Spinner) findViewById(R.id.rect_side_two_spinner);
		wireDiaList=(Spinner) findViewById(R.id.wire_dia_spinner);
		inductanceList=(Spinner) findViewById(R.id.inductance_spinner);
		
		calculateButton=(Button)findViewById(R.id.calculate_button);
		resetButton=(Button) findViewById(R.id.reset_button);
		
		bottomImage = (ImageView) findViewById(R.id.bottom_image);
		
		Drawable d;
		// The try-with-resources block closes the asset stream whether or not decoding succeeds.
		try (InputStream stream = getAssets().open("images/rect_loop_inductance_img.png")) {
			d = Drawable.createFromStream(stream, null);
			bottomImage.setImageDrawable(d);
		} catch (IOException e) {
			return;
		}
		populateSpinners();
		
	}
	/**
	 * Each adapter shows its unit array in the closed spinner and in the drop-down list.
	 * Registering this activity as listener is what makes a unit change trigger a recalculation.
	 */
	public void populateSpinners(){
		
		ArrayAdapter<String> rectSideOneAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		rectSideOneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		rectSideOneList.setAdapter(rectSideOneAdapter);
		rectSideOneList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> rectSideTwoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		rectSideTwoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		rectSideTwoList.setAdapter(rectSideTwoAdapter);
		rectSideTwoList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> wireDiaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
		wireDiaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		wireDiaList.setAdapter(wireDiaAdapter);
		wireDiaList.setOnItemSelectedListener(this);
		
		ArrayAdapter<String> inductAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inductanceUnitItems);
		inductAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceList.setAdapter(inductAdapter);
		inductanceList.setOnItemSelectedListener(this);
	}
	/**
	 * Text that is empty, only "-" or not a number reads as 0, which runCalc rejects. All lengths
	 * end up in metres: mm is divided by 1000 and inch by 39.3701, so 2 inch becomes 0.0508 m.
	 */
	public void getInputs(){
		// The units are read again on every call, so a unit change applies to values that were
		// typed earlier.
		rectSideOneUnit = rectSideOneList.getSelectedItem().toString();
		rectSideTwoUnit = rectSideTwoList.getSelectedItem().toString();
		wireDiaUnit = wireDiaList.getSelectedItem().toString();
		inductanceUnit = inductanceList.getSelectedItem().toString();
		
		rectSideOne = 0;
		if(!rectSideOneInput.getText().toString().equals("") && !rectSideOneInput.getText().toString().equals("-"))
			try{
				rectSideOne = Double.parseDouble(rectSideOneInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		
		rectSideTwo = 0;
		if(!rectSideTwoInput.getText().toString().equals("") && !rectSideTwoInput.getText().toString().equals("-"))
			try{
				rectSideTwo = Double.parseDouble(rectSideTwoInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		
		wireDia = 0;
		if(!wireDiaInput.getText().toString().equals("") && !wireDiaInput.getText().toString().equals("-")){
			try{
				wireDia = Double.parseDouble(wireDiaInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
			// For example, 0.5 mm becomes 0.0005 m. A "m" selection matches neither branch and is
			// left unchanged.
			if(wireDiaUnit.equals("mm"))
				wireDia /= 1000;
			if(wireDiaUnit.equals("inch"))
				wireDia /= 39.3701;
			
		}
		
		// Side conversions sit outside the parse guards; a side that was not read is 0 and stays 0.
		if(rectSideOneUnit.equals("mm"))
			rectSideOne /= 1000;
		if(rectSideOneUnit.equals("inch"))
			rectSideOne /= 39.3701;
		if(rectSideTwoUnit.equals("mm"))
			rectSideTwo /= 1000;
		if(rectSideTwoUnit.equals("inch"))
			rectSideTwo /= 39.3701;
	
		}

	/**
	 * All three lengths must be positive. Otherwise only the error dialog is shown and the
	 * inductance field keeps its old text.
	 */
	public void runCalc(){
		if(rectSideOne > 0 && rectSideTwo > 0 && wireDia > 0){
			// g is the diagonal of the rectangle; it appears in the two log terms and in the
			// correction term below.
			double g = Math.sqrt(rectSideOne*rectSideOne + rectSideTwo*rectSideTwo);
		
			// loop inductance in uH, with sides and wire diameter in metres
			inductance = 0.4*((rectSideOne + rectSideTwo)*Math.log((4*rectSideOne*rectSideTwo)/wireDia) 
					- rectSideOne*Math.log(rectSideOne + g) 
					-  rectSideTwo*Math.log(rectSideTwo + g)) +
					(0.4*((2*g) + wireDia - 2*(rectSideOne + rectSideTwo)));
		
			// For example, sides of 0.1 m and 0.1 m with 1 mm wire give g ≈ 0.1414. The first term
			// is 0.4 × 1.0220 ≈ 0.4088 and the second is 0.4 × (0.2828 + 0.001 − 0.4) ≈ −0.0465,
			// so the result is about 0.362 uH, or about 362 nH after the nH branch.
			if(inductanceUnit.equals("mH"))
				inductance /= 1000;
			if(inductanceUnit.equals("nH"))
				inductance *= 1000;
			
			// toPlainString prints the full digits without an exponent, so small results do not
			// show as E notation.
			inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
		}else{
			AlertDialog alertDialog = new AlertDialog.Builder(RectLoopRoundWireCalc.this).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Please provide both sides of rectangular and wire dia");
			// The listener body is empty; the OK button only closes the dialog.
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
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
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rect_loop_round_wire_calc_layout);
		
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// initComponents assigns the buttons, so it must run before the click listeners below are
		// attached.
		initComponents();
		
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				rectSideOneInput.setText("");
				rectSideTwoInput.setText("");
				wireDiaInput.setText("");
				inductanceInput.setText("");
				
				// The stored values are zeroed along with the fields.
				rectSideOne = 0;
				rectSideTwo = 0;
				wireDia = 0;
				inductance = 0;
			}
		});
		
		calculateButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Reading first means runCalc always sees the current text and units.
				getInputs();
					runCalc();
			}
		});
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The positive check keeps a spinner change with incomplete inputs from opening runCalc's
		// error dialog.
		getInputs();
		if(rectSideOne > 0 && rectSideTwo > 0 && wireDia > 0)
			runCalc();
		}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	

	public void onBackPressed() {
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onDestroy sets adView to null, and these checks skip the ad after that.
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
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    if (adView != null) {
	      adView.destroy();
	      adView = null;
	    }
	  }

}
