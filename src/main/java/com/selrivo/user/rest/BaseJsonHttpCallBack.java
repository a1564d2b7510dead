package com.selrivo.user.rest;

import org.json.JSONObject;

/**
 * The engines' JSON callback: a success with the body, a server error with the error body and its
 * message, or a failure with its message. Features override either the handle* methods or the
 * on* ones (onSuccess, onEmptyData, onError); the handle* methods hand on to the on* ones.
 */
public abstract class BaseJsonHttpCallBack extends HttpCallBack<JSONObject> {

    public static final String BUSY = "Acme servers are busy, please wait for a moment and try again.";

    public void handleSuccess(JSONObject response, long serverTime) {
        onSuccess(response, serverTime);
    }

    public void handleServerError(JSONObject response, String message) {
        onEmptyData(response, message);
    }

    public void handleFailure(String message, JSONObject response) {
        onError(message, response);
    }

    public void onSuccess(JSONObject response, long serverTime) {
    }

    public void onEmptyData(JSONObject response, String message) {
    }

    public void onError(String message, JSONObject response) {
    }

    /** An empty 2xx body counts as a server error. */
    @Override
    public final void onResponse(JSONObject body, long serverTime) {
        if (!shouldPropagate()) {
            return;
        }
        if (body == null) {
            handleServerError(null, BUSY);
        } else {
            handleSuccess(body, serverTime);
        }
    }

    @Override
    public final void onJsonResponse(JSONObject json) {
        if (shouldPropagate()) {
            handleServerError(json, json.optString("message", BUSY));
        }
    }

    @Override
    public final void onError(String message) {
        if (shouldPropagate()) {
            handleFailure(message, null);
        }
    }
}
