/*
 * Describes how one widget is drawn: its colours, image URLs, texts, template type and an optional
 * expanded view. Gson fills it from JSON, and Android components pass it to each other as a
 * Parcelable. The parcel holds nine strings and then the nested object, and the Parcel constructor
 * must read them in exactly the order writeToParcel writes them.
 */
package com.selrivo.user.modules.dashboard.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetSpecification(
    @Expose
    @SerializedName("background_color")
    val backgroundColor: String?,

    @Expose
    @SerializedName("background_image_url")
    val backgroundImageUrl: String?,

    @Expose
    @SerializedName("dynamic_text")
    val dynamicText: String?,

    @Expose
    @SerializedName("dynamic_text_color")
    val dynamicTextColor: String?,

    @Expose
    @SerializedName("highlight_text")
    val highlightText: String?,

    @Expose
    @SerializedName("icon_image_url")
    val iconImageUrl: String?,

    @Expose
    @SerializedName("identifier_color")
    val identifierColor: String?,

    @Expose
    @SerializedName("template_type")
    val templateType: String?,

    @Expose
    @SerializedName("title_text")
    val titleText: String?,

    @Expose
    @SerializedName("expanded_view")
    var expandedDetail: ExpandedSpotlight?
): Parcelable {
    /**
     * Each readString goes to the field in the same position. Reading the nested value needs the
     * class loader of ExpandedSpotlight so the platform can find its creator when it unparcels it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ExpandedSpotlight::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(dynamicText)
        parcel.writeString(dynamicTextColor)
        parcel.writeString(highlightText)
        parcel.writeString(iconImageUrl)
        parcel.writeString(identifierColor)
        parcel.writeString(templateType)
        parcel.writeString(titleText)
        // A null expandedDetail is written as a null marker and read back as null, so the expanded
        // view stays optional through the parcel.
        parcel.writeParcelable(expandedDetail, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetSpecification> {
        override fun createFromParcel(parcel: Parcel): WidgetSpecification {
            return WidgetSpecification(parcel)
        }

        override fun newArray(size: Int): Array<WidgetSpecification?> {
            return arrayOfNulls(size)
        }
    }
}
