package com.selrivo.user.rest;

/** Decides whether a finished request's answer is still handed to its callback. */
public interface IHttpFilter {
    boolean shouldPropagate();
}
