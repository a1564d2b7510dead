package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: submitting payment details failed; the message says why.
 */
public interface IPaymentSubmitFailureEngineEvent {
    String getMessage();
}
