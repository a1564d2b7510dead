package com.selrivo.user.modules.myparcels.events;

/** Callback for a tap on one parcel picture; gets the picture's URL. */
public interface AdapterClickCallback {
    void onImageClick(String url);
}
