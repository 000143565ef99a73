package com.re.omcell.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.re.omcell.AppTest;
import com.re.omcell.Dashboardfinal;
import com.re.omcell.R;
import com.re.omcell.Util.FragmentActivityMessage;
import com.re.omcell.Util.ApplicationConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LoginActivityTest extends AppTest {

    /** Counts the banner answers that reach the bus. */
    public static class Banners {
        int count;

        @Subscribe
        public void on(FragmentActivityMessage message) {
            if (message.getFrom().equals("videogallery")) count++;
        }
    }

    @Test
    public void loginLandsOnHomeWithBalancesNewsAndBanner() {
        Intent next = login(DIST, DIST_PASS);
        assertEquals(Dashboardfinal.class.getName(), next.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.setGetServerNo, null));
        Banners banners = new Banners();
        EventBus.getDefault().register(banners);
        Dashboardfinal home = open(Dashboardfinal.class, next);
        TextView balance = home.findViewById(R.id.balance);
        waitFor(() -> balance.getText().toString().contains("5000.00"));
        assertEquals("2000.00", ((TextView) home.findViewById(R.id.balanceuti)).getText().toString().trim());
        assertEquals("Ravi Distributor", ((TextView) home.findViewById(R.id.nameuser)).getText().toString());
        assertEquals(DIST, ((TextView) home.findViewById(R.id.numberuser)).getText().toString());
        TextView news = home.findViewById(R.id.news);
        waitFor(() -> news.getText().length() > 0);
        // The banner is asked for three times on open; each answer restarts the advance.
        waitFor(() -> banners.count == 3);
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) ((View) pager.getParent()).findViewById(R.id.dotsCount)).getChildCount());
        StringBuilder pages = new StringBuilder().append(pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            pages.append(pager.getCurrentItem());
        }
        assertEquals("0120", pages.toString());
    }

    @Test
    public void refusedAndEmptyLoginsStayOnTheStart() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText mobile = activity.findViewById(R.id.mobile);
        EditText password = activity.findViewById(R.id.password);
        activity.findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.mobilenumber_error), mobile.getError().toString());
        mobile.setText(DIST);
        activity.findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.password_error), password.getError().toString());
        password.setText("wrong");
        activity.findViewById(R.id.login).performClick();
        assertTrue(dialogText("Invalid mobile number or password").length() > 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
