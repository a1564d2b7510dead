package com.selrivo.user.modules.userprofile.events.manager;

/** Event bus event carrying the first-time-user flag that AppController stores in its config. */
public interface IFirstTimeUserUpdatedEvent {
    String getFirstTimeUser();
}
