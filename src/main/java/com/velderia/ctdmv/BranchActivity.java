/*
 * Shows the stations passed in by the launching Intent across three tabs: every station, those
 * whose getIsDMV is true, and the rest. Tapping a row in any tab stores that station in
 * currentStation and starts a BranchJSONAsyncTask for its ID, with this activity as the listener.
 * When the task calls branchComplete, the returned URL and wait-time flag are written onto
 * currentStation, which is then forwarded to BranchDetailActivity. downloadFailed shows a Toast
 * instead. onTabChanged keeps the highlight colour on whichever tab is current.
 */
package com.velderia.ctdmv;

import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.velderia.ctdmv.json.BranchJSONAsyncTask;
import com.velderia.ctdmv.model.Station;

import java.util.ArrayList;

public class BranchActivity extends TabActivity implements BranchJSONAsyncTask.BranchListener,
        TabHost.OnTabChangeListener {

    /**
     * Kept so the anonymous listeners below can pass the activity without writing
     * BranchActivity.this.
     */
    Context currentContext = this;
    BranchActivity currentActivity = this;
    ArrayList<Station> stationList;
    /**
     * dmvList and aaaList stay null until separateListByStationType fills them from stationList,
     * so that call must come before any adapter is built from them.
     */
    ArrayList<Station> dmvList;
    ArrayList<Station> aaaList;
    TabHost tabHost;
    /**
     * Set by whichever row was tapped last and read back in branchComplete when the async task
     * reports its result.
     */
    Station currentStation;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branch_activity);

        // Set the action bar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The root supplies layout params only; attachToRoot is false because the view is handed
        // to the action bar through setCustomView.
        View v = inflator.inflate(R.layout.back_action_bar, (ViewGroup) findViewById(android.R.id.content).getRootView(),
                false);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);

        ImageButton backButton = (ImageButton) v.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Gives the custom back button the same behaviour as the system Back key.
                onBackPressed();
            }
        });

        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // A TabHost obtained through findViewById must have setup() called before any tab is
        // added.
        tabHost.setup();
        tabHost.setOnTabChangedListener(this);

        // Parse station info for list items

        Bundle bundle = getIntent().getExtras();
        // The key must match the one the launching activity used; the split into the two sub-lists
        // follows immediately.
        stationList = bundle.getParcelableArrayList("stationList");
        separateListByStationType();

        // Setup adapter
        final ListView allListView = (ListView) findViewById(R.id.all_list);
        // The adapter's array is built from stationList in the same order, so the click position
        // indexes stationList directly.
        BranchAdapter allAdapter = new BranchAdapter(currentContext, R.layout.branch_list_item,
                stationList.toArray(new Station[stationList.size()]));
        allListView.setAdapter(allAdapter);
        allListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                currentStation = stationList.get(position);

                BranchJSONAsyncTask jsonTask = new BranchJSONAsyncTask();
                jsonTask.setListener(currentActivity);
                // Only spaces are escaped, so an ID "New Britain" is sent as "New%20Britain"; all
                // other characters are appended unchanged.
                jsonTask.execute("https://service.example/web/locationjson/"
                        + currentStation.getStationID().replaceAll(" ", "%20"));
            }
        });

        // Setup ListViews
        final ListView dmvListView = (ListView) findViewById(R.id.dmv_list);
        // The two filtered lists start hidden; each tab's content factory makes its list visible
        // only when that tab's content is created.
        dmvListView.setVisibility(View.INVISIBLE);
        BranchAdapter dmvAdapter = new BranchAdapter(currentContext, R.layout.branch_list_item,
                dmvList.toArray(new Station[dmvList.size()]));
        dmvListView.setAdapter(dmvAdapter);
        dmvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                currentStation = dmvList.get(position);

                BranchJSONAsyncTask jsonTask = new BranchJSONAsyncTask();
                jsonTask.setListener(currentActivity);
                jsonTask.execute("https://service.example/web/locationjson/"
                        + currentStation.getStationID().replaceAll(" ", "%20"));
            }
        });

        final ListView aaaListView = (ListView) findViewById(R.id.aaa_list);
        aaaListView.setVisibility(View.INVISIBLE);
        BranchAdapter aaaAdapter = new BranchAdapter(currentContext, R.layout.branch_list_item,
                aaaList.toArray(new Station[aaaList.size()]));
        aaaListView.setAdapter(aaaAdapter);
        aaaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                currentStation = aaaList.get(position);

                BranchJSONAsyncTask jsonTask = new BranchJSONAsyncTask();
                jsonTask.setListener(currentActivity);
                jsonTask.execute("https://service.example/web/locationjson/"
                        + currentStation.getStationID().replaceAll(" ", "%20"));
            }
        });

        TabHost.TabSpec tab1 = tabHost.newTabSpec("ALL");
        TabHost.TabSpec tab2 = tabHost.newTabSpec("DMV");
        TabHost.TabSpec tab3 = tabHost.newTabSpec("MORE");

        tab1.setIndicator("ALL");
        // The factory returns the ListView already in the layout rather than building a new view.
        tab1.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {

                return allListView;
            }
        });
        tabHost.addTab(tab1);

        tab2.setIndicator("DMV");
        tab2.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {

                dmvListView.setVisibility(View.VISIBLE);
                return dmvListView;
            }
        });
        tabHost.addTab(tab2);

        tab3.setIndicator("MORE");
        tab3.setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {

                aaaListView.setVisibility(View.VISIBLE);
                return aaaListView;
            }
        });
        tabHost.addTab(tab3);

        // Every tab is first painted the unselected colour, and then tab 0 alone gets the lighter
        // selected colour.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#005A97"));
        }

        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#0070BB"));

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

            // Relies on each indicator built by setIndicator(String) containing a TextView with id
            // android.R.id.title.
            TextView tabText = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tabText.setTextSize(25.0f);
            tabText.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Repaints every tab in the unselected colour, then highlights getCurrentTab() with the same
     * two colours that onCreate uses.
     */
    public void onTabChanged(String tabId) {

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#005A97"));
        }

        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#0070BB"));
    }

    private void separateListByStationType() {

        dmvList = new ArrayList<Station>();
        aaaList = new ArrayList<Station>();

        for (Station s : stationList) {

            // Each station lands in exactly one of the two lists: dmvList when getIsDMV is true,
            // aaaList otherwise.
            if (s.getIsDMV()) {

                dmvList.add(s);
            } else {

                aaaList.add(s);
            }
        }
    }

    public void branchComplete(String stationURL, boolean areWaitTimesAvailable) {

        // Updates the station object the activity already holds before it is put into the Intent
        // for the detail screen.
        currentStation.setStationURL(stationURL);
        currentStation.setAreWaitTimesAvailable(areWaitTimesAvailable);

        Intent intent = new Intent(this, BranchDetailActivity.class);
        intent.putExtra("currentStation", currentStation);
        startActivity(intent);
    }

    public void downloadFailed() {

        // The Toast is posted through runOnUiThread, so it appears on the UI thread whichever
        // thread calls downloadFailed.
        runOnUiThread(new Runnable() {
            public void run() {

                Toast.makeText(getApplicationContext(),
                        "Download failed.  Please check your internet connection and try again later.",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
