/*
 * These tests check login. A successful login must land on the dashboard with balances, user
 * details, news and a rotating banner. A separate test inspects the login request's form encoding,
 * and another checks that refused or empty logins go nowhere. A bus subscriber counts banner
 * answers so the first test can wait for all of them before stepping the main looper clock to
 * watch the pager advance and then stop.
 */
package com.re.omcell.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.re.omcell.Util.EndPointInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivityTest extends AppTest {

    /** Counts the banner answers that reach the bus. */
    public static class Banners {
        /**
         * The number of "videogallery" messages seen since this object was registered on the
         * default bus.
         */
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
        // Login must have stored a server number in preferences before the dashboard opens.
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.setGetServerNo, null));
        Banners banners = new Banners();
        // The counter is registered before the dashboard is built so that no banner answer arrives
        // unseen.
        EventBus.getDefault().register(banners);
        // setup takes the activity through create, start and resume, and the controller is kept so
        // it can be paused later.
        ActivityController<Dashboardfinal> controller = Robolectric.buildActivity(Dashboardfinal.class, next).setup();
        Dashboardfinal home = controller.get();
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
        // The string records the starting page plus one reading after each 3-second step. "0120"
        // means the pager goes 0 to 1 to 2 and wraps back to 0 across its three pages.
        StringBuilder pages = new StringBuilder().append(pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            pages.append(pager.getCurrentItem());
        }
        assertEquals("0120", pages.toString());
        // A screen over the home pauses it without stopping it: the banner still listens after.
        controller.pause().resume();
        assertTrue(EventBus.getDefault().isRegistered(home.getFragmentManager().findFragmentByTag("fragment")));
        // Another tab ends the home fragment and its advance.
        home.findViewById(R.id.l2).performClick();
        // Seven seconds is long enough for two 3-second advances, yet the page must stay at 0,
        // which shows the advance has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void passwordTravelsInTheFormBodyNotTheAddress() throws Exception {
        // The same Retrofit service is built against the base URL and only its unsent request is
        // inspected, so no server answer is involved.
        Request request = new Retrofit.Builder().baseUrl(ApplicationConstant.INSTANCE.baseUrl).addConverterFactory(GsonConverterFactory.create())
                .build().create(EndPointInterface.class).secureLogin(DIST, DIST_PASS, "").request();
        Buffer body = new Buffer();
        request.body().writeTo(body);
        assertEquals("POST", request.method());
        assertFalse(request.url().toString().contains(DIST_PASS));
        // The body is form-encoded in the order mobile, password, device id. The empty device id
        // still appears as a bare "_DeviceId=".
        assertEquals("_UMobile=" + DIST + "&_UPassword=" + DIST_PASS + "&_DeviceId=", body.readUtf8());
    }

    @Test
    public void refusedAndEmptyLoginsStayOnTheStart() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText mobile = activity.findViewById(R.id.mobile);
        EditText password = activity.findViewById(R.id.password);
        // Each click gets one step further: an empty mobile is flagged first, then an empty
        // password, and then the wrong password is refused in a dialog.
        activity.findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.mobilenumber_error), mobile.getError().toString());
        mobile.setText(DIST);
        activity.findViewById(R.id.login).performClick();
        assertEquals(activity.getString(R.string.password_error), password.getError().toString());
        password.setText("wrong");
        activity.findViewById(R.id.login).performClick();
        assertTrue(dialogText("Invalid mobile number or password").length() > 0);
        // None of the three attempts starts another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
