/*
 * Gson model for one card attachment: four string fields filled from their JSON keys and exposed
 * read-only. A missing key leaves its field null.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A picture or video attached to an activity-feed card. */
public class FeedMedia {
    @Expose
    @SerializedName("media_type")
    private String mediaType;
    @Expose
    @SerializedName("media_link")
    private String mediaLink;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("embedd_id")
    private String embeddId;

    /**
     * Gson uses this no-argument constructor to create instances before it sets the fields.
     */
    public FeedMedia() {
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getEmbeddId() {
        return embeddId;
    }
}
