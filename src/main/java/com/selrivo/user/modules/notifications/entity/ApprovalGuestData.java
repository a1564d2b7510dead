/*
 * Carries one guest approval record that Gson parses from a JSON string, with nine string fields
 * such as name, mobile, address, vehicle and image, and moves it between Android components as a
 * Parcelable. getApprovalGuestFromBundle is the JSON entry point. writeToParcel and the Parcel
 * constructor copy the same nine strings in one fixed order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.selrivo.user.modules.notifications.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalGuestData implements Parcelable{


    private static final String TAG = "ApprovalGuestData";

    @SerializedName("nature")
    @Expose
    private String nature;

    @SerializedName("ecom_request")
    @Expose
    private String ecom_request;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("vmobile")
    @Expose
    private String vmobile;

    @SerializedName("vaddress")
    @Expose
    private String vaddress;

    @SerializedName("usertypeid")
    @Expose
    private String usertypeid;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("vehicle")
    @Expose
    private String vehicle;

    @SerializedName("company_logo")
    @Expose
    private String company_logo;

    /**
     * Gson uses this no-argument constructor, so every field starts as null before the JSON values
     * are set.
     */
    public ApprovalGuestData() {
    }


    /**
     * Returns null for a null or empty string without calling Gson. Otherwise Gson parses the text
     * as one object: the JSON literal null yields null, and malformed text makes Gson throw
     * instead of returning. For {"name":"A","vehicle":"car"}, only name and vehicle are set and
     * the other seven fields stay null. The cast cannot fail because fromJson was given
     * ApprovalGuestData.class.
     */
    public static ApprovalGuestData getApprovalGuestFromBundle(String approvalGuest) {
        ApprovalGuestData approvalGuestData = null;
        if(TextUtils.isEmpty(approvalGuest))
            return approvalGuestData;
        Gson gson = new Gson();
        Object object = gson.fromJson(approvalGuest, ApprovalGuestData.class);
        approvalGuestData = ApprovalGuestData.class.cast(object);
        return approvalGuestData;
    }

    public String getNature() {
        return nature;
    }

    public String getEcom_request() {
        return ecom_request;
    }
    public String getCompany_logo() {
        return company_logo;
    }


    public String getVmobile() {
        return vmobile;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getVaddress() {
        return vaddress;
    }

    public String getUsertypeid() {
        return usertypeid;
    }

    public String getVehicle() {
        return vehicle;
    }



    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setEcom_request(String ecom_request) {
        this.ecom_request = ecom_request;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }
    public void setVmobile(String vmobile) {
        this.vmobile = vmobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVaddress(String vaddress) {
        this.vaddress = vaddress;
    }

    public void setUsertypeid(String usertypeid) {
        this.usertypeid = usertypeid;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so it depends on that constructor reading
     * the nine strings in writeToParcel's order.
     */
    public static final Creator<ApprovalGuestData> CREATOR = new Creator<ApprovalGuestData>() {
        @Override
        public ApprovalGuestData createFromParcel(Parcel in) {
            return new ApprovalGuestData(in);
        }

        @Override
        public ApprovalGuestData[] newArray(int size) {
            return new ApprovalGuestData[size];
        }
    };

    @Override
    public String toString() {
        // Lists vehicle before image, unlike the field order and the parcel order.
        return "ApprovalGuestData{" +
                "nature='" + nature + '\'' +
                ", ecom_request='" + ecom_request + '\'' +
                ", name='" + name + '\'' +
                ", vmobile='" + vmobile + '\'' +
                ", vaddress='" + vaddress + '\'' +
                ", usertypeid='" + usertypeid + '\'' +
                ", vehicle='" + vehicle + '\'' +
                ", image='" + image + '\'' +
                ", company_logo='" + company_logo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes exactly these nine strings, in the order the Parcel constructor reads them. A new
     * field has to be added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nature);
        dest.writeString(ecom_request);
        dest.writeString(name);
        dest.writeString(vmobile);
        dest.writeString(vaddress);
        dest.writeString(usertypeid);
        dest.writeString(image);
        dest.writeString(vehicle);
        dest.writeString(company_logo);

    }

    /**
     * Reads nine strings in writeToParcel's order. Fields that are not read keep their default
     * null.
     */
    public ApprovalGuestData(Parcel in) {
        nature = in.readString();
        ecom_request = in.readString();
        name = in.readString();
        vmobile = in.readString();
        vaddress = in.readString();
        usertypeid = in.readString();
        image = in.readString();
        vehicle = in.readString();
        company_logo = in.readString();
    }
}
