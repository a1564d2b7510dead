/*
 * Parcelable holder for a mobile number, a country code and a fragment number, so the three can
 * travel together in a Bundle or Intent. writeToParcel and the Parcel constructor must agree on
 * field order, and CREATOR is what Android uses to rebuild instances.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SignupOtpData implements Parcelable {
    public String number;
    public String countryCode;
    public int fragmentNum;

    public SignupOtpData(String number, String countryCode, int fragmentNum) {
        this.number = number;
        this.countryCode = countryCode;
        this.fragmentNum = fragmentNum;
    }

    @Override
    public String toString() {
        // Example: number 98765, code +91 and fragment 2 give SignupOtpData{number='98765',
        // countryCode='+91', fragmentNum=2}.
        StringBuilder sb = new StringBuilder("SignupOtpData{")
                .append("number='")
                .append(number)
                .append('\'')
                .append(", countryCode='")
                .append(countryCode)
                .append('\'')
                .append(", fragmentNum=")
                .append(fragmentNum)
                .append('}');
        return sb.toString();

    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SignupOtpData> CREATOR = new Creator<SignupOtpData>() {
        @Override
        public SignupOtpData createFromParcel(Parcel in) {
            return new SignupOtpData(in);
        }

        @Override
        public SignupOtpData[] newArray(int size) {
            return new SignupOtpData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is number, fragmentNum, countryCode; changing it without changing the
        // reading constructor shifts every field.
        dest.writeString(number);
        dest.writeInt(fragmentNum);
        dest.writeString(countryCode);
    }

    public SignupOtpData(Parcel in) {
        number = in.readString();
        // Reads in the same order as writeToParcel: the int sits between the two strings.
        fragmentNum =  in.readInt();
        countryCode =  in.readString();
    }
}
