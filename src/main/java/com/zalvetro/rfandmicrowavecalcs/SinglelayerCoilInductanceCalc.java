/*
 * Calculates the inductance and Q factor of a single-layer coil from its diameter, length, number
 * of turns and frequency. getInputs reads the text fields and unit spinners into shared fields,
 * converting lengths to metres and frequency to MHz. runCalc then computes inductance in henries
 * with one of two formulas chosen by the coil's shape, converts the result to the selected unit
 * and writes both results into the output fields. getInputs must run before runCalc. Pressing
 * calculate with missing or non-positive inputs shows an error dialog, while a spinner change
 * recalculates only when all four inputs are valid.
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

public class SinglelayerCoilInductanceCalc extends Activity implements AdapterView.OnItemSelectedListener{
    AdView adView;
    //Spinner components:
    Spinner coilDiaList;
    Spinner coilLengthList;
    Spinner noOfTurnsList;
    Spinner frequencyList;
    Spinner inductanceList;
    Spinner qFactorList;

    //Button components:
    Button calculateButton;
    Button resetButton;

    //Input components:
    EditText coilDiaInput;
    EditText coilLengthInput;
    EditText noOfTurnsInput;
    EditText frequencyInput;
    EditText inductanceInput;
    EditText qFactorInput;

    //Units:
    String coilDiaUnit;
    String coilLengthUnit;
    String noOfTurnsUnit;
    String frequencyUnit;
    String inductanceUnit;
    String qFactorUnit;

    //Variables:
    double coilRadius;
    double coilLength;
    double noOfTurns;
    double frequency;
    double inductance;
    double qFactor;

    //Image:
    ImageView bottomImage;

    //Arrays:
    String []diaUnitItems = {"mm", "m", "inch"};
    String []inductanceUnitItems = {"uH", "nH"};
    String []frequencyUnitItems = {"MHz", "GHz"};
    /**
     * Single placeholder entry for the unitless turns and Q-factor spinners.
     */
    String []emptyUnitItems = {"."};

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    public void initComponents(){
        //Initiating components:
        coilDiaInput = (EditText) findViewById(R.id.coil_dia_textfield);
        coilLengthInput = (EditText) findViewById(R.id.coil_length_textfield);
        noOfTurnsInput = (EditText) findViewById(R.id.no_of_turns_textfield);
        frequencyInput = (EditText) findViewById(R.id.frequency_textfield);
        inductanceInput = (EditText) findViewById(R.id.inductance_textfield);
        qFactorInput = (EditText) findViewById(R.id.q_factor_textfield);

        coilDiaList = (Spinner) findViewById(R.id.coil_dia_spinner);
        coilLengthList= (Spinner) findViewById(R.id.coil_length_spinner);
        noOfTurnsList = (Spinner) findViewById(R.id.no_of_turns_spinner);
        frequencyList = (Spinner) findViewById(R.id.frequency_spinner);
        inductanceList = (Spinner) findViewById(R.id.inductance_spinner);
        qFactorList = (Spinner) findViewById(R.id.q_factor_spinner);

        calculateButton = (Button) findViewById(R.id.calculate_button);
        resetButton = (Button) findViewById(R.id.reset_button);

        bottomImage = (ImageView) findViewById(R.id.bottom_image);

        // Try-with-resources closes the asset stream. If the image cannot be opened, the method
        // returns before populateSpinners, so the spinners get no items.
        try (InputStream inputStream = getAssets().open("images/single_layer_coil_img.png")) {
            Drawable d = Drawable.createFromStream(inputStream, null);
            bottomImage.setImageDrawable(d);
        }
        catch(IOException ex)
        {
            return;
        }

        populateSpinners();


    }

    /**
     * Every spinner reports its changes to this activity's onItemSelected. When the spinners first
     * report their selection, the fields are still empty and no calculation runs.
     */
    public void populateSpinners(){
        ArrayAdapter<String> coilDiaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
        coilDiaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        coilDiaList.setAdapter(coilDiaAdapter);
        coilDiaList.setOnItemSelectedListener(this);

        ArrayAdapter<String> coilLengthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, diaUnitItems);
        coilLengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        coilLengthList.setAdapter(coilLengthAdapter);
        coilLengthList.setOnItemSelectedListener(this);

        ArrayAdapter<String> noOfTurnsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
        noOfTurnsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        noOfTurnsList.setAdapter(noOfTurnsAdapter);
        noOfTurnsList.setOnItemSelectedListener(this);

        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, frequencyUnitItems);
        frequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencyList.setAdapter(frequencyAdapter);
        frequencyList.setOnItemSelectedListener(this);

        ArrayAdapter<String> inductanceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inductanceUnitItems);
        inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inductanceList.setAdapter(inductanceAdapter);
        inductanceList.setOnItemSelectedListener(this);

        ArrayAdapter<String> qFactorAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emptyUnitItems);
        qFactorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qFactorList.setAdapter(qFactorAdapter);
        qFactorList.setOnItemSelectedListener(this);


    }

    /**
     * Converts lengths to metres. A field that is empty, just "-" or any other text that is not a
     * number reads as 0, which runCalc rejects.
     */
    public void getInputs(){
        // The unit labels are read first because the conversions below depend on them.
        coilDiaUnit = coilDiaList.getSelectedItem().toString();
        coilLengthUnit = coilLengthList.getSelectedItem().toString();
        frequencyUnit = frequencyList.getSelectedItem().toString();
        inductanceUnit = inductanceList.getSelectedItem().toString();

        // The diameter is halved, so the field holds the coil radius
        coilRadius = 0;
        if(!coilDiaInput.getText().toString().equals("") && !coilDiaInput.getText().toString().equals("-")){
            try{
                coilRadius = Double.parseDouble(coilDiaInput.getText().toString());
            }catch(NumberFormatException e){
                // Text that is not yet a number, such as "." or "1e", counts as empty.
            }
            // Halving happens after the try, so a failed parse still leaves 0 (0 / 2).
            coilRadius /= 2;
        }

        coilLength = 0;
        if(!coilLengthInput.getText().toString().equals("") && !coilLengthInput.getText().toString().equals("-")){
            try{
                coilLength = Double.parseDouble(coilLengthInput.getText().toString());
            }catch(NumberFormatException e){
                // Text that is not yet a number, such as "." or "1e", counts as empty.
            }
        }

        noOfTurns = 0;
        if(!noOfTurnsInput.getText().toString().equals("") && !noOfTurnsInput.getText().toString().equals("-")){
            try{
                noOfTurns = Double.parseDouble(noOfTurnsInput.getText().toString());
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

        // Example: a 10 mm diameter gives radius 5, which becomes 0.005 m. The "inch" branch
        // divides by 39.3701 inches per metre, so a 1 inch radius becomes about 0.0254 m.
        if(coilDiaUnit.equals("mm")){
            coilRadius = coilRadius/1000.0;
        }

        if(coilDiaUnit.equals("inch")){
            coilRadius = coilRadius/39.3701;
        }

        if(coilLengthUnit.equals("mm")){
            coilLength = coilLength/1000.0;
        }

        if(coilLengthUnit.equals("inch")){
            coilLength = coilLength/39.3701;
        }

        // Frequency stays in MHz; GHz is multiplied by 1000, so 2.4 GHz becomes 2400.
        if(frequencyUnit.equals("GHz")){
            frequency = frequency*1000.0;
        }

    }

    /**
     * A rational correction in R with f1(0) = 1. Example: f1(0.25) = (1 + (0.383901 + 0.004277) *
     * 0.25) / (1 + 0.064738) ≈ 1.0303.
     */
    double f1(double R){
        return (1 + (0.383901 + 0.017108 * R) * R) / (1  + 0.258952 * R);
    }

    /**
     * A polynomial correction with f2(0) = 0, added only in the short-coil branch.
     */
    double f2(double R){
        return (0.093842 + (0.002029 - 0.000801 * R) * R) * R;
    }

    public void runCalc(){
        // All four inputs must be strictly positive. Frequency affects only Q, but it is still
        // required before inductance is calculated.
        if(coilRadius > 0 && coilLength > 0 && noOfTurns > 0 && frequency > 0){
            // The permeability of free space, 4π × 10⁻⁷ H/m, which keeps inductance in henries
            // when lengths are in metres.
            double u0 = 1.2566370614359173e-6;
            // Twice the radius over the length is diameter over length. Example: radius 0.005 m,
            // length 0.02 m gives 0.5. Up to 1 the coil counts as long; above 1 the other branch
            // works with the inverse square.
            double shapeRatio = 2 * coilRadius / coilLength;
            // A ratio up to 1 uses N²·µ0·π·r²/l scaled by f1(k²) minus a term linear in k. A ratio
            // above 1 uses N²·µ0·r with f1 and f2 applied to 1/k². Example: r = 0.005 m, l = 0.02
            // m and N = 10 give k = 0.5, a correction of 1.0303 − 0.2122 ≈ 0.818, and 4.935e-7 ×
            // 0.818 ≈ 4.04e-7 H.
            if(shapeRatio <= 1) {
                inductance = (noOfTurns*u0 * noOfTurns * Math.PI * coilRadius * coilRadius * (f1(shapeRatio*shapeRatio) - 0.4244131815783876 * shapeRatio)) / coilLength;
            }
            else {
		    /*Inductance in Henries*/
                inductance = noOfTurns*u0 * noOfTurns * coilRadius * ((Math.log(4 * shapeRatio) - 0.5) * f1(1.0/(shapeRatio*shapeRatio)) + f2(1.0/(shapeRatio*shapeRatio)));
            }

            // Q grows with the square root of frequency in MHz. Example: 100 MHz with r = 0.005
            // and l = 0.02 gives 10 / (13.8 + 2.7) ≈ 0.606, then × 1000 ≈ 606.
            qFactor = Math.sqrt(frequency)/(0.069/coilRadius+0.054/coilLength);
            qFactor *= 1000.0;

            if(inductanceUnit.equals("mH")){
                inductance *= 1000;
            }

            // Henries are scaled to the label shown, so 4.04e-7 H becomes 0.404 uH, or 404 nH
            // under "nH".
            if(inductanceUnit.equals("uH")){
                inductance *= 1e6;
            }

            if(inductanceUnit.equals("nH")){
                inductance *= 1e9;
            }


            // toPlainString writes the value without an exponent, so a result such as 4.04E-7
            // never appears in scientific notation.
            inductanceInput.setText(BigDecimal.valueOf(inductance).toPlainString());
            qFactorInput.setText(BigDecimal.valueOf(qFactor).toPlainString());

        }
        else{
            // Only the calculate button reaches this branch, because onItemSelected checks the
            // same condition before calling runCalc.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Error");
            alertDialog.setMessage("Please provide coil diameter, coil length, number of turns and frequency to proceed.");
            // The listener is empty; pressing OK just dismisses the dialog.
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
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.single_layer_coil_inductance_calc_layout);

        //Initiate AdMob:
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Runs after setContentView so the views exist before they are looked up.
        initComponents();

        // Clearing only the text is not enough, because the stored values are what the calculation
        // reads.
        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                coilDiaInput.setText("");
                coilLengthInput.setText("");
                noOfTurnsInput.setText("");
                frequencyInput.setText("");
                inductanceInput.setText("");
                qFactorInput.setText("");

                // The stored values are cleared along with the fields.
                coilRadius = 0;
                coilLength = 0;
                noOfTurns = 0;
                frequency = 0;
                inductance = 0;
                qFactor = 0;
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getInputs fills the fields that runCalc reads, so the two calls must stay in
                // this order.
                getInputs();
                runCalc();
            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any unit change re-reads every field. The calculation runs again only when all inputs
        // are valid, so switching from uH to nH with filled fields updates the results without
        // showing the error dialog.
        getInputs();
        if(coilRadius > 0 && coilLength > 0 && noOfTurns > 0 && frequency > 0){
            runCalc();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    public void onBackPressed()
    {
        // Closes this screen and returns to the previous activity.
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            // The null check matters because onDestroy clears the reference.
            adView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses ad activity while the screen is hidden.
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
            // Clearing the reference after destroy makes the lifecycle null checks skip the
            // released view.
            adView = null;
        }
    }
}
