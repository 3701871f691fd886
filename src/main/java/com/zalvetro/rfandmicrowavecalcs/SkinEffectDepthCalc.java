/*
 * Reads three numbers and two unit choices, converts the frequency to hertz, computes the depth in
 * metres and writes it to the disabled output field in the chosen unit. The calculate button and
 * every spinner selection both run getInputs, then inputsValid, then runCalc, sharing state
 * through the numeric fields and the two unit strings, so getInputs must always run first.
 * initComponents must follow setContentView, and the ad view is paused, resumed and destroyed
 * along with the activity.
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
import java.math.MathContext;

/**
 * Activity deriving the skin depth d = sqrt(rho / (pi * f * mu0 * mur)) of a conductor from the
 * frequency, its resistivity in micro-ohm cm and its relative permeability. The depth field is
 * output only.
 */
public class SkinEffectDepthCalc extends Activity implements AdapterView.OnItemSelectedListener {

	AdView adView;

	EditText frequencyInput;
	EditText resistivityInput;
	EditText permeabilityInput;
	EditText depthInput;

	Spinner frequencyList;
	Spinner depthList;

	Button calculateButton;
	Button resetButton;

	ImageView bottomImage;

	String frequencyUnit;
	String depthUnit;

	double frequency;
	double resistivity;
	double permeability;
	double depth;

	/**
	 * These strings are compared literally in getInputs and runCalc, so renaming one, such as
	 * "KHz", without changing the comparisons stops its scaling. Hz and m have no branch and pass
	 * through unchanged.
	 */
	String[] frequencyUnitItems = {"Hz", "KHz", "MHz", "GHz"};
	String[] depthUnitItems = {"um", "mm", "m"};

	//attach all the components to variables;
	public void initComponents(){

		frequencyInput = (EditText)findViewById(R.id.frequency_textfield);
		resistivityInput = (EditText)findViewById(R.id.resistivity_textfield);
		permeabilityInput = (EditText)findViewById(R.id.permeability_textfield);
		depthInput = (EditText)findViewById(R.id.depth_textfield);

		// Disabled so the user cannot type a result; only runCalc and the reset button write it.
		depthInput.setEnabled(false);

		frequencyList = (Spinner)findViewById(R.id.frequency_spinner);
		depthList = (Spinner)findViewById(R.id.depth_spinner);

		calculateButton = (Button)findViewById(R.id.calculate_button);
		resetButton = (Button)findViewById(R.id.reset_button);

		bottomImage = (ImageView)findViewById(R.id.bottom_image);

		Drawable image = null;
		// try-with-resources closes the asset stream whether decoding succeeds or throws.
		try (InputStream stream = getAssets().open("images/skin_effect_img.png")) {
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
		// With the activity as listener, a unit change recalculates at once, without pressing
		// Calculate.
		frequencyList.setOnItemSelectedListener(this);

		//Populate depth spinner...
		ArrayAdapter<String> depthAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, depthUnitItems);
		depthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		depthList.setAdapter(depthAdapter);
		depthList.setOnItemSelectedListener(this);
	}

	// Reads a field; empty text, a lone minus and other text that does not parse give 0, which
	// the callers reject.
	private double readField(EditText field){
		String text = field.getText().toString();
		if(text.equals("") || text.equals("-")){
			return 0;
		}
		try{
			return Double.parseDouble(text);
		}catch(NumberFormatException e){
			// Text that is not yet a number, such as "." or "1e", counts as empty.
			return 0;
		}
	}

	public void getInputs(){
		frequencyUnit = frequencyList.getSelectedItem().toString();
		depthUnit = depthList.getSelectedItem().toString();

		frequency = readField(frequencyInput);
		resistivity = readField(resistivityInput);
		permeability = readField(permeabilityInput);

		// Scales the frequency to hertz; for example, 2.4 with GHz becomes 2.4e9 Hz. The ifs are
		// independent, but only one unit string can match.
		if(frequencyUnit.equals("KHz")){
			frequency = frequency * 1000;
		}
		if(frequencyUnit.equals("MHz")){
			frequency = frequency * 1000000;
		}
		if(frequencyUnit.equals("GHz")){
			frequency = frequency * 1000000000;
		}
	}

	public boolean inputsValid(){
		// Zero doubles as readField's marker for unreadable text, so a real zero is rejected along
		// with empty fields; negatives are rejected too, which keeps the square root's argument
		// positive.
		return frequency > 0 && resistivity > 0 && permeability > 0;
	}

	public void runCalc(){

		// 1 micro-ohm cm is 1e-8 ohm m; mu0 is 4 * pi * 1e-7 H/m. The depth comes out in metres.
		double mu0 = 4 * Math.PI * 1e-7;
		// Worked example: 1.72 micro-ohm cm at 1 MHz with relative permeability 1 gives 1.72e-8 /
		// (pi * 1e6 * 4 * pi * 1e-7), about 4.357e-9, whose square root is about 6.60e-5 m, shown
		// as about 66.0 in um.
		depth = Math.sqrt((resistivity * 1e-8) / (Math.PI * frequency * mu0 * permeability));

		if(depthUnit.equals("mm")){
			depth = depth * 1000;
		}
		if(depthUnit.equals("um")){
			depth = depth * 1000000;
		}

		// Rounds to six significant digits; toPlainString prints a small metre value near 6.6e-5
		// as 0.0000660... rather than in exponent notation.
		depthInput.setText(BigDecimal.valueOf(depth).round(new MathContext(6)).toPlainString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Hide the title bar...
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//Set the layout...
		setContentView(R.layout.skin_effect_depth_calc_layout);

		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Must come after setContentView, since it looks up views in that layout.
		initComponents();

		resetButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// Only the text is cleared; the spinners and the last computed numbers in the
				// fields stay until the next getInputs.
				frequencyInput.setText("");
				resistivityInput.setText("");
				permeabilityInput.setText("");
				depthInput.setText("");
			}
		});

		calculateButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){

				getInputs();
				// On invalid input the dialog's OK listener does nothing, so it only dismisses,
				// and the depth field keeps its previous text.
				if(!inputsValid()){
					AlertDialog alertDialog = new AlertDialog.Builder(SkinEffectDepthCalc.this).create();
					alertDialog.setTitle("Error");
					alertDialog.setMessage("Please provide frequency, resistivity and relative permeability to proceed.");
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
		// The spinners' initial selection events find no inputs and calculate nothing.
		if(inputsValid()){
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
		SkinEffectDepthCalc.this.finish();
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
