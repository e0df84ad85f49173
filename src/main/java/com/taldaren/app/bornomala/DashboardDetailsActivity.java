/*
 * Shows one entry of a chosen letter set (picked by the "bornomalaname" extra), using a zero-based
 * currentIndex to choose two images, a raw video and two tap sounds. onCreate reads the extras,
 * fills videoFileList and audioFileList, attaches the surface holder and calls initPlayer. That
 * runs playOnce, which sets both ImageViews and, after a 200 ms delay, prepares and starts the
 * video for currentIndex on the surface. previous and next move currentIndex and rerun playOnce,
 * while onPause and onDestroy release the video player and onResume builds it again. Unless a
 * stored flag is set, an interstitial ad is loaded and shown on the way home.
 */
package com.taldaren.app.bornomala;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Registers itself as the surface holder's callback, but all three callback methods are empty, so
 * nothing here waits for the surface; playOnce instead waits 200 ms before attaching the holder.
 */
public class DashboardDetailsActivity extends ParentActivity implements SurfaceHolder.Callback {
    /**
     * Holds the latest tap sound; each tap releases the previous one before creating a new one, so
     * at most one tap player is held at a time.
     */
    private MediaPlayer audioPlayer;
    /**
     * The app's external files directory; playVideo joins the first audioFileList name to this
     * path.
     */
    private File privateStorageDir;
    private MySurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Recreated by every playOnce call, and set to null by next, onPause and onDestroy, so code
     * that reads it later must allow for null.
     */
    private MediaPlayer videoPlayer;
    /**
     * Raw resource ids in display order, indexed by currentIndex; its size (11 for "Soroborno", 40
     * for "Banjonborno") is the wrap limit used by next.
     */
    private ArrayList<Integer> videoFileList = new ArrayList<>();
    /**
     * Receives one file name per set, and only element 0 is ever read.
     */
    private ArrayList<String> audioFileList = new ArrayList<>();
    /**
     * Zero-based position in the set; the intent passes it one-based.
     */
    private int currentIndex = 0;
    private String bornomalaName;
    private InterstitialAd mInterstitialAd;
    private Button btnPlayVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboarddetails);

        // Both extras must be present, and "currentindex" must be a string that parses as an
        // integer, or onCreate throws.
        bornomalaName = getIntent().getExtras().getString("bornomalaname");
        currentIndex = Integer.parseInt(getIntent().getExtras().getString("currentindex"));
        // Converts to zero-based; for example "3" becomes 2, the third entry.
        currentIndex--;

        // When the stored flag is true, mInterstitialAd stays null, and moveToHome then goes
        // straight to closeThis.
        boolean isAdRemoved = sharedpreferences.getBoolean("key.remove.ad.purchased", false);
        if (!isAdRemoved) {
            // Prepare an interstitial ad.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Closing the ad calls closeThis, so after the ad the user reaches HomeActivity just
            // as they would without it.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    closeThis();
                }
            });
            // Load ad.
            requestNewInterstitial();
        }

        // Ensures prepareVideoList starts from empty lists.
        videoFileList.clear();
        audioFileList.clear();
        // Must run after bornomalaName is set; for any name other than the two it checks, both
        // lists stay empty.
        prepareVideoList();

        privateStorageDir = getExternalFilesDir(null);
        surfaceView = (MySurfaceView) findViewById(R.id.surfaceview);
        surfaceView.dashboardDetailsActivity = this;
        surfaceHolder = surfaceView.getHolder();
        // The registered callbacks do nothing; the holder itself is what playOnce's delayed task
        // uses.
        surfaceHolder.addCallback(this);
        // On a fresh start, onResume follows and calls initPlayer again, so playOnce runs twice
        // and the second call releases the player made here.
        initPlayer();

        // Find the ImageView in the layout.
        final ImageView bornomala = (ImageView) findViewById(R.id.bornomala);
        // The listener runs for each touch event it receives, not once per tap, so the zoom and
        // sound can restart within one gesture; returning false leaves the event unconsumed.
        bornomala.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Animation zoom = AnimationUtils.loadAnimation(DashboardDetailsActivity.this, R.anim.touchzoom);
                bornomala.startAnimation(zoom);

                // Plays the letter sound for the current entry.
                playLetterAudio();
                return false;
            }
        });


        // Find the ImageView in the layout.
        final ImageView bornomala2 = (ImageView) findViewById(R.id.bornomala2);
        bornomala2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Animation zoom = AnimationUtils.loadAnimation(DashboardDetailsActivity.this, R.anim.touchzoom);
                bornomala2.startAnimation(zoom);

                // Plays the word sound for the current entry.
                playWordAudio();
                return false;
            }
        });

        // The button loads and starts the current entry's video through playVideo.
        btnPlayVideo = (Button) findViewById(R.id.playvideo);
        btnPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
    }

    /**
     * Fills the lists for the current set; the order of ids here must match the case labels in
     * playOnce and the one-based tables in the two getResourceId methods, or the video will not
     * match the images and sounds.
     */
    private void prepareVideoList() {
        if (bornomalaName.equalsIgnoreCase("Soroborno")) {
            // The single audio name per set is what playVideo reads as element 0.
            audioFileList.add("awe.mp4");
            videoFileList.add(R.raw.a_awe);
            videoFileList.add(R.raw.a_aa);
            videoFileList.add(R.raw.a_harshaee);
            videoFileList.add(R.raw.a_dirghoee);
            videoFileList.add(R.raw.a_harshaoo);
            videoFileList.add(R.raw.a_dirghau);
            videoFileList.add(R.raw.a_hree);
            videoFileList.add(R.raw.a_ea);
            videoFileList.add(R.raw.a_oi);
            videoFileList.add(R.raw.a_o);
            videoFileList.add(R.raw.a_ou);
        } else if (bornomalaName.equalsIgnoreCase("Banjonborno")) {
            // Like the other branch, only one audio name is added, while 40 video ids follow.
            audioFileList.add("kaw.mp4");
            videoFileList.add(R.raw.a_kaw);
            videoFileList.add(R.raw.a_khaw);
            videoFileList.add(R.raw.a_gaw);
            videoFileList.add(R.raw.a_ghaw);
            videoFileList.add(R.raw.a_uwang);
            videoFileList.add(R.raw.a_chaw);
            videoFileList.add(R.raw.a_chhaw);
            videoFileList.add(R.raw.a_borgojaw);
            videoFileList.add(R.raw.a_jhaw);
            videoFileList.add(R.raw.a_inwa);
            videoFileList.add(R.raw.a_taw);
            videoFileList.add(R.raw.a_thow);
            videoFileList.add(R.raw.a_dow);
            videoFileList.add(R.raw.a_ddhaw);
            videoFileList.add(R.raw.a_murdhanna);
            videoFileList.add(R.raw.a_tow);
            videoFileList.add(R.raw.a_tthaw);
            videoFileList.add(R.raw.a_daw);
            videoFileList.add(R.raw.a_dhaw);
            videoFileList.add(R.raw.a_dontonaw);
            videoFileList.add(R.raw.a_paw);
            videoFileList.add(R.raw.a_faw);
            videoFileList.add(R.raw.a_baw);
            videoFileList.add(R.raw.a_bhaw);
            videoFileList.add(R.raw.a_maw);
            videoFileList.add(R.raw.a_ontostojaw);
            videoFileList.add(R.raw.a_raw);
            videoFileList.add(R.raw.a_law);
            videoFileList.add(R.raw.a_talobwoshaw);
            videoFileList.add(R.raw.a_murdhannosaw);
            videoFileList.add(R.raw.a_dontosaw);
            videoFileList.add(R.raw.a_haw);
            videoFileList.add(R.raw.a_khiwa);
            videoFileList.add(R.raw.a_dawsunyoraw);
            videoFileList.add(R.raw.a_ddhawsunyoraw);
            videoFileList.add(R.raw.a_ontostoawe);
            videoFileList.add(R.raw.a_khondottaw);
            videoFileList.add(R.raw.a_unassar);
            videoFileList.add(R.raw.a_bisargo);
            videoFileList.add(R.raw.a_chandrabindu);
        }
    }

    /**
     * Delegates to playOnce, so whatever currentIndex holds at that moment decides which images
     * and video load.
     */
    private void initPlayer() {
        playOnce();
    }

    /**
     * This releases the previous sound player and starts a new one on each call. When the index
     * has no mapping, the -1 result means nothing plays.
     */
    private void playLetterAudio() {
        int rawId = getResourceIdForLetter(currentIndex);

        if (rawId > 0) {
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            // Created from a raw resource id, so no separate prepare step is needed before start;
            // the player stays held until the next tap replaces it.
            audioPlayer = MediaPlayer.create(this, rawId);
            audioPlayer.start();
        }
    }

    /**
     * Maps a zero-based index to a letter sound by shifting it to one-based. "Soroborno" covers 1
     * to 11, and every other name falls to the 40-entry table. For example, index 0 becomes 1,
     * giving R.raw.a or R.raw.k; any value outside the table leaves -1.
     */
    private int getResourceIdForLetter(int currentIndex) {
        //1-based indexing
        int rawId = -1;
        // The parameter shadows the field, so this increment changes only the local copy and
        // currentIndex itself is untouched.
        currentIndex += 1;
        if (bornomalaName.equalsIgnoreCase("Soroborno")) {
            if (currentIndex == 1) rawId = R.raw.a;
            if (currentIndex == 2) rawId = R.raw.aa_2;
            if (currentIndex == 3) rawId = R.raw.i;
            if (currentIndex == 4) rawId = R.raw.ii;
            if (currentIndex == 5) rawId = R.raw.u;
            if (currentIndex == 6) rawId = R.raw.uu;
            if (currentIndex == 7) rawId = R.raw.ree;
            if (currentIndex == 8) rawId = R.raw.e;
            if (currentIndex == 9) rawId = R.raw.oi;
            if (currentIndex == 10) rawId = R.raw.o;
            if (currentIndex == 11) rawId = R.raw.ou;
        } else {
            if (currentIndex == 1) rawId = R.raw.k;
            if (currentIndex == 2) rawId = R.raw.kh;
            if (currentIndex == 3) rawId = R.raw.g;
            if (currentIndex == 4) rawId = R.raw.gh;
            if (currentIndex == 5) rawId = R.raw.ng;
            if (currentIndex == 6) rawId = R.raw.ch;
            if (currentIndex == 7) rawId = R.raw.chh;
            if (currentIndex == 8) rawId = R.raw.j;
            if (currentIndex == 9) rawId = R.raw.jhh;
            if (currentIndex == 10) rawId = R.raw.eo;
            if (currentIndex == 11) rawId = R.raw.t;
            if (currentIndex == 12) rawId = R.raw.th;
            if (currentIndex == 13) rawId = R.raw.d;
            if (currentIndex == 14) rawId = R.raw.dh;
            if (currentIndex == 15) rawId = R.raw.n;
            if (currentIndex == 16) rawId = R.raw.ta;
            if (currentIndex == 17) rawId = R.raw.tha;
            if (currentIndex == 18) rawId = R.raw.da;
            if (currentIndex == 19) rawId = R.raw.dha;
            if (currentIndex == 20) rawId = R.raw.na;
            if (currentIndex == 21) rawId = R.raw.p;
            if (currentIndex == 22) rawId = R.raw.ph;
            if (currentIndex == 23) rawId = R.raw.b;
            if (currentIndex == 24) rawId = R.raw.bh;
            if (currentIndex == 25) rawId = R.raw.m;
            if (currentIndex == 26) rawId = R.raw.ja;
            if (currentIndex == 27) rawId = R.raw.r;
            if (currentIndex == 28) rawId = R.raw.l;
            if (currentIndex == 29) rawId = R.raw.sh;
            if (currentIndex == 30) rawId = R.raw.shh;
            if (currentIndex == 31) rawId = R.raw.s;
            if (currentIndex == 32) rawId = R.raw.h;
            if (currentIndex == 33) rawId = R.raw.khya;
            if (currentIndex == 34) rawId = R.raw.s34;
            if (currentIndex == 35) rawId = R.raw.rr;
            if (currentIndex == 36) rawId = R.raw.y;
            if (currentIndex == 37) rawId = R.raw.tya;
            if (currentIndex == 38) rawId = R.raw.onushar;
            if (currentIndex == 39) rawId = R.raw.bisharga;
            if (currentIndex == 40) rawId = R.raw.chandrabindu;
        }

        return rawId;
    }

    private void playWordAudio() {
        // Same pattern as playLetterAudio, but using the word table; a -1 result plays nothing.
        int rawId = getResourceIdForWord(currentIndex);

        if (rawId > 0) {
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            audioPlayer = MediaPlayer.create(this, rawId);
            audioPlayer.start();
        }
    }

    /**
     * Maps a zero-based index to a word sound in the same one-based way; for example, index 4
     * becomes 5, giving R.raw.b5 or R.raw.a5, and anything outside 1 to 11 or 1 to 40 gives -1.
     */
    private int getResourceIdForWord(int currentIndex) {
        //1-based indexing
        int rawId = -1;
        currentIndex += 1;
        // Any name other than "Soroborno" uses the 40-entry table here, including names
        // prepareVideoList does not fill.
        if (bornomalaName.equalsIgnoreCase("Soroborno")) {
            if (currentIndex == 1) rawId = R.raw.b1;
            if (currentIndex == 2) rawId = R.raw.b2;
            if (currentIndex == 3) rawId = R.raw.b3;
            if (currentIndex == 4) rawId = R.raw.b4;
            if (currentIndex == 5) rawId = R.raw.b5;
            if (currentIndex == 6) rawId = R.raw.b6;
            if (currentIndex == 7) rawId = R.raw.b7;
            if (currentIndex == 8) rawId = R.raw.b8;
            if (currentIndex == 9) rawId = R.raw.b9;
            if (currentIndex == 10) rawId = R.raw.b10;
            if (currentIndex == 11) rawId = R.raw.b11;
        } else {
            if (currentIndex == 1) rawId = R.raw.a1;
            if (currentIndex == 2) rawId = R.raw.a2;
            if (currentIndex == 3) rawId = R.raw.a3;
            if (currentIndex == 4) rawId = R.raw.a4;
            if (currentIndex == 5) rawId = R.raw.a5;
            if (currentIndex == 6) rawId = R.raw.a6;
            if (currentIndex == 7) rawId = R.raw.a7;
            if (currentIndex == 8) rawId = R.raw.a8;
            if (currentIndex == 9) rawId = R.raw.a9;
            if (currentIndex == 10) rawId = R.raw.a10;
            if (currentIndex == 11) rawId = R.raw.a11;
            if (currentIndex == 12) rawId = R.raw.a12;
            if (currentIndex == 13) rawId = R.raw.a13;
            if (currentIndex == 14) rawId = R.raw.a14;
            if (currentIndex == 15) rawId = R.raw.a15;
            if (currentIndex == 16) rawId = R.raw.a16;
            if (currentIndex == 17) rawId = R.raw.a17;
            if (currentIndex == 18) rawId = R.raw.a18;
            if (currentIndex == 19) rawId = R.raw.a19;
            if (currentIndex == 20) rawId = R.raw.a20;
            if (currentIndex == 21) rawId = R.raw.a21;
            if (currentIndex == 22) rawId = R.raw.a22;
            if (currentIndex == 23) rawId = R.raw.a23;
            if (currentIndex == 24) rawId = R.raw.a24;
            if (currentIndex == 25) rawId = R.raw.a25;
            if (currentIndex == 26) rawId = R.raw.a26;
            if (currentIndex == 27) rawId = R.raw.a27;
            if (currentIndex == 28) rawId = R.raw.a28;
            if (currentIndex == 29) rawId = R.raw.a29;
            if (currentIndex == 30) rawId = R.raw.a30;
            if (currentIndex == 31) rawId = R.raw.a31;
            if (currentIndex == 32) rawId = R.raw.a32;
            if (currentIndex == 33) rawId = R.raw.a33;
            if (currentIndex == 34) rawId = R.raw.a34;
            if (currentIndex == 35) rawId = R.raw.a35;
            if (currentIndex == 36) rawId = R.raw.a36;
            if (currentIndex == 37) rawId = R.raw.a37;
            if (currentIndex == 38) rawId = R.raw.a38;
            if (currentIndex == 39) rawId = R.raw.a39;
            if (currentIndex == 40) rawId = R.raw.a40;
        }

        return rawId;
    }

    /**
     * Sets the images for the current entry, replaces the video player and schedules the video to
     * start; previous, next, initPlayer and onResume all go through here.
     */
    private void playOnce() {
        // bornomala2 is the large picture that plays the word sound, and bornomala is the small
        // one that plays the letter sound.
        final ImageView bigBornomala = (ImageView) findViewById(R.id.bornomala2);
        final ImageView smallBornomala = (ImageView) findViewById(R.id.bornomala);
        if (bornomalaName.equalsIgnoreCase("Soroborno")) {
            // Cases are zero-based, 0 to 10; an index without a case leaves both images as they
            // were.
            switch (currentIndex) {
                case 0:
                    bigBornomala.setImageResource(R.drawable.ojogor);
                    smallBornomala.setImageResource(R.drawable.ao);
                    break;
                case 1:
                    bigBornomala.setImageResource(R.drawable.anarosh);
                    smallBornomala.setImageResource(R.drawable.aa);
                    break;
                case 2:
                    bigBornomala.setImageResource(R.drawable.elish);
                    smallBornomala.setImageResource(R.drawable.hosoe);
                    break;
                case 3:
                    bigBornomala.setImageResource(R.drawable.egol);
                    smallBornomala.setImageResource(R.drawable.dirghoe);
                    break;
                case 4:
                    bigBornomala.setImageResource(R.drawable.uthpakhi);
                    smallBornomala.setImageResource(R.drawable.hosu);
                    break;
                case 5:
                    bigBornomala.setImageResource(R.drawable.usa);
                    smallBornomala.setImageResource(R.drawable.durghu);
                    break;
                case 6:
                    bigBornomala.setImageResource(R.drawable.risi);
                    smallBornomala.setImageResource(R.drawable.re);
                    break;
                case 7:
                    bigBornomala.setImageResource(R.drawable.ektara);
                    smallBornomala.setImageResource(R.drawable.e);
                    break;
                case 8:
                    bigBornomala.setImageResource(R.drawable.oerabot);
                    smallBornomala.setImageResource(R.drawable.oe);
                    break;
                case 9:
                    bigBornomala.setImageResource(R.drawable.orangotang);
                    smallBornomala.setImageResource(R.drawable.o);
                    break;
                case 10:
                    bigBornomala.setImageResource(R.drawable.ousodh);
                    smallBornomala.setImageResource(R.drawable.ou);
                    break;
            }
        } else if (bornomalaName.equalsIgnoreCase("Banjonborno")) {
            // Cases run 0 to 39, in the same order as the Banjonborno video list.
            switch (currentIndex) {
                case 0:
                    bigBornomala.setImageResource(R.drawable.kathal);
                    smallBornomala.setImageResource(R.drawable.ka);
                    break;
                case 1:
                    bigBornomala.setImageResource(R.drawable.khorgos);
                    smallBornomala.setImageResource(R.drawable.kho);
                    break;
                case 2:
                    bigBornomala.setImageResource(R.drawable.golap);
                    smallBornomala.setImageResource(R.drawable.ga);
                    break;
                case 3:
                    bigBornomala.setImageResource(R.drawable.ghori);
                    smallBornomala.setImageResource(R.drawable.gha);
                    break;
                case 4:
                    bigBornomala.setImageResource(R.drawable.bang);
                    smallBornomala.setImageResource(R.drawable.umo);
                    break;
                case 5:
                    bigBornomala.setImageResource(R.drawable.chosma);
                    smallBornomala.setImageResource(R.drawable.cho);
                    break;
                case 6:
                    bigBornomala.setImageResource(R.drawable.chagol);
                    smallBornomala.setImageResource(R.drawable.cha);
                    break;
                case 7:
                    bigBornomala.setImageResource(R.drawable.jiraf);
                    smallBornomala.setImageResource(R.drawable.ja);
                    break;
                case 8:
                    bigBornomala.setImageResource(R.drawable.jhuri);
                    smallBornomala.setImageResource(R.drawable.jha);
                    break;
                case 9:
                    bigBornomala.setImageResource(R.drawable.miao);
                    smallBornomala.setImageResource(R.drawable.eo);
                    break;
                case 10:
                    bigBornomala.setImageResource(R.drawable.tometo);
                    smallBornomala.setImageResource(R.drawable.to);
                    break;
                case 11:
                    bigBornomala.setImageResource(R.drawable.thelagari);
                    smallBornomala.setImageResource(R.drawable.tho);
                    break;
                case 12:
                    bigBornomala.setImageResource(R.drawable.dalim);
                    smallBornomala.setImageResource(R.drawable.do1);
                    break;
                case 13:
                    bigBornomala.setImageResource(R.drawable.dhol);
                    smallBornomala.setImageResource(R.drawable.dho);
                    break;
                case 14:
                    bigBornomala.setImageResource(R.drawable.horin);
                    smallBornomala.setImageResource(R.drawable.murdhano);
                    break;
                case 15:
                    bigBornomala.setImageResource(R.drawable.tormuj);
                    smallBornomala.setImageResource(R.drawable.ta);
                    break;
                case 16:
                    bigBornomala.setImageResource(R.drawable.thala);
                    smallBornomala.setImageResource(R.drawable.tha);
                    break;
                case 17:
                    bigBornomala.setImageResource(R.drawable.doyel);
                    smallBornomala.setImageResource(R.drawable.da);
                    break;
                case 18:
                    bigBornomala.setImageResource(R.drawable.dhones);
                    smallBornomala.setImageResource(R.drawable.dha);
                    break;
                case 19:
                    bigBornomala.setImageResource(R.drawable.nouka);
                    smallBornomala.setImageResource(R.drawable.no);
                    break;
                case 20:
                    bigBornomala.setImageResource(R.drawable.putul);
                    smallBornomala.setImageResource(R.drawable.pa);
                    break;
                case 21:
                    bigBornomala.setImageResource(R.drawable.faring);
                    smallBornomala.setImageResource(R.drawable.fa);
                    break;
                case 22:
                    bigBornomala.setImageResource(R.drawable.boi);
                    smallBornomala.setImageResource(R.drawable.bo);
                    break;
                case 23:
                    bigBornomala.setImageResource(R.drawable.veara);
                    smallBornomala.setImageResource(R.drawable.vo);
                    break;
                case 24:
                    bigBornomala.setImageResource(R.drawable.mach);
                    smallBornomala.setImageResource(R.drawable.mo);
                    break;
                case 25:
                    bigBornomala.setImageResource(R.drawable.jadukor);
                    smallBornomala.setImageResource(R.drawable.ontesjo);
                    break;
                case 26:
                    bigBornomala.setImageResource(R.drawable.rajaorani);
                    smallBornomala.setImageResource(R.drawable.ra);
                    break;
                case 27:
                    bigBornomala.setImageResource(R.drawable.lichu);
                    smallBornomala.setImageResource(R.drawable.la);
                    break;
                case 28:
                    bigBornomala.setImageResource(R.drawable.sapla);
                    smallBornomala.setImageResource(R.drawable.talubeso);
                    break;
                case 29:
                    bigBornomala.setImageResource(R.drawable.sar);
                    smallBornomala.setImageResource(R.drawable.murdaneso);
                    break;
                case 30:
                    bigBornomala.setImageResource(R.drawable.singho);
                    smallBornomala.setImageResource(R.drawable.so);
                    break;
                case 31:
                    bigBornomala.setImageResource(R.drawable.has);
                    smallBornomala.setImageResource(R.drawable.ho);
                    break;
                case 32:
                    bigBornomala.setImageResource(R.drawable.khom);
                    smallBornomala.setImageResource(R.drawable.kheo);
                    break;
                case 33:
                    bigBornomala.setImageResource(R.drawable.ghuri);
                    smallBornomala.setImageResource(R.drawable.doisunnoro);
                    break;
                case 34:
                    bigBornomala.setImageResource(R.drawable.asar);
                    smallBornomala.setImageResource(R.drawable.dhoirunnoro);
                    break;
                case 35:
                    bigBornomala.setImageResource(R.drawable.ayna);
                    smallBornomala.setImageResource(R.drawable.jo);
                    break;
                case 36:
                    bigBornomala.setImageResource(R.drawable.motsokonna);
                    smallBornomala.setImageResource(R.drawable.tooo);
                    break;
                case 37:
                    bigBornomala.setImageResource(R.drawable.rong);
                    smallBornomala.setImageResource(R.drawable.anuswar);
                    break;
                case 38:
                    bigBornomala.setImageResource(R.drawable.hahaha);
                    smallBornomala.setImageResource(R.drawable.bisargo);
                    break;
                case 39:
                    bigBornomala.setImageResource(R.drawable.chand);
                    smallBornomala.setImageResource(R.drawable.chondrobindu);
                    break;
            }
        }

        // An earlier player still held here (from onCreate, or the one previous() makes) is
        // released before the field is overwritten.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        videoPlayer = new MediaPlayer();
        // Rewinds to the first frame when playback ends instead of releasing, so the player is
        // kept for reuse.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoPlayer.seekTo(0);
            }
        });

        // The runnable reads the videoPlayer field when it runs, not when it is posted; if next,
        // onPause or onDestroy has nulled it within the 200 ms, the check below skips playback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both must still be present, because onPause may have released the player between
                // posting and running.
                if (surfaceHolder != null && videoPlayer != null) {
                    videoPlayer.setDisplay(surfaceHolder);
                    try {
                        // Builds an android.resource URI from the package and the raw id; for
                        // example, index 2 in "Soroborno" resolves to the id of R.raw.a_harshaee.
                        Uri video = Uri
                                .parse("android.resource://" + getPackageName() + "/"
                                        + videoFileList.get(currentIndex));
                        videoPlayer.setDataSource(
                                getApplicationContext(), video);

                        // prepare is synchronous, so it blocks the main thread while the video
                        // loads.
                        videoPlayer.prepare();

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    videoPlayer.start();
                }
            }
        }, 200);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    /**
     * Takes a View, the signature Android requires for onClick handlers declared in layouts. The
     * ad is shown only once it has loaded; otherwise the method goes home at once, and when the ad
     * is shown its close listener does the same.
     */
    public void moveToHome(View view) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            closeThis();
        }
    }

    /**
     * Finishes after starting HomeActivity, so this screen is not left behind it on the back
     * stack.
     */
    private void closeThis() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    private void requestNewInterstitial() {
        // Marks the emulator as a test device on the request; this must only be called after
        // mInterstitialAd has been created, as onCreate does.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Steps back one entry without wrapping; at 0 the index stays 0, unlike next, which wraps to
     * the start.
     */
    public void previous(View view) {
        if(currentIndex>0){
            currentIndex--;
        }

        // Clamps to 0 in case the index entered below zero.
        if (currentIndex<=0) {
            currentIndex = 0;
        }
        // Needs a non-null videoPlayer; the fresh player made here is released again by playOnce,
        // as its existing comment notes.
        videoPlayer.release();
        videoPlayer = new MediaPlayer();
        playOnce();
    }

    /**
     * Steps forward and wraps to the start; with 11 entries, index 10 becomes 11, which equals the
     * size, so it resets to 0.
     */
    public void next(View view) {
        if (currentIndex < videoFileList.size()) {
            currentIndex++;
        }

        if (currentIndex == videoFileList.size()) {
            currentIndex = 0;
        }
        // Nulling the field after release means playOnce's release check skips this player instead
        // of releasing it twice.
        videoPlayer.stop();
        videoPlayer.release();
        videoPlayer = null;
        playOnce();
    }

    /**
     * Returns to the list screen for the current set and passes the name on; for any other name
     * nothing happens.
     */
    public void dashBoardDetails(View view) {
        if(bornomalaName.equalsIgnoreCase("Soroborno")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("bornomalaname", bornomalaName);
            startActivity(intent);
            finish();
        }else if(bornomalaName.equalsIgnoreCase("Banjonborno")){
            Intent intent = new Intent(this, DashboardActivityBanjonBorno.class);
            intent.putExtra("bornomalaname", bornomalaName);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy(){
        // onPause normally releases the player first, so the null check usually skips this block.
        super.onDestroy();

        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Rebuilds the player that onPause released; surfaceView is set in onCreate, so the check
     * passes on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(surfaceView != null) {
            initPlayer();
        }
        // Registers this activity with the Audioplayer singleton; onPause clears the reference, so
        // it only ever points at a resumed screen.
        Audioplayer.getInstance().dashboardDetailsActivity = this;
    }

    /**
     * Stops and drops the video player so no playback continues while the screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
        Audioplayer.getInstance().dashboardDetailsActivity = null;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard for the set is started; the two
        // names are distinct, so at most one block runs.
        super.onBackPressed();
        if(bornomalaName.equalsIgnoreCase("Soroborno")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("bornomalaname", bornomalaName);
            startActivity(intent);
            finish();
        }
        if(bornomalaName.equalsIgnoreCase("Banjonborno")) {
            Intent intent = new Intent(this, DashboardActivityBanjonBorno.class);
            intent.putExtra("bornomalaname", bornomalaName);
            startActivity(intent);
            finish();
        }
    }

    public void nowTouched() {

    }

    /**
     * First asks Audioplayer to play the file at the storage directory plus the first audio name,
     * for example ".../awe.mp4" for "Soroborno". Then, if the video is not playing, it loads and
     * starts the current entry. This needs a non-empty audioFileList and a non-null videoPlayer.
     */
    public void playVideo(){
        Audioplayer.getInstance().playAnimationAudio(privateStorageDir.getAbsolutePath() + "/" + this.audioFileList.get(0));
        if (!videoPlayer.isPlaying()) {
            try {
                Uri video = Uri.parse("android.resource://" + getPackageName() + "/"
                                + videoFileList.get(currentIndex));
                videoPlayer.setDataSource(getApplicationContext(), video);
                videoPlayer.prepare();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            videoPlayer.start();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the zero-based index; on recreation onCreate still reads the intent extra, but
        // onRestoreInstanceState runs after onStart and replaces it before onResume calls
        // playOnce.
        outState.putInt("currentindex", currentIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The saved value is already zero-based, so unlike onCreate no decrement follows.
        currentIndex = savedInstanceState.getInt("currentindex");
    }

    /**
     * Shows a short toast; it is public so that code holding a reference to this activity can call
     * it.
     */
    public void audioFinish(){
        Toast.makeText(DashboardDetailsActivity.this,"Audio finish ", Toast.LENGTH_SHORT).show();
    }
}
