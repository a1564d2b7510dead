package com.selrivo.user.common.exception;

/** Logged with an error when work is skipped because the device is offline. */
public class NoInternetLog extends Exception {
    public NoInternetLog(String message) {
        super(message);
    }
}
