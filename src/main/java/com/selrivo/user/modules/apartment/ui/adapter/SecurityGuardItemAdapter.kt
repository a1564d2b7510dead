/*
 * Lists the guards of one gate, showing each guard's picture, name and gate name. Logged-out
 * guards are marked by hiding one icon and tinting another icon's background grey instead of pale
 * teal. Tapping that icon reports the guard and this adapter's gate name to the shared callback.
 * The gate name is fixed when the adapter is created, so every row shows and reports the same one.
 */
package com.selrivo.user.modules.apartment.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImage
import com.selrivo.user.common.extensions.setVisibleIfNotEmpty
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.GuardDetailItemBinding
import com.selrivo.user.modules.apartment.entity.GuardDetail

class SecurityGuardItemAdapter(
    var list: ArrayList<GuardDetail>,
    var callBack: ISecurityGuardCallback,
    var gateName: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ISecurityGuardCallback {
        fun onGuardSelected(guardDetail: GuardDetail, gateName: String?)
    }

    /**
     * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated row.
     * Rows read their own binding through the holder.
     */
    lateinit var binding: GuardDetailItemBinding

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = GuardDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GuardDetailsViewHolder(binding)
    }

    inner class GuardDetailsViewHolder(
        val view: GuardDetailItemBinding
    ) : RecyclerView.ViewHolder(view.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GuardDetailsViewHolder).let {
            val guardDetail = list[position]
            // A missing picture URL becomes an empty string, so loadImage always gets a non-null
            // value.
            it.view.circularImageView.loadImage(
                guardDetail.guardPic ?: "",
                2131232140,
                2131232140,
                listOf(CenterCrop())
            )
            if (guardDetail.isLoggedOut) it.view.appCompatImageView2.hide() else it.view.appCompatImageView2.show()
            val isInActive = guardDetail.isLoggedOut
            // The drawable is wrapped before tinting and then set back on the view. Rows with no
            // background are left untinted.
            val background: Drawable? = it.view.appCompatImageView.background?.let { drawable -> DrawableCompat.wrap(drawable) }
            if (background != null) {
                val newColor =
                    if (isInActive)
                        ContextCompat.getColor(AppController.getAppContext(), R.color.grey)
                    else
                        ContextCompat.getColor(AppController.getAppContext(), R.color.pale_teal)
                DrawableCompat.setTint(background, newColor)
                it.view.appCompatImageView.background = background
            }
            // Text is set only when the call returns true for the value. Otherwise the view keeps
            // whatever text it had before.
            if (it.view.appCompatTextView.setVisibleIfNotEmpty(guardDetail.guardName)) {
                it.view.appCompatTextView.text = guardDetail.guardName
            }
            if (it.view.appCompatTextView2.setVisibleIfNotEmpty(gateName)) {
                it.view.appCompatTextView2.text = gateName
            }
            // Reads list at the position captured when this row was bound.
            it.view.appCompatImageView.setOnClickListener { callBack.onGuardSelected(list[position], gateName) }
        }
    }
}
