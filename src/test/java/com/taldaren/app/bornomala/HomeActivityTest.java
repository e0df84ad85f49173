/*
 * Checks that the package's launch intent resolves to HomeActivity, and that the home screen built
 * from it shows the Soroborno, Banjonborno and About buttons, each found by its label exactly
 * once.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWithItsThreeButtons() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        for (String label : new String[] {"Soroborno", "Banjonborno", "About"}) {
            // isShown also fails when the button or any of its parents is not visible.
            assertTrue(label, Screens.button(home, label).isShown());
        }
    }
}
