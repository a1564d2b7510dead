package com.selrivo.user.common.extensions

/** A one-off effect (navigation, toast, dialog) that a view model posts to its screen. */
interface ViewEffect
