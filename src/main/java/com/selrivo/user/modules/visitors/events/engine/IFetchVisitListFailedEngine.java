/*
 * Exposes the error message text of a failed visit-list fetch.
 */
package com.selrivo.user.modules.visitors.events.engine;

public interface IFetchVisitListFailedEngine {
    String getErrorMessage();
}
