package com.selrivo.user.utilities

/**
 * A fault in the app's own logic (a missing payload, an image that could not be saved), logged
 * with the error it explains. Carries only a message.
 */
class BusinessException(message: String) : Exception(message)
