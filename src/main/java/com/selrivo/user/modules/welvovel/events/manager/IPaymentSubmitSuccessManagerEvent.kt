package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: submitting payment details went through.
 */
interface IPaymentSubmitSuccessManagerEvent
