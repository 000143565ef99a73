package com.re.omcell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.re.omcell.Login.LoginActivity;
import com.re.omcell.Util.ApplicationConstant;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.BackendStub;

/**
 * Base of the app's tests: a fresh back-end stand-in on the app's loopback port, and the means to
 * log in through the start screen and to wait for answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String DIST = "9876500001", DIST_PASS = "dist123";
    public static final String RETAILER = "9876500002", RETAILER_PASS = "ret123";

    /** The stand-in listens on a free loopback port, and the app's baseUrl setting points there. */
    private static int port;

    @Before
    public void startBackend() throws Exception {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        ApplicationConstant.INSTANCE.baseUrl = "http://127.0.0.1:" + port;
        BackendStub.start(port);
    }

    /** Screens of an earlier test stay subscribed to the shared bus: forget them. */
    @After
    public void clearBus() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in on the start screen and returns the intent it starts (Dashboardfinal). */
    public static Intent login(String mobile, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.mobile)).setText(mobile);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        // An answer still on its way from an earlier test may finish the screen early: wait for this login too.
        waitFor(() -> activity.isFinishing() && mobile.equals(activity.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref,
                Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.UMobile, null)));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the activity the intent names, resumed. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until a dialog shows text containing the given words, and returns its whole text. */
    public static String dialogText(String words) {
        String[] found = {""};
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
            found[0] = message == null ? "" : message.getText().toString();
            return found[0].contains(words);
        });
        return found[0];
    }
}
