/*
 * Turns HttpCallBack's three final entry points into handle* hooks with empty defaults. Each hook
 * is called only while every filter lets the answer through, so a subclass overrides just the
 * outcomes it needs.
 */
package com.selrivo.user.rest;

import org.json.JSONObject;

/** A JSON callback that handles the answer, an error body and a failure. */
public abstract class BaseHttpCallBack extends HttpCallBack<JSONObject> {

    /**
     * serverTime is passed on unchanged.
     */
    public void handleResponse(JSONObject response, long serverTime) {
    }

    public void handleJsonResponse(JSONObject response) {
    }

    public void handleError(String errorMessage) {
    }

    /**
     * Being final, these three methods stop a subclass from bypassing the filter check.
     */
    @Override
    public final void onResponse(JSONObject body, long serverTime) {
        if (shouldPropagate()) {
            handleResponse(body, serverTime);
        }
    }

    @Override
    public final void onJsonResponse(JSONObject json) {
        if (shouldPropagate()) {
            handleJsonResponse(json);
        }
    }

    @Override
    public final void onError(String message) {
        if (shouldPropagate()) {
            handleError(message);
        }
    }
}
