package com.selrivo.user.modules.elvedex.interfaces;

/**
 * Callback for the retry row shown when loading the next page failed.
 */
public interface IErrorLoaderRetry {

    void retry();
}
