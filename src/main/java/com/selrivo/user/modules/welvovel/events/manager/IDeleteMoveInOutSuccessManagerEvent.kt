package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: deleting an application went through.
 */
interface IDeleteMoveInOutSuccessManagerEvent
