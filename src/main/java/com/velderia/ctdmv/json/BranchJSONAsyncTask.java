package com.velderia.ctdmv.json;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a station's details as JSON {"stationURL": "...", "areWaitTimesAvailable": true} and
 * hands them to its listener on the main thread, or tells it that the download failed. When the
 * system property ctdmv.service is set (such as http://127.0.0.1:8080), it takes the place of
 * https://service.example in the URL.
 */
public class BranchJSONAsyncTask extends AsyncTask<String, Void, String> {

    public interface BranchListener {
        void branchComplete(String stationURL, boolean areWaitTimesAvailable);

        void downloadFailed();
    }

    BranchListener listener;

    public void setListener(BranchListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the reply's body, or null when there is no connection or the answer isn't 200.
     */
    @Override
    protected String doInBackground(String... urls) {
        String service = System.getProperty("ctdmv.service");
        String url = service == null ? urls[0] : urls[0].replace("https://service.example", service);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (body != null) {
            try {
                JSONObject json = new JSONObject(body);
                listener.branchComplete(json.getString("stationURL"), json.getBoolean("areWaitTimesAvailable"));
                return;
            } catch (JSONException e) {
                // Falls through to downloadFailed, as for no connection.
            }
        }
        listener.downloadFailed();
    }
}
