/*
 * Uses a MediaPlayer on a surface view to show a video asset as a still backdrop, and a button
 * plays a second asset. On creation it also reports the screen's pixel size, size class and
 * density class through toasts. The player is created in onCreate, given its source and started by
 * a task posted 100 ms later, paused by a second task 100 ms after that, and released in
 * onDestroy. Both delayed tasks return early once the player is null. Two images run a zoom
 * animation when touched.
 */
package com.taldaren.app.bornomala;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class ActivitySplash extends Activity implements SurfaceHolder.Callback {
    MediaPlayer mediaPlayer;
    MySurfaceView surfaceView;

    Uri targetUri;
    SurfaceHolder surfaceHolder;

    boolean pausing = false;
    private Button playvideo;
    private Context context;
    private ImageView bornomala;
    private ImageView bornomala2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);


        context=this;



        targetUri = getIntent().getData();

        Display display  = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);



        // getWidth and getHeight give the display size in pixels, shown as "height, width" in the
        // toast.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        Toast.makeText(ActivitySplash.this, screenHeight+", "+screenWidth, Toast.LENGTH_LONG).show();



        int densityDpi = getResources().getDisplayMetrics().densityDpi;


        // The size class is the screenLayout bits under SCREENLAYOUT_SIZE_MASK; XLARGE and
        // undefined values fall to the last branch.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            Toast.makeText(ActivitySplash.this, "Large screen", Toast.LENGTH_LONG).show();

        }else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {

            Toast.makeText(ActivitySplash.this, "Normal sized screen", Toast.LENGTH_LONG).show();

        }else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

            Toast.makeText(ActivitySplash.this, "Small sized screen", Toast.LENGTH_LONG).show();

        } else {
            Toast.makeText(ActivitySplash.this, "Screen size is neither large, normal or small", Toast.LENGTH_LONG).show();

        }

        // Only the four listed density buckets get a toast; any other value, such as XXHIGH, shows
        // nothing.
        switch(densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                Toast.makeText(context, "LDPI", Toast.LENGTH_SHORT).show();
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Toast.makeText(context, "MDPI", Toast.LENGTH_SHORT).show();
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Toast.makeText(context, "HDPI", Toast.LENGTH_SHORT).show();
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Toast.makeText(context, "XHDPI",Toast.LENGTH_SHORT).show();
                break;

        }
        getWindow().setFormat(PixelFormat.UNKNOWN);
        surfaceView =(MySurfaceView)findViewById(R.id.surfaceview);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS matters only on older platform versions; newer ones set the
        // surface type automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mediaPlayer = new MediaPlayer();

        // Rewinding on completion makes the next start play from the beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.seekTo(0);
            }

        });

        if(mediaPlayer.isPlaying()){
            mediaPlayer.reset();
        }
        // Runs on the main thread 100 ms after onCreate, binding the player to the holder before
        // loading the asset.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mediaPlayer == null) return;
                mediaPlayer.setDisplay(surfaceHolder);
                // The descriptor is closed right after setDataSource; prepare then loads the
                // stream synchronously on the main thread. Any exception is printed, and start is
                // still called.
                try {
                    AssetFileDescriptor afd = getAssets().openFd("ani_1/ani_1.mp4");
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    mediaPlayer.prepare();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.start();

                // Show the first frame only, then hold playback
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (mediaPlayer == null) return;
                        mediaPlayer.pause();
                    }
                }, 100);

            }
        }, 100);

        bornomala=(ImageView)findViewById(R.id.bornomala);
        // Returning false leaves the event unconsumed, so every touch event, not only the down,
        // restarts the zoom, and other handlers still receive it.
        bornomala.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The animation is loaded again on every touch event.
                Animation zoom = AnimationUtils.loadAnimation(ActivitySplash.this, R.anim.touchzoom);

                bornomala.startAnimation(zoom);
                return false;
            }
        });
        bornomala2=(ImageView)findViewById(R.id.bornomala2);
        bornomala2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Animation zoom = AnimationUtils.loadAnimation(ActivitySplash.this, R.anim.touchzoom);

                bornomala2.startAnimation(zoom);
                return false;
            }
        });


        playvideo=(Button)findViewById(R.id.playvideo);

        // The button calls playvideo, which does nothing while the player is playing.
        playvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playvideo();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only here; the delayed tasks skip it once it is null.
        mediaPlayer.release();
        mediaPlayer = null;
    }



    /**
     * The surface callbacks are empty; the player is bound to the holder in the delayed task
     * instead of on surface creation.
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }

    public void nowTouched(){


    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
    }

    /**
     * Runs only when the player is not playing, for example after the 100 ms pause. It attaches a
     * different asset, prepares it and starts it. The finally block closes the descriptor even if
     * setDataSource throws. Exceptions are printed, and start is called regardless.
     */
    public void playvideo() {
        if(!mediaPlayer.isPlaying()){
        try {
                AssetFileDescriptor afd = getAssets().openFd("mdpi/ani_1.mov");
                try {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }

                mediaPlayer.prepare();
            } catch (IllegalArgumentException e) {
            e.printStackTrace();
            } catch (IllegalStateException e) {
            e.printStackTrace();
            } catch (IOException e) {
            e.printStackTrace();
            }

            mediaPlayer.start();

        }

    }


}
