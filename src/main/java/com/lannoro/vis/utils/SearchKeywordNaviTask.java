/*
 * Timer task that sends "enterApp" to the given map package and then a keyword navigation request.
 * The JSON of that request holds only searchKey.
 */
package com.lannoro.vis.utils;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchKeywordNaviTask extends TimerTask {
    final String packageName;
    final String keyword;

    public SearchKeywordNaviTask(String packageName, String keyword) {
        this.packageName = packageName;
        this.keyword = keyword;
    }

    public final void run() {
        try {
            MapUtils.sendRequest(this.packageName, "enterApp", null);
            JSONObject json = new JSONObject();
            // With org.json, putting a null value removes the key, so a null keyword sends an
            // empty JSON object.
            json.put("searchKey", this.keyword);
            MapUtils.sendRequest(this.packageName, "naviToLocByKeyWorld", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
