/*
 * Checks that the AnimationImage screen, after only create(), has a frame animation with more than
 * one frame as the background of anim_view, and that this animation is already running.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationImageTest {

    @Test
    public void frameAnimationRunsOnceTheScreenIsCreated() {
        AnimationImage screen = Robolectric.buildActivity(AnimationImage.class).create().get();
        AnimationDrawable frames = (AnimationDrawable) screen.findViewById(R.id.anim_view).getBackground();
        assertTrue(frames.getNumberOfFrames() > 1);
        assertTrue(frames.isRunning());
    }
}
