/*
 * Flattens a Parcelable to bytes through a pooled Parcel and rebuilds one with its Creator; each
 * method recycles its Parcel in finally, even when writing or reading throws.
 */
package com.selrivo.user.utilities;

import android.os.Parcel;
import android.os.Parcelable;

/** Turns a Parcelable into bytes for an intent extra, and back. */
public final class ParcelableUtil {
    private ParcelableUtil() {
    }

    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Unmarshalling leaves the read position at the end of the data, so it is rewound
            // before the Creator reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
