/*
 * Adapts an array of stations to list rows, setting each row's text to the station's ID instead of
 * the text ArrayAdapter would take from toString.
 */
package com.velderia.ctdmv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velderia.ctdmv.model.Station;

/**
 * Rows of the station lists, each showing the station's name.
 */
public class BranchAdapter extends ArrayAdapter<Station> {

    public BranchAdapter(Context context, int layout, Station[] stations) {
        super(context, layout, stations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast only holds when the row layout given to the constructor is itself a TextView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getStationID());
        return row;
    }
}
