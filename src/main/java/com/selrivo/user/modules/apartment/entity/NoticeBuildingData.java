/*
 * Holds a mutable map from each picked building to its picked flats, and carries that map across a
 * Parcel. writeToParcel writes the entry count, then for each entry the building followed by its
 * flat list. The Parcel constructor reads them back in the same order, so the two must change
 * together. getSelectedBuildings returns the live map, so callers edit the choice in place.
 */
package com.selrivo.user.modules.apartment.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrivo.user.modules.flats.entity.FlatListPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The buildings picked for a notice, each with the flats picked in it. A building with no flats
 * listed stands for all its flats.
 */
public class NoticeBuildingData implements Parcelable {
    /**
     * Keyed by Buildings, so put, get and remove rely on that class's equals and hashCode.
     */
    private final HashMap<Buildings, List<FlatListPojo>> selectedBuildings = new HashMap<>();

    public NoticeBuildingData() {
    }

    public NoticeBuildingData(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Reads one building, then its flat list, matching the pairs that writeToParcel
            // writes.
            Buildings building = in.readParcelable(Buildings.class.getClassLoader());
            ArrayList<FlatListPojo> flats = new ArrayList<>();
            in.readTypedList(flats, FlatListPojo.CREATOR);
            selectedBuildings.put(building, flats);
        }
    }

    public HashMap<Buildings, List<FlatListPojo>> getSelectedBuildings() {
        return selectedBuildings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selectedBuildings.size());
        for (Buildings building : selectedBuildings.keySet()) {
            dest.writeParcelable(building, flags);
            List<FlatListPojo> flats = selectedBuildings.get(building);
            // A null list is written as an empty one, so after a round trip the building reads
            // back with no flats listed.
            dest.writeTypedList(flats == null ? new ArrayList<FlatListPojo>() : flats);
        }
    }

    public static final Creator<NoticeBuildingData> CREATOR = new Creator<NoticeBuildingData>() {
        @Override
        public NoticeBuildingData createFromParcel(Parcel in) {
            return new NoticeBuildingData(in);
        }

        @Override
        public NoticeBuildingData[] newArray(int size) {
            return new NoticeBuildingData[size];
        }
    };
}
