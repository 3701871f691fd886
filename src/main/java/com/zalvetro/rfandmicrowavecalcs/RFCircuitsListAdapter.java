/*
 * Supplies the rows for the circuit list: ten fixed names, each drawn with the same icon in a row
 * inflated from list_row_design. getItem returns the name string, and the item id is simply the
 * row position.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class RFCircuitsListAdapter extends BaseAdapter{

	private ArrayList<String> circuits = new ArrayList<String>();
	/**
	 * Holds one icon, and every row uses images[0] whatever its position.
	 */
	int images[] = new int[1];

	/**
	 * The order added here must match the circuits array in RFCircuits, because taps are resolved
	 * by position there.
	 */
	public RFCircuitsListAdapter(){

		//providing calc names and images 
		circuits.add("1 Watt FM Amplifier");
		circuits.add("AM Reciever Circuit");		
		circuits.add("BA1404 Stereo FM Transmitter");
		circuits.add("Cable TV Amplifier");		
		circuits.add("Cell Phone Detector");
		circuits.add("FM Radio Receiver");		
		circuits.add("Low Power AM Tx");
		circuits.add("MAX2606 FM Transmitter");		
		circuits.add("Tiny FM Radio Receiver");
		circuits.add("TV Antenna Amplifier");
		
		images[0] = R.drawable.rf_circuits_icon;
	}

	@Override
	public int getCount() {
		return circuits.size();
	}

	@Override
	public Object getItem(int index) {
		return circuits.get(index);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View cv, ViewGroup parent) {
		// Reuses a recycled row when one is passed in; inflation with attachToRoot false leaves
		// adding the row to the ListView.
		if (cv == null){
			LayoutInflater myLayoutInflater = 
					LayoutInflater.from(parent.getContext()); 		
			cv = myLayoutInflater.inflate(R.layout.list_row_design, parent, false);
		}

		TextView calculatorLabel = (TextView)cv.findViewById(R.id.calculator_name_id);
		ImageView calculatorImage = (ImageView)cv.findViewById(R.id.calculator_image_id);



		calculatorLabel.setText(circuits.get(pos));
		calculatorImage.setImageResource(images[0]);

		return cv;
	}

}
