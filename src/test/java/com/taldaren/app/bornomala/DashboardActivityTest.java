/*
 * Tests the vowel menu, the shared mute flag, and leaving either menu. It also holds helpers that
 * the other screen tests reuse: openFromHome drives a real Home screen, assertBackground compares
 * a view's background with a drawable resource, and assertMusic reads the menu's private player.
 * The vowel menu must show letter buttons tagged 1 to 11 and no 12th.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Before
    public void setUp() {
        Screens.letMediaPlay();
    }

    static <T extends Activity> T openFromHome(String button, Class<T> menu) {
        // setup() creates, starts and resumes Home so its buttons can be clicked, and follow
        // builds the next screen from the very intent Home sent, extras included.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.click(home, button);
        return Screens.follow(home, menu);
    }

    static void assertBackground(Activity activity, int viewId, int drawableId) {
        View view = activity.findViewById(viewId);
        // getCreatedFromResId gives the resource the drawable was loaded from, so a swapped
        // background shows up as a different id.
        assertEquals(drawableId, shadowOf(view.getBackground()).getCreatedFromResId());
    }

    static void assertMusic(Activity menu, boolean playing) throws ReflectiveOperationException {
        // Reads the private field named player by reflection, so renaming that field breaks these
        // tests.
        MediaPlayer player = (MediaPlayer) Screens.field(menu, "player");
        if (playing) {
            assertEquals(R.raw.bgmusic, shadowOf(player).getSourceResId());
            assertTrue(player.isPlaying());
            assertTrue(player.isLooping());
        } else {
            // A muted menu must hold no player at all, not a paused one.
            assertNull(player);
        }
    }

    @Test
    public void sorobornoButtonOpensVowelMenuWithMusic() throws Exception {
        DashboardActivity menu = openFromHome("Soroborno", DashboardActivity.class);

        assertEquals("Soroborno", menu.getIntent().getStringExtra("bornomalaname"));
        assertBackground(menu, R.id.bbg3, R.drawable.soroborno);
        View root = menu.getWindow().getDecorView();
        for (int tag = 1; tag <= 11; tag++) {
            assertNotNull("letter " + tag, root.findViewWithTag(String.valueOf(tag)));
        }
        assertNull(root.findViewWithTag("12"));
        assertMusic(menu, true);
    }

    @Test
    public void soundButtonFlipsTheFlagThatBothMenusRead() throws Exception {
        DashboardActivity vowels = openFromHome("Soroborno", DashboardActivity.class);
        Screens.click(vowels, "Sound");

        // The flag lives in ParentActivity's preferences file: the vowel menu writes it here, and
        // the consonant menu reads it when it is created below.
        assertTrue(vowels.getSharedPreferences(ParentActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("issoundmute", false));
        // Muting swaps the vowel background to soroborno2 and drops the player.
        assertBackground(vowels, R.id.bbg3, R.drawable.soroborno2);
        assertMusic(vowels, false);

        DashboardActivityBanjonBorno consonants = openFromHome("Banjonborno", DashboardActivityBanjonBorno.class);
        assertBackground(consonants, R.id.bbg2, R.drawable.banjonbornobackgroundmute);
        assertMusic(consonants, false);

        // Unmuting from the other menu clears the flag for both menus, which is checked by
        // reopening the vowel menu and finding its unmuted background.
        Screens.click(consonants, "Sound");
        assertBackground(consonants, R.id.bbg2, R.drawable.banjonbornobackground);
        assertMusic(consonants, true);
        assertFalse(consonants.getSharedPreferences(ParentActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("issoundmute", true));
        assertBackground(openFromHome("Soroborno", DashboardActivity.class), R.id.bbg3, R.drawable.soroborno);
    }

    @Test
    public void homeButtonAndBackLeaveEitherMenuForHome() {
        for (Class<? extends Activity> menuClass : java.util.List.of(DashboardActivity.class,
                DashboardActivityBanjonBorno.class)) {
            String button = menuClass == DashboardActivity.class ? "Soroborno" : "Banjonborno";
            Activity menu = openFromHome(button, menuClass);
            Screens.click(menu, "Home");
            // Both exits must finish the menu as well as start Home.
            assertTrue(menu.isFinishing());
            Screens.follow(menu, HomeActivity.class);

            menu = openFromHome(button, menuClass);
            menu.onBackPressed();
            assertTrue(menu.isFinishing());
            Screens.follow(menu, HomeActivity.class);
        }
    }
}
