package com.selrivo.user.common.extensions

/** A user intent handed from a screen to its view model. */
interface Action
