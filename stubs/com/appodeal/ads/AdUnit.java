// Stand-in for the Appodeal SDK's ad unit: the waterfall entry an ad object was loaded from.
package com.appodeal.ads;

import org.json.JSONObject;

public class AdUnit implements RequestResultCallback {
    public String id;
    public String adUnitName;
    public double ecpm;
    public boolean precache;
    public boolean async;
    public long expTime;
    public JSONObject jsonData;
    public RequestResult requestResult;
    public long resultTime;

    public String getId() {
        return id;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isPrecache() {
        return precache;
    }

    public boolean isAsync() {
        return async;
    }

    public long getExpTime() {
        return expTime;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    @Override
    public void setRequestResult(RequestResult result) {
        requestResult = result;
    }

    @Override
    public void setResultTime(long time) {
        resultTime = time;
    }
}
