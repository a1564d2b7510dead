/*
 * Carries one SecurityAlertNotificationStatusData as a SecurityAlertNotificationStatus.
 * securityAlertNotificationStatusData returns the constructor's instance unchanged and uncopied,
 * so a null passed in comes back as null.
 */
package app.notifications;

import com.selrivo.user.common.platform.FcmMessagingHandler;
import com.selrivo.user.modules.dorrivan.events.manager.SecurityAlertNotificationStatus;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationStatusData;

public final class SecurityAlertStatusProvider implements SecurityAlertNotificationStatus {

    public final SecurityAlertNotificationStatusData data;

    public SecurityAlertStatusProvider(SecurityAlertNotificationStatusData data) {
        this.data = data;
    }

    @Override
    public final SecurityAlertNotificationStatusData securityAlertNotificationStatusData() {
        final SecurityAlertNotificationStatusData data = this.data;
        final FcmMessagingHandler handler = FcmMessagingHandler.INSTANCE;
        return data;
    }
}
