/*
 * Shows Skill entries as two kinds of rows: skill tiles with a name and an icon, and a single kind
 * of "more" tile. An entry whose skillName is null or empty becomes the more tile, and its
 * skillImage field is reused as the count text. getItemViewType picks the layout in
 * onCreateViewHolder, and onBindViewHolder casts the holder on the same type, so the two must stay
 * in step. Only the more tile reacts to taps, reporting through
 * SkillAdapterCallBack.onMoreClicked.
 */
package com.selrivo.user.modules.elvedex.ui.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.modules.elvedex.ui.Skill
import com.selrivo.user.utilities.GlideApp

class SkillsAdapter(
    var items : ArrayList<Skill>,
    private val context: Context,
    val callback: SkillAdapterCallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val SKILL_VIEW_TYPE = 1
    private val MORE_VIEW_TYPE = 2

    override fun getItemCount() = items.size

    // An entry without a skill name is shown as the "more" tile
    override fun getItemViewType(position: Int): Int {
        // TextUtils.isEmpty is true for both null and "", so either one turns the entry into the
        // more tile.
        return if (TextUtils.isEmpty(items[position].skillName)) MORE_VIEW_TYPE else SKILL_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputed from the same item, so the holder casts below match the holder that
        // onCreateViewHolder built for this type.
        val viewType = getItemViewType(position)

        if (viewType == SKILL_VIEW_TYPE) {
            val vH = holder as SkillViewHolder
            val skillName = items[position].skillName
            val skillIcon = items[position].skillImage
            vH.nameText.text = skillName
            // A non-empty skillImage is parsed as a URI and loaded; a null or empty one loads the
            // bundled skills drawable directly instead.
            if (!TextUtils.isEmpty(skillIcon))
                GlideApp.with(context)
                    .load(Uri.parse(skillIcon))
                    .n(R.drawable.ic_skills_24_x_24)
                    .v(R.drawable.ic_skills_24_x_24)
                    .l(R.drawable.ic_skills_24_x_24)
                    .into(vH.imageView!!)
            else
                GlideApp.with(context)
                    .c().load(context.getDrawable(R.drawable.ic_skills_24_x_24)).into(vH.imageView!!)
        } else if (viewType == MORE_VIEW_TYPE) {
            val smVH = holder as SkillMoreViewHolder
            // For a more entry whose skillImage is "5", the tile reads "+5" with " MORE" on the
            // next line.
            smVH.moreText.text = "+${items[position].skillImage}\n MORE"
            smVH.moreLayout.setOnClickListener {
                callback.onMoreClicked()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any view type other than SKILL_VIEW_TYPE gets the more layout.
        return if (viewType == SKILL_VIEW_TYPE) {
            val mainView = LayoutInflater.from(context)
                .inflate(R.layout.item_dh_skills, parent, false)
            SkillViewHolder(mainView)
        } else {
            val mView = LayoutInflater.from(context)
                .inflate(R.layout.item_dh_more_skills, parent, false)
            SkillMoreViewHolder(mView)
        }
    }

    inner class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText = itemView.findViewById<TextView>(R.id.skillName)
        val imageView = itemView.findViewById<ImageView>(R.id.skillImage)

    }

    inner class SkillMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val moreText = itemView.findViewById<TextView>(R.id.skillMore)
        val moreLayout = itemView.findViewById<RelativeLayout>(R.id.moreItemLayout)
    }

    interface SkillAdapterCallBack {

        fun onMoreClicked()

    }
}
