/*
 * Enumerates two country values, INDIA and OTHERS.
 */
package com.selrivo.user.utilities

enum class CountryName {
    INDIA,
    OTHERS
}
