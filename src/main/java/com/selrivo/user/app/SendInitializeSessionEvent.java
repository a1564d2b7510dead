/*
 * A session-start event with no payload; its constructor ignores the controller.
 */
package com.selrivo.user.app;

import com.selrivo.user.modules.metrics.manager.ISendInitializeSessionEvent;

public class SendInitializeSessionEvent implements ISendInitializeSessionEvent {
    public SendInitializeSessionEvent(AppController controller) {}
}
