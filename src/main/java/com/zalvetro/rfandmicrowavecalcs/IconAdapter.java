/*
 * Feeds four menu cells to an adapter view, each cell a label and an icon chosen by the same
 * position. getView inflates or reuses a row_grid view and fills its image and text from the two
 * parallel collections.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class IconAdapter extends BaseAdapter {
	
	private ArrayList<String> labels = new ArrayList<String>();
	/**
	 * This array is read with the same position as labels, so the two must stay in matching order.
	 * Only the first four slots are filled, and getCount limits positions to 0–3.
	 */
	int[] images = new int[5];

    public IconAdapter()
    {
        labels.add("Calculators");
        labels.add("Resources");
        labels.add("RF Circuits");
        labels.add("Go Pro");
        images[0] = R.drawable.calculator_icon;
        images[1] = R.drawable.resources_icon;
        images[2] = R.drawable.rf_circuits_icon;
        images[3] = R.drawable.go_pro_icon;
    }

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The list is fixed, so its position also serves as a stable id.
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // inflate the layout for each list row
        if (convertView == null) {
            // The row is inflated only when no recycled view is passed in. A recycled row keeps
            // its old image and text until the two setters below overwrite them.
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_grid, parent, false);
        }

        // get the ImageView and TextView for the item
        ImageView itemImage = (ImageView) convertView
                    .findViewById(R.id.item_image);
        TextView itemLabel = (TextView)
        convertView.findViewById(R.id.item_text);
        
        itemImage.setImageResource(images[position]);

        itemLabel.setText(labels.get(position));
        
        return convertView;
    }
	
	
}
