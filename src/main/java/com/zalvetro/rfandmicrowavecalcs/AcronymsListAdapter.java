/*
 * Supplies the rows for the letter list. Each row is inflated from list_row_design and shows one
 * of 26 fixed labels beside a shared icon. Acronyms sets this adapter on its ListView, which calls
 * getCount for the number of rows and getView for each visible row.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AcronymsListAdapter extends  BaseAdapter {
	
	/**
	 * The order here must match Acronyms.acronyms, because the same position indexes both lists.
	 */
	private ArrayList<String> acronyms = new ArrayList<String>();
	/**
	 * A single slot, filled in the constructor, that getView uses as the icon for every row.
	 */
	int[] images = new int[1];
	
	public AcronymsListAdapter(){
    	
    	// Labels are added A to Z, so position n holds the nth letter and getCount returns 26.
    	acronyms.add("Microwave Acronyms - A");
    	acronyms.add("Microwave Acronyms - B");
    	acronyms.add("Microwave Acronyms - C");
    	acronyms.add("Microwave Acronyms - D");
    	acronyms.add("Microwave Acronyms - E");
    	acronyms.add("Microwave Acronyms - F");
    	acronyms.add("Microwave Acronyms - G"); 
    	acronyms.add("Microwave Acronyms - H"); 
    	acronyms.add("Microwave Acronyms - I"); 
    	acronyms.add("Microwave Acronyms - J"); 
    	acronyms.add("Microwave Acronyms - K"); 
    	acronyms.add("Microwave Acronyms - L"); 
    	acronyms.add("Microwave Acronyms - M"); 
    	acronyms.add("Microwave Acronyms - N"); 
    	acronyms.add("Microwave Acronyms - O"); 
    	acronyms.add("Microwave Acronyms - P"); 
    	acronyms.add("Microwave Acronyms - Q"); 
    	acronyms.add("Microwave Acronyms - R"); 
    	acronyms.add("Microwave Acronyms - S"); 
    	acronyms.add("Microwave Acronyms - T"); 
    	acronyms.add("Microwave Acronyms - U"); 
    	acronyms.add("Microwave Acronyms - V"); 
    	acronyms.add("Microwave Acronyms - W"); 
    	acronyms.add("Microwave Acronyms - X"); 
    	acronyms.add("Microwave Acronyms - Y"); 
    	acronyms.add("Microwave Acronyms - Z"); 
    	
        images[0] = R.drawable.acronym_icon;
    }
     
    @Override
    public int getCount() {
        return acronyms.size();
    }
 
    @Override
    public Object getItem(int index) {
        return acronyms.get(index);
    }
 
    @Override
    public long getItemId(int position) {
        // The row id equals its position, so onItemClick receives the same number as both position
        // and id.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when the ListView has no recycled one. A recycled row keeps
        // its old text and icon until the two setters below overwrite them. attachToRoot is false
        // because the ListView adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_row_design, parent, false);
        }
        TextView calculatorLabel = (TextView) convertView.findViewById(R.id.calculator_name_id);
        ImageView calculatorImage = (ImageView) convertView.findViewById(R.id.calculator_image_id);
        
        calculatorLabel.setText(acronyms.get(position));
        calculatorImage.setImageResource(images[0]);
        
        return convertView;
    }

}
