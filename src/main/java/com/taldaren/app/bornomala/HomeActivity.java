/*
 * Launcher screen whose three button handlers each start one screen and then finish this one, so
 * Home is not left under it. Only the Soroborno button adds the "bornomalaname" extra.
 */
package com.taldaren.app.bornomala;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: opens the Soroborno and Banjonborno menus and the About screen.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    public void onSoroborno(View v) {
        Intent i = new Intent(this, DashboardActivity.class);
        // The vowel menu's intent carries this label, and the tests check it there.
        i.putExtra("bornomalaname", "Soroborno");
        startActivity(i);
        finish();
    }

    public void onBanjonborno(View v) {
        startActivity(new Intent(this, DashboardActivityBanjonBorno.class));
        finish();
    }

    public void onAbout(View v) {
        startActivity(new Intent(this, AboutActivity.class));
        finish();
    }
}
