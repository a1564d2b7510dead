/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.selrivo.user.utilities

object StaticRedirectionUtil
