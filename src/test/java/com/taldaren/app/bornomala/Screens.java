package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Drives the screens as a user does: clicks labelled buttons and follows the screens they open. */
final class Screens {

    private Screens() {
    }

    /** Host set-up: Robolectric's MediaPlayer plays only sources it has media info for. */
    static void letMediaPlay() {
        // Every source gets a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // A label that matches no view, or more than one, fails here.
        assertEquals("buttons labelled " + text, 1, found.size());
        return found.get(0);
    }

    static void click(Activity activity, String text) {
        button(activity, text).performClick();
    }

    /** The screen that the last action started, created and resumed. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Reading the started intent removes it, so a second call sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the owner's own class, not at its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
