/*
 * Tests the splash screen. On creation it toasts the screen size in pixels, a size class, and a
 * density name for four known densities. Its video holds paused on the first asset until Play
 * starts that same asset, and touching either picture starts an animation on it. setUp enables
 * media playback through Screens.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Before
    public void setUp() {
        // Without media info the shadow MediaPlayer would not reach the paused and playing states
        // asserted below.
        Screens.letMediaPlay();
    }

    @Test
    public void holdsTheFirstFrameOfTheVideoUntilPlayIsPressed() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertTrue(ShadowToast.showedToast("470, 320"));
        assertTrue(ShadowToast.showedToast("Normal sized screen"));
        assertTrue(ShadowToast.showedToast("MDPI"));

        // Runs 200 ms of posted main-looper work so the player has been prepared before its state
        // is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ShadowMediaPlayer player = shadowOf(splash.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        DataSource firstAsset = player.getDataSource();
        assertNotNull(firstAsset);

        Screens.click(splash, "Play");
        assertTrue(splash.mediaPlayer.isPlaying());
        // Play must resume the asset already loaded, not load another one.
        assertEquals(firstAsset, player.getDataSource());

        for (int id : new int[] {R.id.bornomala, R.id.bornomala2}) {
            splash.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertNotNull(splash.findViewById(id).getAnimation());
        }
    }

    @Test
    public void toastsNameEachScreenSizeAndTheFourKnownDensities() {
        // Each row holds the resource qualifiers, the expected size toast, and the expected
        // density toast. The density is null for xxhdpi, where none of the four density toasts may
        // appear.
        String[][] cases = {
                {"small-ldpi", "Small sized screen", "LDPI"},
                {"large-hdpi", "Large screen", "HDPI"},
                {"xlarge-xhdpi", "Screen size is neither large, normal or small", "XHDPI"},
                {"normal-xxhdpi", "Normal sized screen", null},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            RuntimeEnvironment.setQualifiers(c[0]);
            Robolectric.buildActivity(ActivitySplash.class).setup();
            assertTrue(c[0], ShadowToast.showedToast(c[1]));
            for (String density : new String[] {"LDPI", "MDPI", "HDPI", "XHDPI"}) {
                // Exactly the row's density toast must be shown and the other three must not; for
                // example, large-hdpi needs HDPI and no LDPI, MDPI or XHDPI.
                assertEquals(c[0] + " " + density, density.equals(c[2]), ShadowToast.showedToast(density));
            }
        }
    }
}
