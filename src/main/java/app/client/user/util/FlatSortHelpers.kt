package app.client.user.util

import com.selrivo.user.modules.flats.entity.Flat

/**
 * Orders the user's homes in the switch-flat list by their names.
 */
object FlatSortHelpers {
    @JvmField
    val flatComparator: Comparator<Flat> = compareBy { it.flatName.orEmpty() }
}
