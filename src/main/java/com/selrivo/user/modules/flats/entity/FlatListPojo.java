/*
 * Holds a flat's id and display name, read by Gson from the JSON keys flat_id and flat_name, and
 * can be passed between Android components as a Parcelable. Equality and hashing use only flatId,
 * and toString returns only the name.
 */
package com.selrivo.user.modules.flats.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Pojo holding a flat's id and name

    public class FlatListPojo implements Parcelable { //Parcelable Implementation
        @Expose
        @SerializedName("flat_id")
        public String flatId;
        @Expose
        @SerializedName("flat_name")
        public String flatName;

        public FlatListPojo(){}// Default Constructor

        public FlatListPojo(String flatId, String flatName) {
            this.flatId = flatId;
            this.flatName = flatName;
        }

        public String getFlatId() {
            return flatId;
        }

        public void setFlatId(String flatId) {
            this.flatId = flatId;
        }

        public String getFlatName() {
            return flatName;
        }

        public void setFlatName(String flatName) {
            this.flatName = flatName;
        }

        /**
         * Two objects with the same flatId are equal even when their names differ. flatId must be
         * non-null on this object, or equals and hashCode throw.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FlatListPojo that = (FlatListPojo) o;

            return flatId.equals(that.flatId);
        }

        @Override
        public int hashCode() {
            return flatId.hashCode();
        }

        @Override
        public String toString(){
            // Returns the name alone, which may be null.
            return flatName;
        }

        // Parcelling part
        public FlatListPojo(Parcel in){
            // Fields are read in the order writeToParcel writes them: flatId, then flatName.
            // Changing one order without the other swaps the two values.
            this.flatId = in.readString();
            this.flatName = in.readString();
        }

        public static final Creator<FlatListPojo> CREATOR = new Creator<FlatListPojo>() {
            @Override
            public FlatListPojo createFromParcel(Parcel in) {
                return new FlatListPojo(in);
            }
            @Override
            public FlatListPojo[] newArray(int size) {
                return new FlatListPojo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(flatId);
            dest.writeString(flatName);
        }
    }
