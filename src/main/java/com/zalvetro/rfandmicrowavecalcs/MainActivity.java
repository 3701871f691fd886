/*
 * Builds the launcher grid from IconAdapter and routes each tap by the text of the tapped tile,
 * either to another activity in the app or, for one tile, to an external market link.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Launcher screen: the grid of IconAdapter's four tiles, each opening its part of the app. Go Pro
 * opens the store page of the paid edition; nothing is bought in the app.
 */
public class MainActivity extends Activity
{
	GridView grid;
	IconAdapter iconAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_layout);

		grid = (GridView) findViewById(R.id.grid_view);
		iconAdapter = new IconAdapter();
		grid.setAdapter(iconAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id)
			{
				// Routing goes by the label string, not the position, so tiles can be reordered in
				// IconAdapter, but their text must match these literals exactly; an unmatched
				// label does nothing. The cast assumes getItem returns a String.
				String label = (String) iconAdapter.getItem(position);
				if (label.equals("Calculators"))
				{
					startActivity(new Intent(MainActivity.this, Calculators.class));
				}
				else if (label.equals("Resources"))
				{
					startActivity(new Intent(MainActivity.this, Resources.class));
				}
				else if (label.equals("RF Circuits"))
				{
					startActivity(new Intent(MainActivity.this, RFCircuits.class));
				}
				else if (label.equals("Go Pro"))
				{
					// An implicit ACTION_VIEW intent: whichever installed app handles the market
					// scheme opens the listing.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.zalvetro.rfandmicrowavecalcspro")));
				}
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}
}
