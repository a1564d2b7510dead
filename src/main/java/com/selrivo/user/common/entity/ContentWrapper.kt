/*
 * Wraps a value so getValue returns it once, then null on later calls.
 */
package com.selrivo.user.common.entity

class ContentWrapper<out T>(private val value: T) {
    private var isUsed: Boolean = false

    fun getValue(): T? {
        if (!this.isUsed) {
            this.isUsed = true
            return value
        }
        return null
    }
}
