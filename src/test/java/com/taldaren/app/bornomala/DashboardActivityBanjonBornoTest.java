/*
 * Tests the consonant menu opened from Home. It is a pager of four pages, each holding letter
 * buttons tagged 1 to 12 over that page's art, with Next and Previous buttons that wrap and
 * looping background music. A letter click opens the details screen with a running letter index.
 * PAGE_ART lists the same drawables in the same order as MyFragment.
 */
package com.taldaren.app.bornomala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityBanjonBornoTest {
    private static final int[] PAGE_ART = {R.drawable.banjonborno, R.drawable.banjonborno2,
            R.drawable.banjonborno3, R.drawable.banjonborno4};

    private DashboardActivityBanjonBorno menu;
    private ViewPager pager;

    @Before
    public void setUp() {
        Screens.letMediaPlay();
        menu = DashboardActivityTest.openFromHome("Banjonborno", DashboardActivityBanjonBorno.class);
        pager = (ViewPager) menu.findViewById(R.id.viewpager);
    }

    private void press(String button, int times) {
        for (int i = 0; i < times; i++) {
            Screens.click(menu, button);
            // Idles the main looper after each press so any posted work from the page change runs
            // before the next press or assertion.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View page(int index) {
        // Fails with the page index when the fragment at that position has no view.
        View page = ((Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(index)).getView();
        assertNotNull("page " + index, page);
        return page;
    }

    @Test
    public void banjonbornoButtonOpensFourPagesOfTwelveLettersWithMusic() throws Exception {
        assertEquals(4, pager.getAdapter().getCount());
        DashboardActivityTest.assertBackground(menu, R.id.bbg2, R.drawable.banjonbornobackground);
        DashboardActivityTest.assertMusic(menu, true);
        for (int p = 0; p < 4; p++) {
            // Stays on page 0 in the first pass, then moves one page forward in each later pass.
            press("Next", p == 0 ? 0 : 1);
            assertEquals(p, pager.getCurrentItem());
            View letter1 = page(p).findViewWithTag("1");
            // The page art is read from the parent of button 1 and must match PAGE_ART[p].
            assertEquals(PAGE_ART[p], shadowOf(((View) letter1.getParent()).getBackground()).getCreatedFromResId());
            assertNotNull(page(p).findViewWithTag("12"));
        }
    }

    @Test
    public void nextAndPreviousWrapAroundTheFourPages() {
        // From page 0, Previous goes to the last page (3), and Next from 3 comes back to 0.
        press("Previous", 1);
        assertEquals(3, pager.getCurrentItem());
        press("Next", 1);
        assertEquals(0, pager.getCurrentItem());
        press("Next", 3);
        assertEquals(3, pager.getCurrentItem());
        press("Previous", 3);
        assertEquals(0, pager.getCurrentItem());
    }

    private Intent letter(int onPage, String tag) {
        // Only moves forward from the current page, so onPage must not be behind it.
        press("Next", onPage - pager.getCurrentItem());
        page(onPage).findViewWithTag(tag).performClick();
        // Null when the click started no screen.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void letterTagCountsTwelvePerPage() {
        Intent details = letter(1, "5");
        assertEquals(DashboardDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Banjonborno", details.getStringExtra("bornomalaname"));
        // Tag 5 on page index 1 is letter 12 * 1 + 5 = 17.
        assertEquals("17", details.getStringExtra("currentindex"));
    }

    @Test
    public void lastPageOpensOnlyItsFirstFourLetters() {
        // Page index 3 covers letters 37 to 48, but only 37 to 40 open anything: tag 4 gives
        // letter 40 and tag 6 starts nothing.
        assertNull(letter(3, "6"));
        assertEquals("40", letter(3, "4").getStringExtra("currentindex"));
    }
}
