/*
 * Drives the member-registration screen in two ways. The first goes from the distributor's home
 * tile to a created user, which the user-list call then returns. The second checks each field and
 * then submits a mobile that is already taken. The fill helper types all four fields and presses
 * create, so each call replaces whatever the previous call typed. The bus subscriber captures the
 * user-list JSON, and the test registers it just before making that call.
 */
package com.re.omcell.Register.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.re.omcell.AppTest;
import com.re.omcell.CustomLoader.CustomLoader;
import com.re.omcell.Dashboardfinal;
import com.re.omcell.R;
import com.re.omcell.Util.ActivityActivityMessage;
import com.re.omcell.Util.GlobalBus;
import com.re.omcell.Util.UtilMethods;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterScreenTest extends AppTest {
    /**
     * Null until a "userList" message arrives; the first test polls until it is set.
     */
    String userList;

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        // Other bus messages are ignored. The payload is read from getFrom, so the test expects
        // the list call to put its JSON there.
        if (message.getMessage().equalsIgnoreCase("userList")) userList = message.getFrom();
    }

    private static void fill(RegisterScreen screen, String name, String email, String mobile, String pin) {
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.pin)).setText(pin);
        // Pressing create after setting every field makes one fill call one whole submission.
        // Passing empty strings clears values left from an earlier call.
        screen.findViewById(R.id.create).performClick();
    }

    @Test
    public void createUserTileCreatesAMemberUnderTheDistributor() {
        Dashboardfinal home = open(Dashboardfinal.class, login(DIST, DIST_PASS));
        waitFor(() -> home.findViewById(R.id.crateuser) != null);
        home.findViewById(R.id.crateuser).performClick();
        // The tile must start RegisterScreen. The captured intent is then used to open it, so the
        // screen gets the extras that the home screen sent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RegisterScreen.class.getName(), next.getComponent().getClassName());
        RegisterScreen screen = open(RegisterScreen.class, next);
        fill(screen, "Sita Retail", "sita@example.com", "9876500009", "1234");
        dialogText("User created");
        // Registered only here, before UserList is called, so the reply to that call is the first
        // "userList" message this test can receive.
        GlobalBus.getBus().register(this);
        // The second argument is left empty, and the test then searches the whole reply for the
        // new member.
        UtilMethods.INSTANCE.UserList(screen, "", new CustomLoader(screen, android.R.style.Theme_Translucent_NoTitleBar));
        waitFor(() -> userList != null);
        // The reply must hold the new name and mobile as adjacent JSON fields, and the text
        // Retailer, though fill never sets a role.
        assertTrue(userList, userList.contains("\"Name\":\"Sita Retail\",\"mobileno\":\"9876500009\""));
        assertTrue(userList.contains("Retailer"));
    }

    @Test
    public void emptyFieldsAndAnExistingMobileAreRefused() {
        login(DIST, DIST_PASS);
        // After login, the screen is built directly instead of through the home tile.
        RegisterScreen screen = Robolectric.setupActivity(RegisterScreen.class);
        // Each later call fills one more field, so the error moves through name, email, mobile and
        // PIN in that order; each assertion shows where the form stopped.
        fill(screen, "", "", "", "");
        assertEquals("Please enter name", ((EditText) screen.findViewById(R.id.name)).getError().toString());
        fill(screen, "Sita", "", "", "");
        assertEquals("Please enter email", ((EditText) screen.findViewById(R.id.email)).getError().toString());
        fill(screen, "Sita", "s@x.com", "", "");
        assertEquals(screen.getString(R.string.mobilenumber_error), ((EditText) screen.findViewById(R.id.mobile)).getError().toString());
        // RETAILER is the mobile another test logs in with, so it is already registered. It passes
        // the mobile check here and, once a PIN is given, is refused as existing.
        fill(screen, "Sita", "s@x.com", RETAILER, "");
        assertEquals("Please enter PIN", ((EditText) screen.findViewById(R.id.pin)).getError().toString());
        fill(screen, "Sita", "s@x.com", RETAILER, "1234");
        dialogText("Mobile number already exists");
    }
}
