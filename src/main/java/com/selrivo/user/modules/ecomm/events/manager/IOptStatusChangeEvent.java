package com.selrivo.user.modules.ecomm.events.manager;

/** Event bus event; its members are what its posters hand over. */
public interface IOptStatusChangeEvent {
    String getMessage();
    String getOptStatus();
    boolean isSuccess();
}
