/*
 * Reports the SIM operator name as the connection type, through one shared instance; "UNKNOWN" is
 * returned only when the telephony service is unavailable.
 */
package com.selrivo.user.common.platform;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.interfaces.platform.IConnectivity;

public class Connectivity implements IConnectivity {

    public static Connectivity instance = new Connectivity();

    @Override
    public String getConnectionType() {
        String simOperatorName = "UNKNOWN";
        TelephonyManager telephonyManager = ((TelephonyManager) AppController.getAppContext().getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            // When no operator is available this returns an empty string, not "UNKNOWN".
            return telephonyManager.getSimOperatorName();
        }
        return simOperatorName;
    }

}
