package com.selrivo.user.modules.myparcels.ui;

/**
 * One picture of a parcel, shown in the parcel details image list.
 */
public class ParcelImage {
    public String url;
}
