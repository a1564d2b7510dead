package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: sending a reminder to the society went through.
 */
interface ISendReminderSuccessManagerEvent
