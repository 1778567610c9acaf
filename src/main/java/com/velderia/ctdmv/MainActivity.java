/*
 * Main menu with two buttons. One starts PracticeActivity. The other reads the station list from
 * the app's assets and passes it to BranchActivity in the "stationList" extra. If the read fails
 * with an IOException, the stack trace is printed and no activity starts.
 */
package com.velderia.ctdmv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.velderia.ctdmv.model.Station;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Main menu: practice tests, or the list of DMV locations.
 */
public class MainActivity extends Activity {

    /**
     * Kept in a field so the anonymous click listeners can pass the activity as the Intent's
     * context.
     */
    Context currentContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        Button practiceButton = (Button) findViewById(R.id.practice_button);
        practiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(currentContext, PracticeActivity.class));
            }
        });

        Button locationsButton = (Button) findViewById(R.id.locations_button);
        locationsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(currentContext, BranchActivity.class);
                    // The asset is read again on the main thread each time the button is tapped.
                    intent.putParcelableArrayListExtra("stationList", readStations("stations.txt"));
                    startActivity(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the station list, one "station ID|true or false" line per station, where the flag
     * tells a DMV office from another office.
     */
    ArrayList<Station> readStations(String fileName) throws IOException {
        ArrayList<Station> stationList = new ArrayList<Station>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            // split takes a regular expression, so the pipe is escaped. For example, "Hamden|true"
            // gives {"Hamden", "true"}.
            String[] fields = line.split("\\|");
            // parseBoolean ignores case and returns false for anything other than "true", so a
            // misspelled flag makes the station a non-DMV office.
            stationList.add(new Station(fields[0], Boolean.parseBoolean(fields[1])));
        }
        reader.close();
        return stationList;
    }
}
