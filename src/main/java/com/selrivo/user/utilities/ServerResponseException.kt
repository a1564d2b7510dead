/*
 * Exception subclass that carries only a message and adds no fields.
 */
package com.selrivo.user.utilities

class ServerResponseException(message:String):Exception(message) {
}
