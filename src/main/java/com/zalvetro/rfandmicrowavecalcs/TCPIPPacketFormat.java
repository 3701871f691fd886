/*
 * Shows a static layout and starts loading a full-screen interstitial ad at creation. On back
 * press, it shows the ad if loading has finished and then closes the screen.
 */
package com.zalvetro.rfandmicrowavecalcs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TCPIPPacketFormat extends Activity {

    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tcp_ip_packet_format_layout);

        interstitial = new InterstitialAd(this);
        // Insert the Ad Unit ID
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequestInt = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        interstitial.loadAd(adRequestInt);
    }

    @Override
    public void onBackPressed() {
        // Loading is not awaited, so if the ad has not arrived yet, the screen simply closes
        // without showing it.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
        finish();
    }
}
