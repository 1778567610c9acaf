/*
 * Holds a station's ID and whether it is a DMV office, plus a URL and wait-time flag that stay
 * null and false until their setters are called. Because it is Parcelable, a station can travel in
 * intent extras between activities along with whatever has been filled in.
 */
package com.velderia.ctdmv.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A DMV office or another office (listed under MORE). Its page URL and wait-time flag are filled
 * in from the location service when it is tapped.
 */
public class Station implements Parcelable {

    String stationID;
    boolean isDMV;
    String stationURL;
    boolean areWaitTimesAvailable;

    public Station(String stationID, boolean isDMV) {
        this.stationID = stationID;
        this.isDMV = isDMV;
    }

    public String getStationID() {
        return stationID;
    }

    public boolean getIsDMV() {
        return isDMV;
    }

    public String getStationURL() {
        return stationURL;
    }

    public void setStationURL(String stationURL) {
        this.stationURL = stationURL;
    }

    public boolean getAreWaitTimesAvailable() {
        return areWaitTimesAvailable;
    }

    public void setAreWaitTimesAvailable(boolean areWaitTimesAvailable) {
        this.areWaitTimesAvailable = areWaitTimesAvailable;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel. Booleans are written as ints,
     * with 1 for true.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationID);
        dest.writeInt(isDMV ? 1 : 0);
        dest.writeString(stationURL);
        dest.writeInt(areWaitTimesAvailable ? 1 : 0);
    }

    public static final Parcelable.Creator<Station> CREATOR = new Parcelable.Creator<Station>() {
        public Station createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the ID is read before the DMV flag,
            // matching the write order.
            Station station = new Station(in.readString(), in.readInt() == 1);
            // Set directly because the constructor takes only the first two fields.
            station.stationURL = in.readString();
            station.areWaitTimesAvailable = in.readInt() == 1;
            return station;
        }

        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
}
