package com.selrivo.user.modules.apartment.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * One community tile of a flat. itemType tells which list it came from ("community",
 * "quickActions" or "communityTab"); a tab tile belongs to a CommunityCategoryModel.
 */
@Entity
data class CommunityItem(
    @Id
    var id: Long = 0,

    @Expose
    @SerializedName("block_name")
    var blockName: String? = null,

    @Expose
    @SerializedName("is_enabled")
    var isEnabled: Int = 0,

    @Expose
    @SerializedName("disable_text")
    var disableText: String? = null,

    @Expose
    @SerializedName("priority")
    var priority: Int = 0,

    @Expose
    @SerializedName("society_tp_login_ep")
    var societyTpLoginEp: String? = null,

    @Expose
    @SerializedName("autherisation")
    var autherisation: String? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null,

    @Expose
    @SerializedName("image_path")
    var imagePath: String? = null,

    @Expose
    @SerializedName("sub_title")
    var subTitle: String? = null,

    @Expose
    @SerializedName("action")
    @Convert(converter = CommunityAction::class, dbType = String::class)
    var communityAction: CommunityAction? = null,

    var itemType: String? = null,

    var flatId: String? = null
) {
    @Transient
    var category: ToOne<CommunityCategoryModel> = ToOne(this, CommunityItem_.category)

    /**
     * Set by the store on put and load, so the category relation can be resolved.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
