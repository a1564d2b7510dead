/*
 * ContextWrapper subclass with a null base context and an empty companion object.
 */
package com.selrivo.user.utilities

import android.content.ContextWrapper

class AppSignatureHashHelper protected constructor() : ContextWrapper(null) {
    companion object
}
