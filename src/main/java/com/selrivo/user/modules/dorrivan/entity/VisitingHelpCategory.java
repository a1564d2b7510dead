/*
 * Holds a category's display name, rank, type id and a selection flag, and can be passed through
 * an Android Parcel. Equality and hashing use only typeId, and SortbyRank orders categories by
 * ascending rank.
 */
package com.selrivo.user.modules.dorrivan.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Model class for visiting help categories.
 */
public class VisitingHelpCategory implements Parcelable {
    private String displayName;
    private int displayRank;
    private String typeId;
    /**
     * Starts unselected and travels through a parcel as one byte.
     */
    private boolean isSelected = false;

    public VisitingHelpCategory() {
    }

    public VisitingHelpCategory(Parcel in) {
        displayName = in.readString();
        displayRank = in.readInt();
        typeId = in.readString();
        // Any nonzero byte reads back as selected; the read order matches writeToParcel.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<VisitingHelpCategory> CREATOR = new Creator<VisitingHelpCategory>() {
        @Override
        public VisitingHelpCategory createFromParcel(Parcel in) {
            return new VisitingHelpCategory(in);
        }

        @Override
        public VisitingHelpCategory[] newArray(int size) {
            return new VisitingHelpCategory[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VisitingHelpCategory category = (VisitingHelpCategory) o;

        // Only typeId is compared, so two categories with the same typeId but different names,
        // ranks or selection count as equal, and a set holds just one of them.
        return typeId.equals(category.typeId);
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDisplayRank() {
        return displayRank;
    }

    public String getTypeId() {
        return typeId;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal categories always hash alike.
        return typeId.hashCode();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayRank(int displayRank) {
        this.displayRank = displayRank;
    }

    /**
     * Boolean value to track category selection/unselection
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeInt(displayRank);
        dest.writeString(typeId);
        // Written as 1 for selected and 0 otherwise, which the Parcel constructor turns back into
        // a boolean.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Comparator implementation for Categories Order By Rank, ascending.
     */
    public static class SortbyRank implements Comparator<VisitingHelpCategory> {
        @Override
        public int compare(VisitingHelpCategory a, VisitingHelpCategory b) {
            // Returns the rank difference: ranks 2 and 5 give -3, so the rank-2 category sorts
            // first.
            return a.getDisplayRank() - b.getDisplayRank();
        }
    }
}
