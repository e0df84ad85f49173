/*
 * Starts the frame animation set as an ImageView's background. showNextFrame is a separate loop:
 * every 200 ms it loads a numbered PNG asset into the same view with Picasso, toasts the path,
 * advances the index and reschedules itself.
 */
package com.taldaren.app.bornomala;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

public class AnimationImage extends Activity {
    private int frameIndex;
    private AnimationDrawable frameAnimation;
	private AnimationView anim_view;
	private ImageView anim_view2;
	private String frameLabel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.animate_image);

             /** Start the frame animation set as the view's background */
		anim_view2 = (ImageView) findViewById(R.id.anim_view);

        // The cast holds only if the layout gives this view an AnimationDrawable background.
        frameAnimation = (AnimationDrawable) anim_view2.getBackground();
        frameAnimation.start();
	}

	void showNextFrame() {
		 // Indexes up to 9 get a leading zero, so 5 becomes "05" and 12 stays "12".
		 frameLabel = "" + frameIndex;
		if (frameIndex <= 9) {
			frameLabel = "0" + frameIndex;
		}

		/** Delayed loop */
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				String name = "file:///android_asset/ani_1/ani_100" + frameLabel + ".png";
				Toast.makeText(AnimationImage.this, name, Toast.LENGTH_SHORT).show();
					Picasso.with(AnimationImage.this).load(name).into(anim_view2);

					/** Increase the frame index */
					frameIndex++;

					/** Reset the index if needed */
					if (frameIndex > 62) {
						frameIndex = 1;
					}

				/** Reload the animation frames */
				showNextFrame();
				
			}
		}, 200);
	}

}
