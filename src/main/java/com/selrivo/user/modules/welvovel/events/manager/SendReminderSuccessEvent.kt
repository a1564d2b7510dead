package com.selrivo.user.modules.welvovel.events.manager

/**
 * Posted by the move-in/move-out manager when the engine reports success; it carries no data.
 */
class SendReminderSuccessEvent : ISendReminderSuccessManagerEvent
