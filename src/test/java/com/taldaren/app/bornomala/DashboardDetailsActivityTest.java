/*
 * Tests the letter details screen as each menu opens it. letterIntent clicks through a real menu
 * to get the exact intent, and open builds the screen from that intent. The checks cover the
 * letter and picture images, the letter video, the sounds from touching either image, Next and
 * Previous, keeping the index across recreation, the Play narration and its end toast, the way
 * back to the right menu, and the ad before Home. Private players are read by reflection through
 * Screens.field.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DashboardDetailsActivityTest {

    @Before
    public void setUp() {
        Screens.letMediaPlay();
    }

    /** The letter screen as the menu opens it for the letter button tagged {@code tag}. */
    private static Intent letterIntent(String menuButton, String tag) {
        // Soroborno opens the single-screen vowel menu, and any other label opens the paged
        // consonant menu.
        Activity menu = menuButton.equals("Soroborno")
                ? DashboardActivityTest.openFromHome(menuButton, DashboardActivity.class)
                : DashboardActivityTest.openFromHome(menuButton, DashboardActivityBanjonBorno.class);
        // A running letter number maps to a page and a tag: letter 17 gives page (17 - 1) / 12 = 1
        // and tag (17 - 1) % 12 + 1 = 5.
        int page = (Integer.parseInt(tag) - 1) / 12;
        for (int p = 0; p < page; p++) {
            Screens.click(menu, "Next");
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Vowel buttons are searched for in the whole window, and consonant buttons only in the
        // target page's fragment view, since every page uses the same tags 1 to 12.
        View letters = menuButton.equals("Soroborno") ? menu.getWindow().getDecorView()
                : ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager)
                        menu.findViewById(R.id.viewpager)).getAdapter()).getItem(page).getView();
        letters.findViewWithTag(String.valueOf((Integer.parseInt(tag) - 1) % 12 + 1)).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // A tag with no letter, such as 6 on the last page, leaves intent null and fails here.
        assertEquals(DashboardDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static DashboardDetailsActivity open(String menuButton, String tag) {
        return Robolectric.buildActivity(DashboardDetailsActivity.class, letterIntent(menuButton, tag)).setup().get();
    }

    private static void assertShows(Activity details, int letter, int picture) {
        assertEquals(letter, shadowOf(((ImageView) details.findViewById(R.id.bornomala)).getDrawable())
                .getCreatedFromResId());
        assertEquals(picture, shadowOf(((ImageView) details.findViewById(R.id.bornomala2)).getDrawable())
                .getCreatedFromResId());
    }

    private static MediaPlayer video(Activity details) throws ReflectiveOperationException {
        return (MediaPlayer) Screens.field(details, "videoPlayer");
    }

    private static void assertVideo(Activity details, int rawId) throws ReflectiveOperationException {
        // The video must come from an android.resource URI naming the raw resource id.
        assertEquals(DataSource.toDataSource(details, Uri.parse("android.resource://" + details.getPackageName()
                + "/" + rawId)), shadowOf(video(details)).getDataSource());
    }

    /** Touches the view and returns the raw id of the sound that the touch started. */
    private static int touch(Activity details, int viewId) throws ReflectiveOperationException {
        details.findViewById(viewId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Every touch must also start an animation on the touched image.
        assertNotNull(details.findViewById(viewId).getAnimation());
        // Reads whichever player is in audioPlayer after the touch, which is the newest sound.
        return shadowOf((MediaPlayer) Screens.field(details, "audioPlayer")).getSourceResId();
    }

    @Test
    public void vowelThreeShowsItsLetterAndPictureAndPlaysItsVideoAndSounds() throws Exception {
        DashboardDetailsActivity details = open("Soroborno", "3");

        assertShows(details, R.drawable.hosoe, R.drawable.elish);
        // The video starts from posted main-looper work, so 200 ms of it are run before the video
        // is checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(video(details).isPlaying());
        assertVideo(details, R.raw.a_harshaee);
        assertEquals(R.raw.i, touch(details, R.id.bornomala));
        // Keeps each player so the checks below can see that later touches ended it.
        MediaPlayer letterSound = (MediaPlayer) Screens.field(details, "audioPlayer");
        assertEquals(R.raw.b3, touch(details, R.id.bornomala2));
        MediaPlayer wordSound = (MediaPlayer) Screens.field(details, "audioPlayer");
        assertEquals(R.raw.i, touch(details, R.id.bornomala));
        // Both earlier players must be in END, the state release() leaves, so each new touch frees
        // the sound player before it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(letterSound).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wordSound).getState());
    }

    @Test
    public void firstAndLastLetterOfEachAlphabetHaveTheirSounds() throws Exception {
        // Each row holds the menu, the tag, the sound of the letter image and the sound of the
        // picture image, covering the first and last letter of both alphabets.
        Object[][] cases = {
                {"Soroborno", "1", R.raw.a, R.raw.b1},
                {"Soroborno", "11", R.raw.ou, R.raw.b11},
                {"Banjonborno", "1", R.raw.k, R.raw.a1},
                {"Banjonborno", "40", R.raw.chandrabindu, R.raw.a40},
        };
        for (Object[] c : cases) {
            DashboardDetailsActivity details = open((String) c[0], (String) c[1]);
            assertEquals(c[0] + " " + c[1], c[2], touch(details, R.id.bornomala));
            assertEquals(c[0] + " " + c[1], c[3], touch(details, R.id.bornomala2));
        }
    }

    @Test
    public void nextWrapsAfterTheLastLetterAndPreviousStopsAtTheFirst() throws Exception {
        DashboardDetailsActivity vowels = open("Soroborno", "11");
        // From the last vowel, Next wraps to the first. Previous on the first changes nothing, and
        // Next then reaches the second.
        Screens.click(vowels, "Next");
        assertShows(vowels, R.drawable.ao, R.drawable.ojogor);
        Screens.click(vowels, "Previous");
        assertShows(vowels, R.drawable.ao, R.drawable.ojogor);
        Screens.click(vowels, "Next");
        assertShows(vowels, R.drawable.aa, R.drawable.anarosh);

        DashboardDetailsActivity consonants = open("Banjonborno", "40");
        assertShows(consonants, R.drawable.chondrobindu, R.drawable.chand);
        // The consonants wrap the same way, from letter 40 to letter 1, and the new letter's video
        // is loaded as well.
        Screens.click(consonants, "Next");
        assertShows(consonants, R.drawable.ka, R.drawable.kathal);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertVideo(consonants, R.raw.a_kaw);
    }

    @Test
    public void indexSurvivesRecreation() {
        ActivityController<DashboardDetailsActivity> controller =
                Robolectric.buildActivity(DashboardDetailsActivity.class, letterIntent("Soroborno", "3")).setup();
        Screens.click(controller.get(), "Next");
        // recreate() runs the save-and-restore path, and letter 4 must show afterwards rather than
        // the intent's letter 3.
        controller.recreate();
        assertShows(controller.get(), R.drawable.dirghoe, R.drawable.egol);
    }

    @Test
    public void playButtonPlaysTheNarrationAndTellsWhenItEnds() throws Exception {
        for (String[] c : new String[][] {{"Soroborno", "3", "awe.mp4"}, {"Banjonborno", "40", "kaw.mp4"}}) {
            DashboardDetailsActivity details = open(c[0], c[1]);
            // The narration is read by path from the external files directory under the letter's
            // own name, and the shadow player's 1000 ms length comes from the media info set in
            // letMediaPlay.
            File narration = new File(details.getExternalFilesDir(null), c[2]);
            Files.write(narration.toPath(), new byte[] {0});
            ShadowToast.reset();

            Screens.click(details, "Play");
            assertTrue(video(details).isPlaying());
            // Running 1000 ms of the main looper lets the narration complete, so Audioplayer's
            // completion listener reaches the screen, which then toasts.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            assertEquals("Audio finish ", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void narrationEndingBehindAnotherScreenShowsNothing() throws Exception {
        ActivityController<DashboardDetailsActivity> controller =
                Robolectric.buildActivity(DashboardDetailsActivity.class, letterIntent("Soroborno", "1")).setup();
        ShadowToast.reset();
        Screens.click(controller.get(), "Play");
        // Pausing must clear the screen from Audioplayer, so the completion listener finds null
        // and no toast appears.
        controller.pause();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void menuButtonAndBackReturnToTheMatchingMenu() {
        DashboardDetailsActivity vowel = open("Soroborno", "2");
        // Menu must lead to the menu the letter came from, and for the vowels the bornomalaname
        // extra must be intact.
        Screens.click(vowel, "Menu");
        assertEquals("Soroborno", Screens.follow(vowel, DashboardActivity.class)
                .getIntent().getStringExtra("bornomalaname"));
        vowel = open("Soroborno", "2");
        vowel.onBackPressed();
        Screens.follow(vowel, DashboardActivity.class);

        DashboardDetailsActivity consonant = open("Banjonborno", "2");
        Screens.click(consonant, "Menu");
        Screens.follow(consonant, DashboardActivityBanjonBorno.class);
        consonant = open("Banjonborno", "2");
        consonant.onBackPressed();
        Screens.follow(consonant, DashboardActivityBanjonBorno.class);
    }

    @Test
    public void homeGoesThroughTheAdUnlessRemovingAdsWasBought() throws Exception {
        DashboardDetailsActivity details = open("Soroborno", "1");
        assertNotNull(Screens.field(details, "mInterstitialAd"));
        Screens.click(details, "Home");
        Screens.follow(details, HomeActivity.class);

        // The flag is written to the shared preferences file, so the next details screen is
        // created without an interstitial ad and Home goes straight to the home screen.
        details.getSharedPreferences(ParentActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("key.remove.ad.purchased", true).commit();
        details = open("Soroborno", "1");
        assertNull(Screens.field(details, "mInterstitialAd"));
        Screens.click(details, "Home");
        Screens.follow(details, HomeActivity.class);
    }
}
