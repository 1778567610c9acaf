/*
 * Checks that the launcher intent resolves to MainActivity and that its two buttons start
 * PracticeActivity and BranchActivity, each of which then sets up. The locations intent carries
 * the stations read from the app's stations.txt asset.
 */
package com.velderia.ctdmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.velderia.ctdmv.model.Station;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMenuWhoseButtonsStartTheirActivities() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.velderia.ctdmv");
        // Resolving through the package manager checks the manifest's launcher entry, not just the
        // class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        menu.findViewById(R.id.practice_button).performClick();
        Intent practice = shadowOf(menu).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(PracticeActivity.class, practice).setup().get());

        menu.findViewById(R.id.locations_button).performClick();
        Intent locations = shadowOf(menu).getNextStartedActivity();
        assertEquals(BranchActivity.class.getName(), locations.getComponent().getClassName());
        ArrayList<Station> stations = locations.getParcelableArrayListExtra("stationList");
        // The seven stations and the third one's ID depend on the contents and order of the
        // stations.txt asset.
        assertEquals(7, stations.size());
        assertEquals("New Britain", stations.get(2).getStationID());
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, locations).setup().get();
        // Five of those seven stations have the DMV flag set, and those are the ones
        // BranchActivity puts in dmvList.
        assertEquals(5, branch.dmvList.size());
    }
}
