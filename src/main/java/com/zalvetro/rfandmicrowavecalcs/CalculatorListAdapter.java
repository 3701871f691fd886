/*
 * Supplies the rows of the calculator menu list from a fixed list of titles, built in the
 * constructor, and an array of icons filled by an instance initializer. Both are read by the same
 * position. The ListView asks getCount for the row total, then calls getView for each visible
 * position, which fills a title and icon from that index. Titles and icons must therefore stay in
 * the same order.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CalculatorListAdapter extends BaseAdapter
{
	/**
	 * Row titles in display order; its size is the row count, so each added title also needs an
	 * icon at the same index.
	 */
	private ArrayList<String> calculators = new ArrayList<String>();

	public CalculatorListAdapter()
	{
		calculators.add("Tee Attenuator Calculator");
		calculators.add("Pi Attenuator Calculator");
		calculators.add("Bridged Tee Attenuator");
		calculators.add("Balanced Attenuator Calculator");
		calculators.add("Reflection Attenuator Calculator");
		calculators.add("dBm to Watts Calculator");
		calculators.add("Coax Cable Calculator");
		calculators.add("Frequency and Wavelength");
		calculators.add("LC Balun Designer");
		calculators.add("LC Resonance Calculator");
		calculators.add("Bramham Matching Transformer");
		calculators.add("Wire Over Ground Calculator");
		calculators.add("Free Space Path Loss Calc");
		calculators.add("Parabolic Antenna Gain Calc");
		calculators.add("Microstrip Calculator");
		calculators.add("RC Filter Calculator");
		calculators.add("Twisted Pair Calculator");
		calculators.add("Toroid Inductance Calculator");
		calculators.add("Antenna Calculations");
		calculators.add("Flat Wire Inductance Calc");
		calculators.add("Rect Loop Round Wire");
		calculators.add("Rect Loop Rect Wire");
		calculators.add("Single layer Coil Inductance");


	}

	// Icons, indexed in the same order as the calculator names
	int[] images = new int[24];
	{
		// The initializer block runs before the constructor body, so icons are set before any row
		// is drawn; index 18 reuses the parabolic antenna icon and indexes 20 and 21 share one
		// icon.
		images[0] = R.drawable.t_attanuator_icon;
		images[1] = R.drawable.pi_attanuator_icon;
		images[2] = R.drawable.bridged_t_attanuator_icon;
		images[3] = R.drawable.balanced_attenuator_icon;
		images[4] = R.drawable.reflection_attenuator_icon;
		images[5] = R.drawable.dbm_to_watt_icon;
		images[6] = R.drawable.coax_icon;
		images[7] = R.drawable.frequency_icon;
		images[8] = R.drawable.balun_icon;
		images[9] = R.drawable.resonance_icon;
		images[10] = R.drawable.bramham_icon;
		images[11] = R.drawable.wire_over_ground_image;
		images[12] = R.drawable.path_loss_img;
		images[13] = R.drawable.parabolic_antenna_img;
		images[14] = R.drawable.micro_strip_icon;
		images[15] = R.drawable.rc_icon;
		images[16] = R.drawable.twisted_pair_icon;
		images[17] = R.drawable.toroid_icon;
		images[18] = R.drawable.parabolic_antenna_img;
		images[19] = R.drawable.flat_wire_icon;
		images[20] = R.drawable.rect_loop_inductance_icon;
		images[21] = R.drawable.rect_loop_inductance_icon;
		images[22] = R.drawable.single_layer_coil_icon;

	}

	@Override
	public int getCount() 
	{
		return calculators.size();
	}

	@Override
	public Object getItem(int i) {
		return calculators.get(i);
	}

	@Override
	public long getItemId(int i) 
	{
		return i;
	} 

	@Override
	public View getView(int i, View view, ViewGroup vg) 
	{
		View v = view;
		// A null view means no recycled row is available, so one is inflated; otherwise the
		// recycled row is reused and only its text and icon are replaced.
		if (v == null) 
		{
			LayoutInflater inflater = LayoutInflater.from(vg.getContext());
			v = inflater.inflate(R.layout.list_row_design, vg, false);
		}
		TextView name = (TextView) v.findViewById(R.id.calculator_name_id);
		ImageView calculatorImage = (ImageView)v.findViewById(R.id.calculator_image_id);
		name.setText(calculators.get(i));
		// getCount limits i to 0 through 22, so only the filled icon slots are read.
		calculatorImage.setImageResource(images[i]);
		return v;
	}

}
