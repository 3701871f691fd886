/*
 * Supplies the rows of the resources list. Sixteen titles are stored in a fixed order, and each
 * title has an icon at the same index. getView fills a recycled or newly inflated row with the
 * title and icon for its position, and each position also serves as the item's ID.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ResourcesListAdapter extends BaseAdapter {
    private ArrayList<String> resources = new ArrayList<String>();
    /**
     * Icon resource IDs indexed by the same position as the titles. The constructor fills indexes
     * 0 through 15, and any new title needs an icon at its index.
     */
    int images[] = new int[17];

    public ResourcesListAdapter() {

        // The order here must match the title array in Resources, because that activity maps a
        // tapped position through its own array.
        resources.add("RF Connector Specs");
        resources.add("Radio Frequency Table");
        resources.add("CDMA vs GSM");
        resources.add("Rectangular Waveguide Dimensions");
        resources.add("dBm-dBw Watts Table");
        resources.add("Coax Connector Torque Specs");
        resources.add("Cellular Standards Data Rates");
        resources.add("Coaxial Cable Specifications");
        resources.add("Radio Spectrum Segments");
        resources.add("Coaxial Dielectrics");
        resources.add("Waveguide Frequency Bands");
        resources.add("Fuses");
        resources.add("Microwave Frequency Bands");
        resources.add("Electric Field Strength Conv");
        resources.add("GaN vs LDMOS Comparison");
        resources.add("dBm/mW/mW conversion");
        images[0] = R.drawable.rf_connector_icon;
        images[1] = R.drawable.rf_icon;
        images[2] = R.drawable.gsm_icon;
        images[3] = R.drawable.waveguide_icon;
        images[4] = R.drawable.dbm_to_watt_icon;
        images[5] = R.drawable.coax_icon;
        images[6] = R.drawable.cellular_icon;
        images[7] = R.drawable.coax_cable_icon;
        images[8] = R.drawable.rf_icon;
        images[9] = R.drawable.coax_cable_icon;
        images[10] = R.drawable.waveguide_icon;
        images[11] = R.drawable.fuse_icon;
        images[12] = R.drawable.microwave_bands_icon;
        images[13] = R.drawable.electric_field_strength_icon;
        images[14] = R.drawable.ldmos_icon;
        images[15] = R.drawable.dbm_to_watt_icon;
    }

    @Override
    public int getCount() {
        // The row count comes from the titles, not from the length of the images array.
        return resources.size();
    }

    @Override
    public Object getItem(int index) {
        return resources.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when the list has no recycled row to offer. A reused row still
        // shows its old title and icon, so both are set on every call.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_design, parent, false);
        }
        // set image and text
        TextView calculatorLabel = (TextView) convertView.findViewById(R.id.calculator_name_id);
        ImageView calculatorImage = (ImageView) convertView.findViewById(R.id.calculator_image_id);
        calculatorLabel.setText(resources.get(position));
        // The images array is read at the same position as the title, which keeps each icon beside
        // its own title.
        calculatorImage.setImageResource(images[position]);
        return convertView;
    }
}
