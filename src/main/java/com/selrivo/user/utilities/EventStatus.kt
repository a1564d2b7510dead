/*
 * Enumerates two event statuses, READ and VIEWED.
 */
package com.selrivo.user.utilities

enum class EventStatus { READ, VIEWED }
