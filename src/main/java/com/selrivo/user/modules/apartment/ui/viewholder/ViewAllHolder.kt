/*
 * Empty view holder that only wraps the item view it is given.
 */
package com.selrivo.user.modules.apartment.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewAllHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
