/*
 * Declares an empty class with no members and no behavior.
 */
package com.selrivo.user.lib

class FragmentManagerExtension {
}
