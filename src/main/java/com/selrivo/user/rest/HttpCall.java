package com.selrivo.user.rest;

/**
 * One request to the app's server, returned by the Retrofit interfaces of the engines. The answer
 * reaches the callback on a background thread.
 */
public interface HttpCall<T> {
    void enqueue(HttpCallBack<T> callBack);

    HttpCall<T> clone() throws CloneNotSupportedException;
}
