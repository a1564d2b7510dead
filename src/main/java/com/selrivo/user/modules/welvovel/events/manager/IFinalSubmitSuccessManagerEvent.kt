package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: the final submit of an application went through.
 */
interface IFinalSubmitSuccessManagerEvent
