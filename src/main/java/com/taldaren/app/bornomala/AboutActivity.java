/*
 * Shows an about screen whose buttons open external web pages. Unless the remove-ads purchase flag
 * is set in the inherited sharedpreferences store, it loads an interstitial ad on creation. The
 * home button shows that ad if it has finished loading, and the ad's close callback then returns
 * to the home screen; otherwise home opens at once.
 */
package com.taldaren.app.bornomala;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AboutActivity extends ParentActivity {
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // When the flag is true, mInterstitialAd stays null, which onHome checks before use.
        if(!sharedpreferences.getBoolean("key.remove.ad.purchased",false)){
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Closing the ad is the ad's only route back to the home screen, so onHome can hand
        // navigation to the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closeThis();
            }
        });

        requestNewInterstitial();
    }
    }

    /**
     * Each link handler opens its page with an ACTION_VIEW intent; if no app can handle it, the
     * exception is printed and the user stays here.
     */
    public void onFacebook(View V)
    {
        try{

            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapppage"));

            startActivity(myIntent);

        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }

    }

    public void onTweeter(View V)
    {
        try{
            Intent myIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapppage"));
            startActivity(myIntent);

        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }

    }

    public void onShishuPath(View V)
    {
        try{
            Intent myIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.exampleapp.example"));
            startActivity(myIntent);

        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }

    }


    /**
     * isLoaded is false while the request from onCreate is still loading or has failed, so the
     * user never waits for an ad.
     */
    public void onHome(View V) {
        if (mInterstitialAd !=null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            closeThis();
        }

    }


    private void closeThis() {
        try {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void requestNewInterstitial() {
        // Ad requests made from an emulator are marked as test requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the explicit intent makes home the
        // next screen shown.
        super.onBackPressed();
        Intent i=new Intent(this,HomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
