/*
 * Gson-mapped response holding a parking id, car and bike counts and an RFID flag, all kept as
 * strings, plus a list of VehicleList entries. As a Parcelable it can be flattened into a Parcel
 * and rebuilt through CREATOR. writeToParcel and the Parcel constructor share one fixed field
 * order: carcount, bikecount, isRFIDEnabled, the vehicle list, parkingid. That order differs from
 * the declaration order, and both methods must change together.
 */
package com.selrivo.user.modules.vehicles.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyVehicle implements Parcelable {
    @SerializedName("parkingid")
    @Expose
    private String parkingid;
    @SerializedName("carcount")
    @Expose
    private String carcount;
    @SerializedName("bikecount")
    @Expose
    private String bikecount;
    @SerializedName("is_rfid_enabled")
    @Expose
    private String isRFIDEnabled;
    @SerializedName("vehicle_list")
    @Expose
    private List<VehicleList> vehicleList = null;

    /**
     * Android calls this to rebuild instances, and createFromParcel simply delegates to the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<MyVehicle> CREATOR = new Parcelable.Creator<MyVehicle>() {
        @Override
        public MyVehicle createFromParcel(Parcel source) {
            return new MyVehicle(source);
        }

        @Override
        public MyVehicle[] newArray(int size) {
            return new MyVehicle[size];
        }
    };

    /**
     * Empty instance, filled field by field through the setters or by Gson.
     */
    public MyVehicle(){

    }


    public String getParkingid() {
        return parkingid;
    }

    public void setParkingid(String parkingid) {
        this.parkingid = parkingid;
    }

    public String getCarcount() {
        return carcount;
    }

    public void setCarcount(String carcount) {
        this.carcount = carcount;
    }

    public String getBikecount() {
        return bikecount;
    }

    public void setBikecount(String bikecount) {
        this.bikecount = bikecount;
    }

    public List<VehicleList> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<VehicleList> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public String getIsRFIDEnabled() {
        return isRFIDEnabled;
    }

    public void setIsRFIDEnabled(String isRFIDEnabled) {
        this.isRFIDEnabled = isRFIDEnabled;
    }

    /**
     * The vehicle list is appended through List.toString, which prints each VehicleList with its
     * own toString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MyVehicle{");
        sb.append("carcount='").append(carcount).append('\'');
        sb.append(", bikecount='").append(bikecount).append('\'');
        sb.append(", isRFIDEnabled='").append(isRFIDEnabled).append('\'');
        sb.append(", vehicleList=").append(vehicleList);
        sb.append(", parkingid='").append(parkingid).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the format the Parcel constructor expects. The list goes through
     * writeTypedList, which writes each element with VehicleList.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carcount);
        dest.writeString(this.bikecount);
        dest.writeString(this.isRFIDEnabled);
        dest.writeTypedList(this.vehicleList);
        dest.writeString(this.parkingid);
    }

    /**
     * Reads must follow the exact write order, because Parcel values carry no names and a swapped
     * read would put, for example, the bike count into carcount. createTypedArrayList rebuilds
     * each element with VehicleList.CREATOR.
     */
    public MyVehicle(Parcel in) {
        this.carcount = in.readString();
        this.bikecount = in.readString();
        this.isRFIDEnabled = in.readString();
        this.vehicleList = in.createTypedArrayList(VehicleList.CREATOR);
        this.parkingid = in.readString();
    }
}
