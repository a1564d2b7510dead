package com.selrivo.user.rest;

import com.selrivo.user.utilities.logging.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Receives the outcome of an HttpCall. The answer is handed on only while every filter added to
 * the callback lets it through (for example, only while the user is still signed in).
 */
public abstract class HttpCallBack<T> {
    /** When the request was made, for the network log. */
    public long startTime = System.currentTimeMillis();
    public final List<IHttpFilter> filters = new ArrayList<>();

    /** A 2xx answer: its body and the server's time in epoch milliseconds (-1 when unknown). */
    public abstract void onResponse(T body, long serverTime);

    /** The request failed, or the server answered with an error message. */
    public abstract void onError(String message);

    /** The server answered with an error body the feature reads itself. */
    public abstract void onJsonResponse(JSONObject json);

    /** The server refused the user's key. */
    public void onUnauthorized(Response<T> response) {
        onError("Your session has expired, please sign in again.");
    }

    public void onNetworkLog(long networkTime, long totalTime, long startTime, String host) {
        Log.instance.debug("HttpCallBack", host + ": network " + networkTime + " ms, total " + totalTime + " ms");
    }

    public boolean shouldPropagate() {
        for (IHttpFilter filter : filters) {
            if (!filter.shouldPropagate()) {
                return false;
            }
        }
        return true;
    }
}
