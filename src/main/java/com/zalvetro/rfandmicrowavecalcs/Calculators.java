/*
 * Shows the calculator menu, launches the chosen calculator screen and manages ads around it.
 * onCreate loads a banner and preloads a full-screen interstitial. It then binds the list to the
 * adapter and a click listener that turns the clicked position into a title from calcs and starts
 * the matching activity. calcs must hold the titles in the same order as the adapter, because the
 * list's position indexes both. The lifecycle methods forward resume, pause and destroy to the
 * banner, and back press shows the interstitial if it has loaded, then closes.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Lists the calculators, shows a banner ad, and preloads an interstitial that is
 * shown when leaving with back.
 */
public class Calculators extends Activity
{
	CalculatorListAdapter calculatorAdapter;
	ListView list;
	AdView adView;
	private InterstitialAd interstitial;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


	/**
	 * Click lookup table indexed by list position, repeating the adapter's titles in the same
	 * order. A title added to one list but not the other opens the wrong screen. A row past the
	 * end of this array throws ArrayIndexOutOfBoundsException.
	 */
	String[] calcs = {
			"Tee Attenuator Calculator",
			"Pi Attenuator Calculator",
			"Bridged Tee Attenuator",
			"Balanced Attenuator Calculator",
			"Reflection Attenuator Calculator",
			"dBm to Watts Calculator",
			"Coax Cable Calculator",
			"Frequency and Wavelength",
			"LC Balun Designer",
			"LC Resonance Calculator",
			"Bramham Matching Transformer",
			"Wire Over Ground Calculator",
			"Free Space Path Loss Calc",
			"Parabolic Antenna Gain Calc",
			"Microstrip Calculator",
			"RC Filter Calculator",
			"Twisted Pair Calculator",
			"Toroid Inductance Calculator",
			"Antenna Calculations",
			"Flat Wire Inductance Calc",
			"Rect Loop Round Wire",
			"Rect Loop Rect Wire",
			"Single layer Coil Inductance"};


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, because Android throws if
		// a window feature is requested after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.calculators_layout);
		adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner starts loading at once, and later lifecycle calls are forwarded to it in
		// onResume, onPause and onDestroy.
		adView.loadAd(adRequest);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		AdRequest adRequestInt = new AdRequest.Builder().build();
		// The interstitial is only loaded here, not shown; onBackPressed shows it if loading has
		// finished by then.
		interstitial.loadAd(adRequestInt);
		


		list = (ListView) findViewById(R.id.list);
		calculatorAdapter = new CalculatorListAdapter();
		list.setAdapter(calculatorAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) 
			{
				// Each branch compares the title at the clicked position and starts its activity.
				// For example, position 5 reads dBm to Watts Calculator and opens
				// DbmToWattCalculator. A title that matches no branch does nothing.
				if (calcs[position].equals("Tee Attenuator Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, TeeAttenuatorCalculator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Pi Attenuator Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, PiAttanuatorCalculator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Bridged Tee Attenuator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, BridgedTeeAttenuator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Balanced Attenuator Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, BalancedAttenuatorCalculator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Reflection Attenuator Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, ReflectionAttenuatorCalculator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("dBm to Watts Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, DbmToWattCalculator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Coax Cable Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, CoaxCableCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Frequency and Wavelength"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, FrequencyCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("LC Balun Designer"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, LCBalunDesigner.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("LC Resonance Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, ResonanceCalculator.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Bramham Matching Transformer"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, BramhamMatchingTransformer.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Wire Over Ground Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, WireOverGroundCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Free Space Path Loss Calc"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, FreeSpacePathLossCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Parabolic Antenna Gain Calc"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, ParabolicAntennaGainCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Microstrip Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, MicrostripCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("RC Filter Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, RCFilter.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Twisted Pair Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, TwistedPairImpedanceCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Toroid Inductance Calculator"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, ToroidInductanceCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Antenna Calculations"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, AntennaCalculations.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Flat Wire Inductance Calc"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, FlatWireInductanceCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Skin Effect Depth Calc"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, SkinEffectDepthCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Rect Loop Round Wire"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, RectLoopRoundWireCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Rect Loop Rect Wire"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, RectLoopRectWireCalc.class);
					startActivity(calculatorIntent);
				}
				else if (calcs[position].equals("Single layer Coil Inductance"))
				{
					Intent calculatorIntent = new Intent(Calculators.this, SinglelayerCoilInductanceCalc.class);
					startActivity(calculatorIntent);
				}

			}


		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	@Override
	public void onBackPressed() 
	{
		// If the interstitial has not finished loading, no ad is shown and the activity just
		// closes.
		if (interstitial.isLoaded()) 
		{
			interstitial.show();
		}
		// finish is called in both cases, so leaving the screen never waits on the ad.
		finish();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		// The null check skips the banner once onDestroy has released it and cleared the field.
		if(adView !=null)
		{
			adView.resume();
		}
	}

	@Override
	protected void onPause() 
	{	
		super.onPause();
		if(adView !=null)
		{
			adView.pause();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(adView !=null)
		{
			adView.destroy();
			// Clearing the field after destroy makes the null checks in onResume and onPause skip
			// the released banner.
			adView = null;
		}
	}
	
}
