/*
 * Supplies a list with four fuse calculator names, one per row, each shown beside the same icon.
 * The count, items and row ids all come from the fuses list, and a row layout is inflated only
 * when no recycled view is passed in.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FusesListAdapter extends BaseAdapter{
	
	private ArrayList<String> fuses = new ArrayList<String>();
	
	int[] images = new int[1];
	
	public FusesListAdapter(){
		
		//Add components to array lists...
		
		//Fuse Calculators
		fuses.add("Fuse With Color Dots");
		fuses.add("2 Band Fuse");
		fuses.add("3 Band Fuse");
		fuses.add("4 Band Fuse");
		
		// A single icon is shared by all rows, so images needs no entry per fuse.
		images[0] = R.drawable.fuse_icon;
		
		
	}
	

	@Override
	public int getCount() {
		return fuses.size();
	}

	@Override
	public Object getItem(int index){
		return fuses.get(index);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the names.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// A recycled row keeps its old label and icon, so both are reset below on every call.
		if(view == null){
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			view = inflater.inflate(R.layout.list_row_design, parent, false);
		}
		
		TextView calculatorLabel = (TextView)view.findViewById(R.id.calculator_name_id);
		ImageView calculatorImage = (ImageView)view.findViewById(R.id.calculator_image_id);
		
		calculatorLabel.setText(fuses.get(position));
		calculatorImage.setImageResource(images[0]);
		return view;
	}

}
