/*
 * Exposes one accessor that returns the current connection type as a string.
 */
package com.selrivo.user.common.interfaces.platform;

public interface IConnectivity {

    String getConnectionType();
}
