/*
 * ObjectBox entity for a saved name with its dhId and dateSaved, which ElveDexDbController keeps
 * as a short recent list. It is also Gson-mapped and Parcelable. isSelected holds a selection flag
 * that has no serialized name. The Parcel write and read sides use the same order: id, name, dhId,
 * dateSaved, isSelected.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UpiIds implements Parcelable {
      /**
       * Zero until the entity is first put. After that it identifies the row that updates and
       * removals act on.
       */
      @Id
      private long id;

      @Expose
      @SerializedName("name")
      private String name;

      @Expose
      @SerializedName("dhId")
      private String dhId;

      /**
       * ElveDexDbController sorts on this value to find the oldest entry to evict, so it should be
       * set before the entity is stored.
       */
      @Expose
      @SerializedName("dateSaved")
      private long dateSaved;

      private boolean isSelected;

    public UpiIds() {
    }

    public long getDateSaved() {
        return dateSaved;
    }

    public String getDhId() {
        return dhId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDateSaved(long dateSaved) {
        this.dateSaved = dateSaved;
    }

    public void setDhId(String dhId) {
        this.dhId = dhId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }




    /**
     * Reads in the same order writeToParcel writes, and any nonzero byte restores isSelected as
     * true.
     */
    public UpiIds(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.dhId = in.readString();
        this.dateSaved = in.readLong();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<UpiIds> CREATOR = new Creator<UpiIds>() {
        @Override
        public UpiIds createFromParcel(Parcel source) {
            return new UpiIds(source);
        }

        @Override
        public UpiIds[] newArray(int size) {
            return new UpiIds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.dhId);
        dest.writeLong(this.dateSaved);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }


}
