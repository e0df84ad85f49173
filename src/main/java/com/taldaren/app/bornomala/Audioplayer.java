package com.taldaren.app.bornomala;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the narration file of the letter screen and tells the screen in front when it ends.
 */
public class Audioplayer {
    private static Audioplayer instance;

    /** Set by DashboardDetailsActivity while it is in front, null otherwise. */
    public DashboardDetailsActivity dashboardDetailsActivity;
    private MediaPlayer mediaPlayer;

    public static Audioplayer getInstance() {
        if (instance == null) {
            instance = new Audioplayer();
        }
        return instance;
    }

    /**
     * Any earlier player is released first, so only one narration plays at a time.
     */
    public void playAnimationAudio(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // This is null while the letter screen is not in front, so a narration ending then
                // notifies nothing.
                if (dashboardDetailsActivity != null) {
                    dashboardDetailsActivity.audioFinish();
                }
            }
        });
        // If the path cannot be read, the error is logged and nothing plays, so no completion
        // callback comes.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
