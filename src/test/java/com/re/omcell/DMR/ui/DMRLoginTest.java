/*
 * Drives DMRLogin, the money-transfer sender login screen, as a logged-in retailer. One test
 * reaches it from the dashboard tile and logs in a known sender, checking the dialog that names
 * the sender. The other checks the refusals: a local field error for an empty or short number, and
 * a server dialog for an unknown one.
 */
package com.re.omcell.DMR.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.re.omcell.AppTest;
import com.re.omcell.Dashboardfinal;
import com.re.omcell.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DMRLoginTest extends AppTest {

    /**
     * Types the sender number and presses login, then returns the mobile field so the caller can
     * read any error set on it.
     */
    private static EditText submit(DMRLogin screen, String sender) {
        EditText mobile = screen.findViewById(R.id.sender_mobile);
        mobile.setText(sender);
        screen.findViewById(R.id.login).performClick();
        return mobile;
    }

    @Test
    public void moneyTransferTileLogsInAKnownSender() {
        Dashboardfinal home = open(Dashboardfinal.class, login(RETAILER, RETAILER_PASS));
        waitFor(() -> home.findViewById(R.id.money_transfer) != null);
        home.findViewById(R.id.money_transfer).performClick();
        // The tile must start DMRLogin as a new activity; that same intent then opens the screen
        // under test.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DMRLogin.class.getName(), next.getComponent().getClassName());
        DMRLogin screen = open(DMRLogin.class, next);
        submit(screen, "9876522221");
        // The known sender's dialog must carry the name and the amount 25000.00.
        assertTrue(dialogText("Rahul Verma").contains("25000.00"));
    }

    @Test
    public void emptyShortAndUnknownSendersAreRefused() {
        login(RETAILER, RETAILER_PASS);
        // No intent is needed here; the login above has already left the retailer's session in
        // preferences.
        DMRLogin screen = Robolectric.setupActivity(DMRLogin.class);
        // An empty number and a five-digit one both get this same field error.
        assertEquals("Please enter valid mobile number", submit(screen, "").getError().toString());
        assertEquals("Please enter valid mobile number", submit(screen, "98765").getError().toString());
        submit(screen, "9876529999");
        dialogText("Sender not found");
    }
}
