/*
 * Shared, stateless reminder-detail failure whose message reports that no data was found in the
 * local database.
 */
package notifications.manager.callbacks;

import com.selrivo.user.modules.notifications.events.manager.IReminderDetailManagerFailure;

public final class DataNotFoundFailure implements IReminderDetailManagerFailure {

    public static final DataNotFoundFailure INSTANCE = new DataNotFoundFailure();

    @Override
    public String getMessage() {
        return "Data Not Found In Local DB!";
    }
}
