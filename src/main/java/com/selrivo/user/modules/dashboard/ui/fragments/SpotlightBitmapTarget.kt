package com.selrivo.user.modules.dashboard.ui.fragments

import android.graphics.Bitmap

/**
 * Empty 1x1 bitmap target used while tracking a spotlight impression.
 * Implementation is intentionally empty because the bitmap result is not required.
 */
public class SpotlightBitmapTarget: com.bumptech.glide.request.target.SimpleTarget<Bitmap>(1, 1) {
    /**
     * Glide decodes at the 1x1 target size, so the request costs almost no memory.
     */
    public override fun onResourceReady(
        resource: Bitmap,
        transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?,
    ) {
    }
}
