/*
 * Success event contract; getDailyLocalHelp hands over one DailyLocalHelp.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;

public interface IGetDailyLocalHelpsListEngineSuccessEvent {
    DailyLocalHelp getDailyLocalHelp();
}
