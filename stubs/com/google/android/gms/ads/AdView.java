// Stand-in for Google's ad service (no registry here serves it): a banner that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Banner view that layouts inflate. It never loads an ad, so it stays blank.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * This is empty here; the real AdView releases its ad on destroy.
     */
    public void destroy() {
    }
}
