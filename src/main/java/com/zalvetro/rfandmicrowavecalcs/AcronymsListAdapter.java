package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row source for the Acronyms list. The labels are fixed when the adapter is constructed and never
 * change afterwards.
 */
public class AcronymsListAdapter extends  BaseAdapter {
	
	/**
	 * The order here must match Acronyms.resources, because the same position indexes both lists.
	 */
	private ArrayList<String> calculators = new ArrayList<String>();
	/**
	 * Every row shows the same icon, so one slot is enough and getView always reads index 0.
	 */
	int[] images = new int[1];
	
	public AcronymsListAdapter(){
    	
    	calculators.add("Microwave Acronyms - A");
    	calculators.add("Microwave Acronyms - B");
    	calculators.add("Microwave Acronyms - C");
    	calculators.add("Microwave Acronyms - D");
    	calculators.add("Microwave Acronyms - E");
    	calculators.add("Microwave Acronyms - F");
    	calculators.add("Microwave Acronyms - G"); 
    	calculators.add("Microwave Acronyms - H"); 
    	calculators.add("Microwave Acronyms - I"); 
    	calculators.add("Microwave Acronyms - J"); 
    	calculators.add("Microwave Acronyms - K"); 
    	calculators.add("Microwave Acronyms - L"); 
    	calculators.add("Microwave Acronyms - M"); 
    	calculators.add("Microwave Acronyms - N"); 
    	calculators.add("Microwave Acronyms - O"); 
    	calculators.add("Microwave Acronyms - P"); 
    	calculators.add("Microwave Acronyms - Q"); 
    	calculators.add("Microwave Acronyms - R"); 
    	calculators.add("Microwave Acronyms - S"); 
    	calculators.add("Microwave Acronyms - T"); 
    	calculators.add("Microwave Acronyms - U"); 
    	calculators.add("Microwave Acronyms - V"); 
    	calculators.add("Microwave Acronyms - W"); 
    	calculators.add("Microwave Acronyms - X"); 
    	calculators.add("Microwave Acronyms - Y"); 
    	calculators.add("Microwave Acronyms - Z"); 
    	
        images[0] = R.drawable.acronym_icon;
    }
     
    @Override
    public int getCount() {
        return calculators.size();
    }
 
    @Override
    public Object getItem(int index) {
        return calculators.get(index);
    }
 
    @Override
    public long getItemId(int position) {
        // Using the position as the id is stable because the list never changes after
        // construction.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the ListView passes one in, and a new row is inflated only
        // when it does not. attachToRoot is false because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_design, parent, false);
        }
        TextView calculatorLabel = (TextView) convertView.findViewById(R.id.calculator_name_id);
        ImageView calculatorImage = (ImageView) convertView.findViewById(R.id.calculator_image_id);
        
        calculatorLabel.setText(calculators.get(position));
        calculatorImage.setImageResource(images[0]);
        
        return convertView;
    }

}
