/*
 * Declares an empty class with no members, state or behavior.
 */
package com.selrivo.user.utilities

class NoticeImpressionUtil
