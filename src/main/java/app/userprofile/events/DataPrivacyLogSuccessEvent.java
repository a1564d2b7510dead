/*
 * Success event carrying the data privacy log list passed at construction; getDataPrivacyLogs
 * returns that same list reference, so any change to the list is seen by both sides.
 */
package app.userprofile.events;

import com.selrivo.user.modules.userprofile.events.manager.IDataPrivacyLogSuccessEvent;

import java.util.List;

public final class DataPrivacyLogSuccessEvent implements IDataPrivacyLogSuccessEvent {
    public final List dataPrivacyLogDataList;

    public DataPrivacyLogSuccessEvent(List dataPrivacyLogDataList) {
        this.dataPrivacyLogDataList = dataPrivacyLogDataList;
    }

    @Override
    public final List getDataPrivacyLogs() {
        return this.dataPrivacyLogDataList;
    }
}
