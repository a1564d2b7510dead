package com.selrivo.user.modules.flats.ui.fragments

import androidx.recyclerview.widget.GridLayoutManager

import com.selrivo.user.modules.flats.entity.MixedCityModel

// Grid cities take one column each; the items after them span the full row
class MixedCitySpanSizeLookup(val mixedCityModel: MixedCityModel) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Example with gridCount 5: positions 0 to 4 fill a row of three and then two cells, and
     * position 5 onward each take a whole row.
     */
    override fun getSpanSize(position: Int): Int {
        return if (position < mixedCityModel.gridCount) {
            1
        } else {
            3
        }
    }
}
