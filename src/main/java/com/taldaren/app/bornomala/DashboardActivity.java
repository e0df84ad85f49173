/*
 * Shows the Soroborno dashboard, where tapped tiles open a details screen, and plays looping
 * background music unless the issoundmute preference is set. The background image mirrors that
 * flag. motePress flips the flag, saves it and starts or stops the music to match. Music starts in
 * onResume and is released in onPause, so it plays only while this screen is in the foreground.
 */
package com.taldaren.app.bornomala;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class DashboardActivity extends ParentActivity {

    private MediaPlayer player;
    private ImageView bbg3;
    private String bornomalaname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Bundle extra = getIntent().getExtras();
        // The launching intent must supply bornomalaname; getExtras returns null when it has no
        // extras.
        bornomalaname = extra.getString("bornomalaname");
        bbg3 = (ImageView) findViewById(R.id.bbg3);

        if (!sharedpreferences.getBoolean("issoundmute", false)) {
            bbg3.setBackgroundResource(R.drawable.soroborno);

        } else {
            bbg3.setBackgroundResource(R.drawable.soroborno2);
        }
    }

    /**
     * A tap acts only for Soroborno; the tile's tag string is passed on unchanged as the current
     * index.
     */
    public void dashBoardDetails(final View v) {
        if (bornomalaname.equalsIgnoreCase("Soroborno")) {
            Intent i = new Intent(this, DashboardDetailsActivity.class);
            i.putExtra("bornomalaname", bornomalaname);
            i.putExtra("currentindex", v.getTag().toString());
            startActivity(i);
            finish();

        }
    }

    public void motePress(final View v) {

        if (sharedpreferences.getBoolean("issoundmute", false)) {
            // commit writes synchronously, so onResume on any screen reads the new value.
            sharedpreferences.edit().putBoolean("issoundmute", false).commit();
            bbg3.setBackgroundResource(R.drawable.soroborno);
            playBackgroundMusic();
        } else {
            sharedpreferences.edit().putBoolean("issoundmute", true).commit();
            bbg3.setBackgroundResource(R.drawable.soroborno2);
            stopBackgroundMusic();
        }

    }

    /**
     * Home and back both open the home screen and finish this one.
     */
    public void homePress(final View v) {

        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (sharedpreferences.getBoolean("issoundmute", false)) {
            bbg3.setBackgroundResource(R.drawable.soroborno2);
        } else {
            bbg3.setBackgroundResource(R.drawable.soroborno);
            playBackgroundMusic();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        stopBackgroundMusic();
        System.out.println("onPause called.");
    }

    /**
     * The null check ensures that repeated calls, such as onResume after motePress, start only one
     * player.
     */
    private void playBackgroundMusic() {

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.bgmusic);
            player.setLooping(true); // Set looping
            player.setVolume(1.0f, 1.0f);
            player.start();
        }
    }

    /**
     * Nulling the field after release lets playBackgroundMusic create a fresh player next time.
     */
    protected void stopBackgroundMusic() {

        if (player != null) {
            player.pause();
            player.release();
            player = null;
        }
    }

}
