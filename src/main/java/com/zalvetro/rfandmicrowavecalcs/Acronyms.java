/*
 * Shows a list of 26 labels, "Microwave Acronyms - A" through "Microwave Acronyms - Z", and opens
 * another screen when one is tapped. onCreate fills the ListView through AcronymsListAdapter,
 * which builds the row views, and registers a click listener that reads the label at the tapped
 * position from this class's own acronyms array. The label, not the position, picks the target:
 * "A" starts AcronymsOfA and every other letter starts RadioFrequencyTable. The two label lists
 * must hold the same strings in the same order for a tap to reach the matching branch.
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

/**
 * A letter-picking screen whose only state is its views, the label array and the adapter.
 */
public class Acronyms extends Activity {


	
	/**
	 * Bound in onCreate after setContentView, and null before that.
	 */
	ListView list;
	/**
	 * The click handler looks this array up by list position, so entry i must equal the adapter's
	 * row i. Each string must also match a literal tested in onItemClick exactly, because equals
	 * compares the whole text.
	 */
	String [] acronyms = {
			"Microwave Acronyms - A",
            "Microwave Acronyms - B", 
            "Microwave Acronyms - C", 
            "Microwave Acronyms - D", 
            "Microwave Acronyms - E", 
			"Microwave Acronyms - F", 
			"Microwave Acronyms - G", 
			"Microwave Acronyms - H", 
			"Microwave Acronyms - I", 
			"Microwave Acronyms - J", 
			"Microwave Acronyms - K", 
			"Microwave Acronyms - L", 
			"Microwave Acronyms - M", 
			"Microwave Acronyms - N", 
			"Microwave Acronyms - O", 
			"Microwave Acronyms - P", 
			"Microwave Acronyms - Q", 
			"Microwave Acronyms - R", 
			"Microwave Acronyms - S", 
			"Microwave Acronyms - T", 
			"Microwave Acronyms - U", 
			"Microwave Acronyms - V", 
			"Microwave Acronyms - W", 
			"Microwave Acronyms - X", 
			"Microwave Acronyms - Y",
			"Microwave Acronyms - Z"
    };
	/**
	 * Created once in onCreate and supplies all 26 row views.
	 */
	AcronymsListAdapter acronymsAdapter; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.acronyms_layout);
        // findViewById searches the layout inflated by setContentView, so it only finds the list
        // after that call.
        list = (ListView)findViewById(R.id.list);
    	// The adapter builds its own copy of the labels, so edits to acronyms do not change what
    	// is displayed.
    	acronymsAdapter = new AcronymsListAdapter();
    	list.setAdapter(acronymsAdapter);
    	// The position comes from the ListView, so with the adapter's 26 rows it runs from 0 to
    	// 25.
    	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// For example, tapping the first row gives position 0, and acronyms[0] is
				// "Microwave Acronyms - A", so AcronymsOfA starts. A label that matches no branch
				// starts nothing.
				if(acronyms[position].equals("Microwave Acronyms - A")){
					// Acronyms.this is needed here because a bare this would be the anonymous
					// listener, which is not a Context.
					Intent acronymsIntent = new Intent(Acronyms.this, AcronymsOfA.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - B")){
					// From B onward every branch builds the same Intent, so row 1 ("B") and row 25
					// ("Z") both open RadioFrequencyTable.
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - C")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - D")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - E")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - F")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - G")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - H")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - I")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - J")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - K")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - L")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - M")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - N")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - O")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - P")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - Q")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - R")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - S")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - T")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - U")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - V")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - W")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - X")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - Y")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				} else if(acronyms[position].equals("Microwave Acronyms - Z")){
					Intent acronymsIntent = new Intent(Acronyms.this, RadioFrequencyTable.class);
					startActivity(acronymsIntent);
				}
				
			}
    		
    	});
    }

    /**
     * Returning true lets the inflated menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    @Override
    public void onBackPressed() {
    	// Ends this activity, so the screen that started it shows again.
    	finish();
    }
}
