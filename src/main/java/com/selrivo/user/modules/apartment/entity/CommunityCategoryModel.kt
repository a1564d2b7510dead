package com.selrivo.user.modules.apartment.entity

import androidx.annotation.NonNull
import com.google.gson.annotations.SerializedName
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * An id of 0 marks a new object for ObjectBox to assign an id on put.
 */
@Entity
data class CommunityCategoryModel(

    @NonNull
    @Id
    var id:Long = 0,

    @SerializedName("category_type")
    val categoryTitle:String,
     var flatID:String


) {
    /**
     * The link is stored on the CommunityItem side; this list is the items pointing back here.
     */
    @SerializedName("items")
    @Backlink
    @JvmField
    var  communityItems :ToMany<CommunityItem> = ToMany(this, CommunityCategoryModel_.communityItems)

    /**
     * Set by the store on put and load, so the items relation can be resolved.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
