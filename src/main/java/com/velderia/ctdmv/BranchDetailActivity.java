/*
 * Shows the station passed in the "currentStation" extra: its ID, a sentence saying whether wait
 * times are available, and a button that opens the station's URL in another app. The action bar is
 * replaced by an inflated custom view whose back button does what the system back key does. The
 * station must arrive with its URL and wait-time flag already set, because nothing here fetches
 * them.
 */
package com.velderia.ctdmv;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velderia.ctdmv.model.Station;

/**
 * Shows one station: its name, whether wait times are available, and a button to its web page.
 */
public class BranchDetailActivity extends Activity {

    Station currentStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branch_detail_activity);

        // Set the action bar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the root with attachToRoot false gives the view layout params, but it
        // is attached only later by setCustomView.
        View v = inflator.inflate(R.layout.back_action_bar, (ViewGroup) findViewById(android.R.id.content).getRootView(),
                false);
        ActionBar actionBar = getActionBar();
        // Turning off the home icon, the up arrow and the title leaves only the custom view in the
        // action bar.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(v);
        ImageButton backButton = (ImageButton) v.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Without any extras, getExtras() returns null and this line throws, so callers must
        // always put the station in the intent.
        currentStation = getIntent().getExtras().getParcelable("currentStation");
        TextView nameText = (TextView) findViewById(R.id.station_name);
        nameText.setText(currentStation.getStationID());
        TextView waitText = (TextView) findViewById(R.id.wait_times_text);
        waitText.setText(currentStation.getAreWaitTimesAvailable() ? "Wait times are available"
                : "Wait times are not available");

        Button webButton = (Button) findViewById(R.id.station_web_button);
        webButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The URL is read when the button is tapped and handed to whatever app handles
                // ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentStation.getStationURL())));
            }
        });
    }
}
