/*
 * Failure event contract whose getBaseResponseModel hands back a plain String.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IUpdateNumberFailureManagerEvent {
    String getBaseResponseModel();
}
