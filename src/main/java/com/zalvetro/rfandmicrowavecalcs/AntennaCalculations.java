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
 * One listener serves all five spinners, so changing any selection recalculates once the inputs
 * are valid.
 */
public class AntennaCalculations extends Activity implements AdapterView.OnItemSelectedListener {
	
	String[] gainUnitItems = {"dB"};
	
	String[] diaUnitItems = {"m"};
	
	String[] efficiencyUnitItems = {"%"};
	
	String[] frequencyUnitItems = {"MHz", "GHz"};
	
	String[] modeItems = {"Calculate Frequency", "Calculate Efficiency", "Calculate Dia", "Calculate Gain"};

	ImageView bottomImage;
	
	EditText gainInput;
	
	EditText diaInput;
	
	EditText efficiencyInput;
	
	EditText frequencyInput;
	
	Spinner gainList;
	
	Spinner diaList;
	
	Spinner efficiencyList;
	
	Spinner frequencyList;
	
	Spinner modeList;
	
	Button calculateButton;
	
	Button resetButton;
	
	double gain;
	
	double dia; 
	
	double efficiency; 
	
	double frequency;
	
	String frequencyUnit;
	
	String mode;

	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	// This is an ad
	AdView adView;
	
	
	public void initComponents(){
		
		gainInput = (EditText)findViewById(R.id.gain_textfield);
		diaInput = (EditText)findViewById(R.id.diameter_textfield);
		efficiencyInput = (EditText)findViewById(R.id.efficiency_textfield);
		frequencyInput = (EditText)findViewById(R.id.frequency_textfield);
		// The frequency field is the output of the first mode, Calculate Frequency.
		frequencyInput.setEnabled(false);
		gainList = (Spinner)findViewById(R.id.gain_spinner);
		diaList = (Spinner)findViewById(R.id.diameter_spinner);
		efficiencyList = (Spinner)findViewById(R.id.efficiency_spinner);
		frequencyList = (Spinner)findViewById(R.id.frequency_spinner);
		modeList = (Spinner)findViewById(R.id.select_mode_spinner);
		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);
		bottomImage = (ImageView)findViewById(R.id.bottom_image);

		try (InputStream stream = getAssets().open("images/antenna_image.png")) {
		    Drawable d = Drawable.createFromStream(stream, null);
		    bottomImage.setImageDrawable(d);
		} catch(IOException ex) {
		    // If the asset cannot be opened, this returns before populateSpinners runs, and the
		    // spinners get no items.
		    return;
		}
		
		populateSpinners();
	}
	
	/**
	 * Each spinner gets its own adapter. Android also fires onItemSelected when a spinner first
	 * gets its selection, so onItemSelected runs during setup while the fields are still empty.
	 */
	public void populateSpinners(){
		
		// populate gain spinner
		ArrayAdapter<String> gainAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gainUnitItems);		
		gainAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		gainList.setAdapter(gainAdapter);		
		gainList.setOnItemSelectedListener(this);
		
		// populate dia spinner
		ArrayAdapter<String> diaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);		
		diaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		diaList.setAdapter(diaAdapter);		
		diaList.setOnItemSelectedListener(this);
		
		// populate efficiency spinner
		ArrayAdapter<String> efficiencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, efficiencyUnitItems);		
		efficiencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		efficiencyList.setAdapter(efficiencyAdapter);		
		efficiencyList.setOnItemSelectedListener(this);
		
		// populate frequency spinner
		ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, frequencyUnitItems);		
		frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		frequencyList.setAdapter(frequencyAdapter);		
		frequencyList.setOnItemSelectedListener(this);
		
		// populate mode spinner
		ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, modeItems);		
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		modeList.setAdapter(modeAdapter);		
		modeList.setOnItemSelectedListener(this);
	}
	
	/**
	 * An empty field or a lone "-" is skipped because Double.parseDouble throws on both. A skipped
	 * field, or one that is not yet a number, reads as 0.
	 */
	public void getInputs(){
		gain = 0;
		if(!gainInput.getText().toString().equals("") && !gainInput.getText().toString().equals("-")){
			try{
				gain = Double.parseDouble(gainInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		dia = 0;
		if(!diaInput.getText().toString().equals("") && !diaInput.getText().toString().equals("-")){
			try{
				dia = Double.parseDouble(diaInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		efficiency = 0;
		if(!efficiencyInput.getText().toString().equals("") && !efficiencyInput.getText().toString().equals("-")){
			try{
				efficiency = Double.parseDouble(efficiencyInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		frequency = 0;
		if(!frequencyInput.getText().toString().equals("") && !frequencyInput.getText().toString().equals("-")){
			try{
				frequency = Double.parseDouble(frequencyInput.getText().toString());
			}catch(NumberFormatException e){
				// Text that is not yet a number, such as "." or "1e", counts as empty.
			}
		}
		
		// The unit is read on every call, so switching the spinner takes effect on the next
		// calculation.
		frequencyUnit = frequencyList.getSelectedItem().toString();
		
		// The quantity that the mode calculates is the output; the other three are inputs.
		mode = modeList.getSelectedItem().toString();
		frequencyInput.setEnabled(!mode.equals("Calculate Frequency"));
		efficiencyInput.setEnabled(!mode.equals("Calculate Efficiency"));
		diaInput.setEnabled(!mode.equals("Calculate Dia"));
		gainInput.setEnabled(!mode.equals("Calculate Gain"));
	}
	
	/**
	 * The three inputs of the selected mode must be above zero.
	 */
	public boolean inputsValid(){
		if(mode.equals("Calculate Frequency")){
			return gain > 0 && dia > 0 && efficiency > 0;
		}else if(mode.equals("Calculate Efficiency")){
			return gain > 0 && dia > 0 && frequency > 0;
		}else if(mode.equals("Calculate Dia")){
			return gain > 0 && efficiency > 0 && frequency > 0;
		}
		return dia > 0 && efficiency > 0 && frequency > 0;
	}
	
	/**
	 * Parabolic dish: G = eff * (pi * D * f / c)^2, with the gain in dB, D in m, eff in % and
	 * c = 3e8 m/s. The selected mode solves it for its quantity.
	 */
	public void runCalc(){
		double c = 300000000;
		double hertz = frequencyUnit.equals("GHz") ? frequency * 1e9 : frequency * 1e6;
		double gainRatio = Math.pow(10, gain / 10);
		
		// toPlainString avoids exponent notation. For example, 1.0E7 is shown as 10000000.
		if(mode.equals("Calculate Frequency")){
			hertz = c / (Math.PI * dia) * Math.sqrt(gainRatio / (efficiency / 100));
			frequency = frequencyUnit.equals("GHz") ? hertz / 1e9 : hertz / 1e6;
			frequencyInput.setText(BigDecimal.valueOf(frequency).toPlainString());
		}else if(mode.equals("Calculate Efficiency")){
			efficiency = 100 * gainRatio / Math.pow(Math.PI * dia * hertz / c, 2);
			efficiencyInput.setText(BigDecimal.valueOf(efficiency).toPlainString());
		}else if(mode.equals("Calculate Dia")){
			dia = c / (Math.PI * hertz) * Math.sqrt(gainRatio / (efficiency / 100));
			diaInput.setText(BigDecimal.valueOf(dia).toPlainString());
		}else{
			gain = 10 * Math.log10(efficiency / 100 * Math.pow(Math.PI * dia * hertz / c, 2));
			gainInput.setText(BigDecimal.valueOf(gain).toPlainString());
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.antenna_calculations_layout);
        // The ad view can be looked up only after setContentView has inflated the layout.
        adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
        initComponents();


        // Reset clears both the fields and the cached numbers. getInputs also reads empty fields
        // as 0, so no old value is reused.
        resetButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				gainInput.setText("");
				diaInput.setText("");
				efficiencyInput.setText("");
				frequencyInput.setText("");
				gain = 0;
				dia = 0;
				efficiency = 0;
				frequency = 0;
			}
        	
        });
        
        calculateButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {			
				getInputs();
				
				// The mode's three inputs must be above zero. A zero, such as an empty field after
				// reset, or a negative value shows the dialog instead.
				if(inputsValid()){
					runCalc();
				} else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AntennaCalculations.this).create();
                    alertDialog.setTitle("Error");
                    if(mode.equals("Calculate Frequency")){
                        alertDialog.setMessage("Please provide gain, diameter and efficiency values to proceed.");
                    }else if(mode.equals("Calculate Efficiency")){
                        alertDialog.setMessage("Please provide gain, diameter and frequency values to proceed.");
                    }else if(mode.equals("Calculate Dia")){
                        alertDialog.setMessage("Please provide gain, efficiency and frequency values to proceed.");
                    }else{
                        alertDialog.setMessage("Please provide diameter, efficiency and frequency values to proceed.");
                    }
                    // The handler is empty because the dialog dismisses itself when its button is
                    // pressed.
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                      }
                    });
                    alertDialog.setIcon(R.drawable.warn);
                    alertDialog.show();
				}
				
			}
        	
        });

    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
    		long id) {
    	
    	getInputs();
		
		// This uses the same guard as the button but shows no dialog, because this handler also
		// fires during spinner setup.
		if(inputsValid()){
			runCalc();
		}
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    	
    }
    
    @Override
    public void onBackPressed() {
    	finish();
    }
    @Override
    protected void onResume() {
      super.onResume();
      // adView is null after onDestroy, and these checks skip the call in that case.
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
        // Clearing the reference lets the null checks in onPause and onResume skip the destroyed
        // view.
        adView = null;
      }
    }

}
