/*
 * Reports success for the daily local helps request by wrapping one DailyLocalHelp object rather
 * than a list. getDailyLocalHelp returns the reference passed to the constructor.
 */
package app.elvedex.engineevents;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;
import com.selrivo.user.modules.elvedex.events.IGetDailyLocalHelpsListEngineSuccessEvent;

public final class DailyLocalHelpSuccess implements IGetDailyLocalHelpsListEngineSuccessEvent {
    public final DailyLocalHelp dailyLocalHelp;
    public DailyLocalHelpSuccess(DailyLocalHelp dailyLocalHelp) {
        this.dailyLocalHelp = dailyLocalHelp;
    }

    @Override
    public DailyLocalHelp getDailyLocalHelp() {
        return dailyLocalHelp;
    }
}
