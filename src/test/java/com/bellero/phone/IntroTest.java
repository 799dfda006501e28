/*
 * Checks the intro pager's three pages, and that the button shown on the last page starts the
 * login screen and finishes the intro.
 */
package com.bellero.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bellero.phone.activity.IntroductoryPageActivity;
import com.bellero.phone.activity.LoginActivity;

import org.junit.Test;

public class IntroTest extends AppTestCase {

    /** J1: three intro pages; the third one's button opens the login screen. */
    @Test
    public void thirdPageButtonOpensLogin() {
        IntroductoryPageActivity activity = launch(IntroductoryPageActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The first page hides the button.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.btn).getVisibility());
        pager.setCurrentItem(2, false);
        idle();
        View btn = null;
        // The pager's child order need not match page order, so the button is found by its
        // visibility rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View candidate = pager.getChildAt(i).findViewById(R.id.btn);
            if (candidate.getVisibility() == View.VISIBLE) btn = candidate;
        }
        assertTrue(btn.performClick());
        nextStarted(activity, LoginActivity.class);
        assertTrue(activity.isFinishing());
    }
}
