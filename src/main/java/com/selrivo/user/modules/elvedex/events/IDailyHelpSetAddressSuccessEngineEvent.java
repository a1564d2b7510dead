/*
 * Success event contract; getDailyHelpSetAddressDetails returns the SetAddressData to listeners.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.ui.SetAddressData;

public interface IDailyHelpSetAddressSuccessEngineEvent {
    SetAddressData getDailyHelpSetAddressDetails();
}
