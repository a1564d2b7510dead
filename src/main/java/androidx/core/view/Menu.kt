/*
 * Lets a Menu be walked as a lazy sequence or as an iterator that can remove items, reading each
 * item by position through size() and getItem().
 */
package androidx.core.view

import android.view.Menu
import android.view.MenuItem

val Menu.children: Sequence<MenuItem>
    get() = object : Sequence<MenuItem> {
        override fun iterator(): Iterator<MenuItem> = this@children.iterator()
    }

operator fun Menu.iterator(): MutableIterator<MenuItem> = object : MutableIterator<MenuItem> {
    private var index = 0

    override fun hasNext(): Boolean = index < size()

    override fun next(): MenuItem = getItem(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Steps index back to the item next() just returned, so after removal the following next()
        // reads that same position again.
        val item = getItem(--index) ?: throw IndexOutOfBoundsException()
        removeItem(item.itemId)
    }
}
