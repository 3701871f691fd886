/*
 * Shows full-screen, without a title bar, the drawable whose resource id arrives in the launching
 * intent's int extra "name"; Back just finishes the activity.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class PicViewer extends Activity {

	ImageView fullImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.pic_viewer_layout);
		
		fullImage=(ImageView) findViewById(R.id.full_image);
		
		int imageId=getIntent().getIntExtra("name", 0);
		fullImage.setImageResource(imageId);
	}
	@Override
	public void onBackPressed()
	{
		finish();
	}

}
