package com.selrivo.user.app;

import com.selrivo.user.modules.metrics.manager.ISendInitializeSessionEvent;

/**
 * Implements ISendInitializeSessionEvent with no members of its own; the controller passed in is
 * not kept.
 */
public class AppController$1 implements ISendInitializeSessionEvent {
    public AppController$1(AppController controller) {}
}
