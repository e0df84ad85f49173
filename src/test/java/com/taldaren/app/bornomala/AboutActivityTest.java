/*
 * Tests the About screen as Home's About button opens it. Each of its three link buttons must send
 * a view intent with a fixed address, and a link with nothing to open it must leave the screen up.
 * Back and Home must both lead to the home screen. Home goes through an interstitial ad unless the
 * preference key.remove.ad.purchased is set, in which case the screen holds no ad field at all.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static AboutActivity openFromHome() {
        // Reuses the menu helper, so the About screen is built from the exact intent Home sent.
        return DashboardActivityTest.openFromHome("About", AboutActivity.class);
    }

    @Test
    public void linksOpenTheirPagesAndBackReturnsHome() {
        AboutActivity about = openFromHome();
        String[][] links = {
                {"Facebook", "https://www.facebook.com/exampleapppage"},
                {"Twitter", "https://twitter.com/exampleapppage"},
                {"Website", "http://www.exampleapp.example"},
        };
        for (String[] link : links) {
            Screens.click(about, link[0]);
            Intent sent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals(link[1], sent.getDataString());
        }

        about.onBackPressed();
        Screens.follow(about, HomeActivity.class);
    }

    @Test
    public void linkWithNothingToOpenItLeavesTheScreenUp() {
        AboutActivity about = openFromHome();
        // With checkActivities(true), Robolectric's startActivity throws when no activity resolves
        // the intent, so the screen must catch that on all three clicks.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.click(about, "Facebook");
        Screens.click(about, "Twitter");
        Screens.click(about, "Website");
        assertFalse(about.isFinishing());
    }

    @Test
    public void homeGoesThroughTheAdUnlessRemovingAdsWasBought() throws Exception {
        AboutActivity about = openFromHome();
        assertNotNull(Screens.field(about, "mInterstitialAd"));
        Screens.click(about, "Home");
        Screens.follow(about, HomeActivity.class);

        // This is the preferences file that every screen opens through ParentActivity, so the next
        // About screen sees the purchase and creates no ad.
        about.getSharedPreferences(ParentActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("key.remove.ad.purchased", true).commit();
        about = openFromHome();
        assertNull(Screens.field(about, "mInterstitialAd"));
        Screens.click(about, "Home");
        Screens.follow(about, HomeActivity.class);
    }
}
