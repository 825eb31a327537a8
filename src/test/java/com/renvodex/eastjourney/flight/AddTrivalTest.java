/*
 * Tests AddTrivalActivity, the flight search behind the home trip card. search types a number and
 * a date and presses the search button. A matching flight shows in a result panel, and tapping it
 * saves the flight to the user's trip on the server and in the local preferences, then finishes
 * with RESULT_OK. The server answer also arrives asynchronously, so both the panel and the finish
 * are waited for.
 */
package com.renvodex.eastjourney.flight;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.flight.activity.AddTrivalActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's trip card: adding the user's flight. */
public class AddTrivalTest extends AppTest {

    /** Finds a flight by number and date, adds it to the user's trip and keeps it for the trip card. */
    @Test
    public void aFlightFoundIsAddedToTheTrip() throws Exception {
        // logIn returns the mobile number, which is later used to look the user up on the server.
        String mobile = logIn();
        AddTrivalActivity add = open();
        // The number is typed in lower case, yet the saved id and flight_number come back in upper
        // case, "MU5101".
        search(add, "mu5101", "2024-05-03");
        TextView info = add.findViewById(R.id.tv_trivalInfo_addTrival);
        waitFor("the flight", () -> add.findViewById(R.id.sl_addTrival).getVisibility() == View.VISIBLE);
        assertTrue(info.getText().toString().contains("Shanghai Hongqiao (SHA)\nDeparts 2024-05-03 08:00:00"));

        info.performClick();
        // Saving calls the server first, so the activity finishes only after the reply.
        waitFor("the trip saved", add::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject user = server.users.find("mobile", mobile);
        // The server keys the trip as number-yyyyMMdd: MU5101 on 2024-05-03 gives
        // "MU5101-20240503".
        assertEquals("MU5101-20240503", user.getAsJsonObject("plane_info").get("id").getAsString());
        // the form the trip card reads back
        JSONObject saved = new JSONObject(EastJourneyPrference.getOrderFlight());
        assertEquals("MU5101", saved.getString("flight_number"));
        assertEquals("Capital", saved.getString("arrairport"));
        assertEquals("2024-05-03 10:15:00", saved.getString("sta"));
        // arrivaldate has no zero padding: May 3 gives "2024year5month3day", the form the trip
        // card reads back.
        assertEquals("2024year5month3day", saved.getString("arrivaldate"));
    }

    /** The search asks for a flight number and a real date, and says when there is no such flight. */
    @Test
    public void theSearchChecksItsInputAndTellsWhenNothingIsFound() {
        AddTrivalActivity add = open();
        // An empty number is refused locally with a toast, before any request.
        search(add, "", "2024-05-03");
        assertEquals("Please enter the flight number", ShadowToast.getTextOfLatestToast());
        // 2024-02-30 has the right shape but is no real day, so it gets the date toast.
        search(add, "MU5101", "2024-02-30");
        assertEquals("Please enter the date as yyyy-MM-dd", ShadowToast.getTextOfLatestToast());
        // XX1 passes the local checks; only the server reply says there is no such flight, so the
        // toast is waited for and the result panel stays GONE.
        search(add, "XX1", "2024-05-03");
        waitFor("the answer", () -> "No such flight on that date".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, add.findViewById(R.id.sl_addTrival).getVisibility());
    }

    /** An expired session is refreshed and the flight is added all the same. */
    @Test
    public void anExpiredSessionIsRefreshedBeforeTheTripIsSaved() throws Exception {
        String mobile = logIn();
        // The token expires on the server only; the app still holds it and must renew it before
        // saving.
        server.users.expire(CacheDataUtils.getToken(RuntimeEnvironment.getApplication()));
        AddTrivalActivity add = open();
        search(add, "MU587", "2024-12-31");
        waitFor("the flight", () -> add.findViewById(R.id.sl_addTrival).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.tv_trivalInfo_addTrival).performClick();
        waitFor("the trip saved", add::isFinishing);
        assertEquals("MU587-20241231", server.users.find("mobile", mobile).getAsJsonObject("plane_info").get("id").getAsString());
        // The stored arrival time crosses midnight: the flight dated 2024-12-31 arrives at
        // "2025-01-01 06:35:00".
        assertEquals("2025-01-01 06:35:00", new JSONObject(EastJourneyPrference.getOrderFlight()).getString("sta"));
    }

    /** As the trip card opens it, for request 2222. */
    private static AddTrivalActivity open() {
        // The intent names the activity explicitly, as the trip card's launch does.
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(AddTrivalActivity.class, new Intent(app, AddTrivalActivity.class)).setup().get();
    }

    private static void search(AddTrivalActivity add, String number, String date) {
        ((EditText) add.findViewById(R.id.et_planeNum_addTrival)).setText(number);
        ((EditText) add.findViewById(R.id.et_date_addTrival)).setText(date);
        add.findViewById(R.id.tv_search_addTrival).performClick();
    }
}
