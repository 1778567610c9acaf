/*
 * Drives BranchActivity under Robolectric against a local location service that is started once
 * for the class and loaded from stubs/locations.txt. Before each test, the ctdmv.service property
 * points the app's download URLs at that server. After all tests, the server stops and the
 * property is cleared. The tests check how stations are split into tabs and coloured, that a
 * tapped station is fetched and opened in BranchDetailActivity, and that an unknown station or an
 * unreachable service shows one failure toast and starts nothing.
 */
package com.velderia.ctdmv;

import static com.velderia.ctdmv.Screens.start;
import static com.velderia.ctdmv.Screens.tap;
import static com.velderia.ctdmv.Screens.text;
import static com.velderia.ctdmv.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velderia.ctdmv.model.Station;

import locationservice.LocationService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BranchActivityTest {

    static HttpServer service;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 0 lets the system pick a free port, which pointAppAtService reads back from the
        // server's address.
        service = LocationService.start(0, Paths.get("stubs/locations.txt"));
    }

    @Before
    public void pointAppAtService() {
        // The property is set again before every test because one test changes it to another port.
        System.setProperty("ctdmv.service", "http://127.0.0.1:" + service.getAddress().getPort());
    }

    @AfterClass
    public static void stopService() {
        service.stop(0);
        System.clearProperty("ctdmv.service");
    }

    static BranchActivity open(Station... stations) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchActivity.class);
        intent.putParcelableArrayListExtra("stationList", new ArrayList<Station>(Arrays.asList(stations)));
        return start(BranchActivity.class, intent);
    }

    static int tabColor(BranchActivity branch, int tab) {
        // Reads the background colour of the tab at that index, which assumes the tab backgrounds
        // are ColorDrawables.
        return ((ColorDrawable) branch.tabHost.getTabWidget().getChildAt(tab).getBackground()).getColor();
    }

    @Test
    public void stationsSplitIntoTabsAndSelectedTabIsHighlighted() {
        BranchActivity branch = open(new Station("Hamden", true), new Station("AAA Hamden", false),
                new Station("Old Saybrook", true));
        ListView all = (ListView) branch.findViewById(R.id.all_list);
        ListView dmv = (ListView) branch.findViewById(R.id.dmv_list);
        ListView more = (ListView) branch.findViewById(R.id.aaa_list);
        assertEquals(3, all.getAdapter().getCount());
        // Two of the three stations have the DMV flag set, and their input order is kept, so index
        // 1 is Old Saybrook.
        assertEquals(2, dmv.getAdapter().getCount());
        assertEquals("Old Saybrook", ((TextView) dmv.getAdapter().getView(1, null, dmv)).getText().toString());
        assertEquals(1, more.getAdapter().getCount());
        assertEquals("AAA Hamden", ((Station) more.getAdapter().getItem(0)).getStationID());

        // 0xFF0070BB marks the selected tab and 0xFF005A97 the others, so selecting tab 2 swaps
        // the colours of tabs 0 and 2.
        assertEquals(0xFF0070BB, tabColor(branch, 0));
        branch.tabHost.setCurrentTab(2);
        assertEquals(0xFF005A97, tabColor(branch, 0));
        assertEquals(0xFF0070BB, tabColor(branch, 2));

        // Clicking the whole custom action bar view finishes the activity.
        branch.getActionBar().getCustomView().performClick();
        assertTrue(branch.isFinishing());
    }

    @Test
    public void tappedStationIsFetchedAndShown() throws Exception {
        BranchActivity branch = open(new Station("Hamden", true), new Station("Old Saybrook", true));
        ListView dmv = (ListView) branch.findViewById(R.id.dmv_list);
        dmv.performItemClick(null, 1, 1);
        // The fetch runs on a background thread, so the test polls until the activity has started
        // something.
        waitFor(() -> shadowOf(branch).peekNextStartedActivity() != null);
        Intent intent = shadowOf(branch).getNextStartedActivity();
        Station station = intent.getParcelableExtra("currentStation");
        // The URL comes back from the stub service as written; only the request URL is redirected
        // by the property.
        assertEquals("https://service.example/branch/old-saybrook", station.getStationURL());
        assertFalse(station.getAreWaitTimesAvailable());

        BranchDetailActivity detail = start(BranchDetailActivity.class, intent);
        assertEquals("Old Saybrook", text(detail, R.id.station_name));
        assertEquals("Wait times are not available", text(detail, R.id.wait_times_text));
        Intent web = tap(detail, R.id.station_web_button);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://service.example/branch/old-saybrook", web.getDataString());
    }

    @Test
    public void unknownStationOrNoServiceGivesToastAndNoActivity() throws Exception {
        BranchActivity branch = open(new Station("Nowhere", false));
        ((ListView) branch.findViewById(R.id.all_list)).performItemClick(null, 0, 0);
        // Polls until a toast appears, because the reply for an ID the service doesn't know
        // arrives asynchronously.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Download failed.  Please check your internet connection and try again later.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(branch).getNextStartedActivity());

        ShadowToast.reset();
        // Points the app at port 1 instead of the stub's port, so the download fails.
        System.setProperty("ctdmv.service", "http://127.0.0.1:1");
        branch = open(new Station("Hamden", true));
        ((ListView) branch.findViewById(R.id.all_list)).performItemClick(null, 0, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // ShadowToast was reset above, so this count covers only the second tap and shows a single
        // toast for it.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(branch).getNextStartedActivity());
    }
}
