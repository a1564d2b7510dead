/*
 * Success event contract; the Dhelp is read through dhelp, without a get prefix.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.Dhelp;

public interface ISetDailyHelpNotificationStatusManagerSuccessEvent {
    Dhelp dhelp();
}
