package com.selrivo.user.modules.welvovel.events.engine;

import com.selrivo.user.modules.welvovel.entity.response.Bank;

import java.util.List;

/**
 * Engine event of the move-in/move-out engine: the banks a payment can be made from.
 */
public interface IBankListSuccessEngineEvent {
    List<Bank> getData();
}
