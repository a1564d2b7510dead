/*
 * Holds one help-service record that Gson decodes from JSON, with a nested Dhrating, and passes it
 * between Android components as a Parcelable. Every value is a String except the nested rating, so
 * callers parse numbers, times and flags themselves. writeToParcel and the Dhelp(Parcel)
 * constructor form a pair that must write and read the same fields in the same order, with the
 * nested Dhrating last. Equality and hashing use only dhelpid, so two records with the same id
 * count as one item in sets, maps and list lookups even if their other fields differ.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class represents Help Service
 */
public class Dhelp implements Parcelable {
    private String isPassportEnabled;
    @Expose
    @SerializedName("dhelpid")
    private String dhelpid;
    @Expose
    @SerializedName("dhelpname")
    private String dhelpname;
    @Expose
    @SerializedName("dhelptypeid")
    private String dhelptypeid;
    @Expose
    @SerializedName("dhelptypename")
    private String dhelptypename;
    @Expose
    @SerializedName("lastin")
    private String lastin;
    @Expose
    @SerializedName("lastout")
    private String lastout;
    @Expose
    @SerializedName("visitorphoto")
    private String visitorphoto;
    /**
     * A nested object rather than a String; it is parceled through Dhrating's own writeToParcel
     * and restored last.
     */
    @Expose
    @SerializedName("dhratinguser")
    private Dhrating dhratinguser;
    @Expose
    @SerializedName("dhelprating")
    private String dhelprating;
    @Expose
    @SerializedName("umobile")
    private String umobile;
    @Expose
    @SerializedName("flatcount")
    private String flatcount;
    @Expose
    @SerializedName("passcode")
    private String passcode;
    @Expose
    @SerializedName("pushvalstatus")
    private String pushvalstatus;
    @Expose
    @SerializedName("dhelpimage")
    private String dhelpimage;

    @Expose
    @SerializedName("dhelpinside")
    private String dhelpinside;

    /**
     * Builds a partial record in which only the id, the name and the passport flag are set; every
     * other field stays null until a setter or Gson fills it.
     */
    public Dhelp(String dhelpid, String dhelpname, String ispassenable) {
        this.dhelpid = dhelpid;
        this.dhelpname = dhelpname;
        isPassportEnabled = ispassenable;
    }

    /**
     * Required by the Parcelable contract: Android calls it to rebuild instances, which it
     * delegates to the Dhelp(Parcel) constructor, and to allocate typed arrays.
     */
    public static final Creator<Dhelp> CREATOR = new Creator<Dhelp>() {
        @Override
        public Dhelp createFromParcel(Parcel in) {
            return new Dhelp(in);
        }

        @Override
        public Dhelp[] newArray(int size) {
            return new Dhelp[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Dhelp dhelp = (Dhelp) o;
        // Compares only dhelpid. This instance's dhelpid must be non-null or a
        // NullPointerException is thrown, while a null id on the other object simply gives false.
        return dhelpid.equals(dhelp.dhelpid);
    }

    public String getDhelpid() {
        return dhelpid;
    }

    public String getDhelpimage() {
        return dhelpimage;
    }

    public String getDhelpinside() {
        return dhelpinside;
    }

    public String getDhelpname() {
        return dhelpname;
    }

    public String getDhelprating() {
        return dhelprating;
    }

    public String getDhelptypeid() {
        return dhelptypeid;
    }

    public String getDhelptypename() {
        return dhelptypename;
    }

    public Dhrating getDhratinguser() {
        return dhratinguser;
    }

    public String getFlatcount() {
        return flatcount;
    }

    public String getIsPassportEnabled() {
        return isPassportEnabled;
    }

    public String getLastin() {
        return lastin;
    }

    public String getLastout() {
        return lastout;
    }

    public String getPasscode() {
        return passcode;
    }

    public String getPushvalstatus() {
        return pushvalstatus;
    }

    public String getUmobile() {
        return umobile;
    }

    public String getVisitorphoto() {
        return visitorphoto;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so the two stay consistent. A null
        // dhelpid throws here as well, for example when the object is added to a HashSet.
        return dhelpid.hashCode();
    }

    public void setDhelpid(String dhelpid) {
        this.dhelpid = dhelpid;
    }

    public void setDhelpimage(String dhelpimage) {
        this.dhelpimage = dhelpimage;
    }

    public void setDhelpinside(String dhelpinside) {
        this.dhelpinside = dhelpinside;
    }

    public void setDhelpname(String dhelpname) {
        this.dhelpname = dhelpname;
    }

    public void setDhelprating(String dhelprating) {
        this.dhelprating = dhelprating;
    }

    public void setDhelptypeid(String dhelptypeid) {
        this.dhelptypeid = dhelptypeid;
    }

    public void setDhelptypename(String dhelptypename) {
        this.dhelptypename = dhelptypename;
    }

    public void setDhratinguser(Dhrating dhratinguser) {
        this.dhratinguser = dhratinguser;
    }

    public void setFlatcount(String flatcount) {
        this.flatcount = flatcount;
    }

    public void setIsPassportEnabled(String isPassportEnabled) {
        this.isPassportEnabled = isPassportEnabled;
    }

    public void setLastin(String lastin) {
        this.lastin = lastin;
    }

    public void setLastout(String lastout) {
        this.lastout = lastout;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setPushvalstatus(String pushvalstatus) {
        this.pushvalstatus = pushvalstatus;
    }

    public void setUmobile(String umobile) {
        this.umobile = umobile;
    }

    public void setVisitorphoto(String visitorphoto) {
        this.visitorphoto = visitorphoto;
    }

    @Override
    public String toString() {
        return "Dhelp{" +
                "dhelpid='" + dhelpid + '\'' +
                ", dhelpname='" + dhelpname + '\'' +
                ", dhelptypeid='" + dhelptypeid + '\'' +
                ", dhelptypename='" + dhelptypename + '\'' +
                ", lastin=" + lastin +
                ", lastout=" + lastout +
                ", visitorphoto='" + visitorphoto + '\'' +
                ", umobile='" + umobile + '\'' +
                ", flatcount='" + flatcount + '\'' +
                ", dhelprating=" + dhelprating +
                ", passcode='" + passcode + '\'' +
                ", pushvalstatus='" + pushvalstatus + '\'' +
                ", dhelprating='" + dhratinguser + '\'' +
                ", isPassportEnabled='" + isPassportEnabled + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format that Dhelp(Parcel) reads back, and it differs from
        // declaration order because umobile, flatcount and dhelprating follow visitorphoto.
        // Adding, removing or moving a field here without the same change there shifts every later
        // value into the wrong field.
        dest.writeString(dhelpid);
        dest.writeString(dhelpname);
        dest.writeString(dhelptypeid);
        dest.writeString(dhelptypename);

        dest.writeString(lastin);
        dest.writeString(lastout);
        dest.writeString(visitorphoto);

        dest.writeString(umobile);
        dest.writeString(flatcount);
        dest.writeString(dhelprating);

        dest.writeString(passcode);

        dest.writeString(pushvalstatus);
        dest.writeString(dhelpimage);
        dest.writeString(dhelpinside);
        dest.writeString(isPassportEnabled);
        // Written last so that the constructor can read it last; the same flags are passed on to
        // Dhrating.writeToParcel.
        dest.writeParcelable(dhratinguser, flags);

    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Parcel values are
     * positional, so a mismatch raises no error and only misplaces values.
     */
    public Dhelp(Parcel in) {
        dhelpid = in.readString();
        dhelpname = in.readString();
        dhelptypeid = in.readString();
        dhelptypename = in.readString();
        lastin = in.readString();
        lastout = in.readString();
        visitorphoto = in.readString();
        umobile = in.readString();
        flatcount = in.readString();
        dhelprating = in.readString();
        passcode = in.readString();
        pushvalstatus = in.readString();
        dhelpimage = in.readString();
        dhelpinside = in.readString();
        isPassportEnabled = in.readString();
        // Uses Dhrating's class loader so that the framework can build the nested object through
        // its CREATOR; a null rating written by writeParcelable comes back as null.
        dhratinguser = in.readParcelable(Dhrating.class.getClassLoader());
    }
}
