/*
 * Holds one device contact as an id, a display name and a phone string, and implements Parcelable.
 * writeToParcel and the Parcel constructor use the same field order: long id, then name, then
 * phone.
 */
package com.selrivo.user.common.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.AppHelpers;

import java.util.Objects;

public class ContactModel implements Parcelable {

    public long contactId;
    public String name;
    public String phone;

    public ContactModel(String name, String phone, long id) {
        this.name = name;
        this.phone = phone;
        this.contactId = id;
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel source) {
            return new ContactModel(source);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. Changing either order without the other
     * would put values in the wrong fields.
     */
    public ContactModel(Parcel in) {
        contactId = in.readLong();
        name = in.readString();
        phone = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(contactId);
        dest.writeString(name);
        dest.writeString(phone);

    }

    /**
     * Compares all three fields. The name is compared with Objects.equals, so two null names count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactModel that = (ContactModel) o;
        if (contactId != that.contactId) return false;
        if (!Objects.equals(name, that.name)) return false;
        return phone.equals(that.phone);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
        // example, id 4294967297 (2^32+1) gives 0x100000001 ^ 0x1, and the int cast of that is 0.
        int result = (int) (contactId ^ (contactId >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);

        result = 31 * result + phone.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels printed are mid, mName and mPhone, which differ from the field names.
        final StringBuilder sb = AppHelpers.newBuilderFromString("ContactModel{");
        sb.append("mid=").append(contactId);
        sb.append(", mName='");
        AppHelpers.appendCharString(sb, name, '\'', ", mPhone='");
        return AppHelpers.appendStringTwoChars(sb, phone, '\'', '}');
    }
}
