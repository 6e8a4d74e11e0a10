/*
 * Timer task that drives a map app through MapUtils.sendRequest. It first sends "enterApp" with no
 * parameters, then "navToLoc" with the destination's coordinates, name and prefer 0.
 */
package com.lannoro.vis.utils;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class NavigateToLocationTask extends TimerTask {
    final String packageName;
    final double[] coordinates;
    final String destination;

    public NavigateToLocationTask(String packageName, double[] coordinates, String destination) {
        this.packageName = packageName;
        this.coordinates = coordinates;
        this.destination = destination;
    }

    public final void run() {
        try {
            MapUtils.sendRequest(this.packageName, "enterApp", null);
            JSONObject json = new JSONObject();
            // Index 1 is longitude and index 0 is latitude, so {31.2, 121.5} sends latitude 31.2
            // and longitude 121.5.
            json.put("longitude", this.coordinates[1]);
            json.put("latitude", this.coordinates[0]);
            json.put("destName", this.destination);
            json.put("prefer", 0);
            MapUtils.sendRequest(this.packageName, "navToLoc", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
