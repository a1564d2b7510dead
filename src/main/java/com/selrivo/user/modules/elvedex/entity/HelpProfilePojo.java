/*
 * Holds one profile record as Gson fills it from JSON, with each field bound to a JSON key by
 * @SerializedName and marked @Expose so that a Gson instance set to honour only exposed fields
 * still reads and writes it. The same object also moves between Android components as a
 * Parcelable: writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters and setters hold no
 * checks, so any value, null included, is stored as given. A few fields exist only on the JSON
 * side and are left out of the parcel.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivo.user.modules.elvedex.ui.Skill;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the nested Parcelable types Dhrating, GivenItem, Skill and HealthMeterEntity, whose
 * CREATOR or class loader the Parcel constructor uses, so a change in how one of them parcels also
 * changes the byte layout of this class.
 */
public class HelpProfilePojo implements Parcelable {


    @Expose
    @SerializedName("dhelpid")
    private String dhelpid;
    @Expose
    @SerializedName("dhelpname")
    private String dhelpname;
    @Expose
    @SerializedName("dhelpmobile")
    private String dhelpmobile;
    @Expose
    @SerializedName("dhelptypeid")
    private String dhelptypeid;
    @Expose
    @SerializedName("dpolicverify")
    private String dpolicverify;
    @Expose
    @SerializedName("dhelpflag")
    private String dhelpflag;
    @Expose
    @SerializedName("duserhire")
    private String duserhire;
    @Expose
    @SerializedName("dimage")
    private String dimage;
    @Expose
    @SerializedName("dhelptypename")
    private String dhelptypename;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("housecount")
    private String housecount;
    @Expose
    @SerializedName("passcode")
    private String passcode;
    @Expose
    @SerializedName("freeslots")
    private String freeslots;
    @Expose
    @SerializedName("is_aadhar_verified")
    private String isAadharVerified;

    /**
     * Written with writeStringList and read back with createStringArrayList, so a null list stays
     * null and an empty list stays empty after a parcel round trip.
     */
    @Expose
    @SerializedName("flatIds")
    private List<String> flatIds;
    /**
     * Set only from JSON or the setter: neither writeToParcel nor the Parcel constructor touches
     * it, so an object rebuilt from a parcel holds null here even if the original held a list.
     */
    @Expose
    @SerializedName("flat_tenures")
    private List<String> flatTenures;

    @Expose
    @SerializedName("houselist")
    private String houselist;
    @Expose
    @SerializedName("lastin")
    private String lastin;
    @Expose
    @SerializedName("hired_date")
    private String hiredDate;

    @Expose
    @SerializedName("lastout")
    private String lastout;
    @Expose
    @SerializedName("dhelpattend")
    private String dhelpattend;
    /**
     * The JSON key unhired_attendance differs from the Java name, so a search for the key will not
     * find getDhelpattendUnhired.
     */
    @Expose
    @SerializedName("unhired_attendance")
    private String dhelpattendUnhired;

    /**
     * Held as text rather than a boolean under the key freeslot_visible, so callers compare the
     * string themselves and Gson stores whatever string the key carries.
     */
    @Expose
    @SerializedName("freeslot_visible")
    private String shouldFreeSlotVisible;
    @Expose
    @SerializedName("dhelp_app")
    private String dHelpAppName;
    @Expose
    @SerializedName("pushvalstatus")
    private String pushvalstatus;
    /**
     * A single nested record that goes through writeParcelable and readParcelable; null is written
     * as null and read back as null.
     */
    @Expose
    @SerializedName("dhratinguser")
    private Dhrating dhratinguser;
    /**
     * The explicit null is the same as Java's default, so the list stays null when the JSON omits
     * the key, and writeTypedList keeps that null apart from an empty list in the parcel.
     */
    @Expose
    @SerializedName("dhratings")
    private List<Dhrating> dhratings = null;

    /**
     * A primitive int, so a missing JSON key leaves 0, and an absent value cannot be told apart
     * from a real 0.
     */
    @Expose
    @SerializedName("inout")
    private int inout;

    @Expose
    @SerializedName("isNotify")
    private String isNotify;

    @Expose
    @SerializedName("addedby")
    private String addedBy;

    /**
     * Filled from the JSON key notices, not a key named after the field, and parcelled as a typed
     * list through GivenItem.CREATOR.
     */
    @Expose
    @SerializedName("notices")
    private List<GivenItem> givenItems;

    @Expose
    @SerializedName("ratinglist")
    private List<String> ratingList;

    @Expose
    @SerializedName("skills")
    private List<Skill> skills;

    /**
     * Declared as ArrayList rather than List, which matches the ArrayList that
     * createStringArrayList returns in the Parcel constructor.
     */
    @Expose
    @SerializedName("languages")
    private ArrayList<String> languages;

    @Expose
    @SerializedName("passport_user")
    private String isPassportUser;

    @Expose
    @SerializedName("open_for_jobs")
    private String isOpenForJobs;

    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("working_since")
    private String workingSince;
    /**
     * Set only from JSON or the setter and not part of the parcel, so it is null on an object
     * rebuilt from a parcel.
     */
    @Expose
    @SerializedName("last_checked_in")
    private String lastCheckedIn;

    /**
     * Read from the JSON key society_dhelp_tenure; like lastCheckedIn, it is not written to the
     * parcel.
     */
    @Expose
    @SerializedName("society_dhelp_tenure")
    private String tenure;

    /**
     * A nested object filled by Gson alone; it is not parcelled, so it comes back null after a
     * round trip.
     */
    @Expose
    @SerializedName("additional_info")
    private AdditionalInfo additionalInfo;

    /**
     * Starts at 0 and is read from ratingcount. Since the class has a public no-argument
     * constructor that Gson can call, this initial value is what remains when the key is absent.
     */
    @Expose
    @SerializedName("ratingcount")
    private int totalRatingCount = 0;

    @Expose
    @SerializedName("reviewcount")
    private int totalReviewCount = 0;

    @Expose
    @SerializedName("dhrgivenItemCount")
    private int dhrgivenItemCount;
    @Expose
    @SerializedName("dhrEnteredLogCounts")
    private int dhrEnteredLogCounts;
    @Expose
    @SerializedName("dhrPunctualRating")
    private int dhrPunctualRating;
    @Expose
    @SerializedName("dhrRegularRating")
    private int dhrRegularRating;
    @Expose
    @SerializedName("dhrServiceRating")
    private int dhrServiceRating;
    @Expose
    @SerializedName("dhrAtitudeRating")
    private int dhrAtitudeRating;
    @Expose
    @SerializedName("dhrAddedByUserProfileUrl")
    private String dhrAddedByUrl;

    @Expose
    @SerializedName("verifiedMobileTime")
    private String verifiedMobileTime;

    /**
     * A boxed Long, so an absent updated key leaves null instead of 0, and callers that unbox it
     * must check for null first. It is not written to the parcel.
     */
    @Expose
    @SerializedName("updated")
    private Long updateTime;

    /**
     * A nested object read from health_meter; in the parcel it sits just before inviteType, as the
     * comments in the constructor and in writeToParcel require.
     */
    @Expose
    @SerializedName("health_meter")
    private HealthMeterEntity healthMeterEntity;
    /**
     * Has a getter but no setter, so only Gson and the Parcel constructor assign it; it is the
     * last value in the parcel.
     */
    @Expose
    @SerializedName("invite_type")
    private String inviteType;

    /**
     * Returns null on an object built with the no-argument constructor, because nothing else can
     * assign the field.
     */
    public String getInviteType() {
        return inviteType;
    }

    public String getDhelpid() {
        return dhelpid;
    }

    public void setDhelpid(String dhelpid) {
        this.dhelpid = dhelpid;
    }

    public String getDhelpname() {
        return dhelpname;
    }

    public void setDhelpname(String dhelpname) {
        this.dhelpname = dhelpname;
    }

    public String getDhelpmobile() {
        return dhelpmobile;
    }

    public void setDhelpmobile(String dhelpmobile) {
        this.dhelpmobile = dhelpmobile;
    }

    public String getDhelptypeid() {
        return dhelptypeid;
    }

    public void setDhelptypeid(String dhelptypeid) {
        this.dhelptypeid = dhelptypeid;
    }

    public String getDpolicverify() {
        return dpolicverify;
    }

    public void setDpolicverify(String dpolicverify) {
        this.dpolicverify = dpolicverify;
    }

    public String getDhelpflag() {
        return dhelpflag;
    }

    public void setDhelpflag(String dhelpflag) {
        this.dhelpflag = dhelpflag;
    }

    public String getDuserhire() {
        return duserhire;
    }

    public void setDuserhire(String duserhire) {
        this.duserhire = duserhire;
    }

    public String getDimage() {
        return dimage;
    }

    public void setDimage(String dimage) {
        this.dimage = dimage;
    }

    public String getDhelptypename() {
        return dhelptypename;
    }

    public void setDhelptypename(String dhelptypename) {
        this.dhelptypename = dhelptypename;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getHousecount() {
        return housecount;
    }

    public void setHousecount(String housecount) {
        this.housecount = housecount;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getFreeslots() {
        return freeslots;
    }

    public void setFreeslots(String freeslots) {
        this.freeslots = freeslots;
    }

    public String getIsAadharVerified() {
        return isAadharVerified;
    }

    public void setIsAadharVerified(String isAadharVerified) {
        this.isAadharVerified = isAadharVerified;
    }

    /**
     * The getter and setter spell IDs in capitals while the field is flatIds. Both pass the same
     * list reference, so changes made through the returned list show up in this object.
     */
    public List<String> getFlatIDs() {
        return flatIds;
    }

    public void setFlatIDs(List<String> flatIds) {
        this.flatIds = flatIds;
    }

    public String getHouselist() {
        return houselist;
    }

    public void setHouselist(String houselist) {
        this.houselist = houselist;
    }

    public String getLastin() {
        return lastin;
    }

    public void setLastin(String lastin) {
        this.lastin = lastin;
    }

    public String getHiredDate() {
        return hiredDate;
    }

    public void setHiredDate(String hiredDate) {
        this.hiredDate = hiredDate;
    }

    public String getLastout() {
        return lastout;
    }

    public void setLastout(String lastout) {
        this.lastout = lastout;
    }

    public String getDhelpattend() {
        return dhelpattend;
    }

    public void setDhelpattend(String dhelpattend) {
        this.dhelpattend = dhelpattend;
    }

    public String getDhelpattendUnhired() {
        return dhelpattendUnhired;
    }

    public void setDhelpattendUnhired(String dhelpattendUnhired) {
        this.dhelpattendUnhired = dhelpattendUnhired;
    }

    public String getShouldFreeSlotVisible() {
        return shouldFreeSlotVisible;
    }

    public void setShouldFreeSlotVisible(String shouldFreeSlotVisible) {
        this.shouldFreeSlotVisible = shouldFreeSlotVisible;
    }

    public String getdHelpAppName() {
        return dHelpAppName;
    }

    public void setdHelpAppName(String dHelpAppName) {
        this.dHelpAppName = dHelpAppName;
    }

    public String getPushvalstatus() {
        return pushvalstatus;
    }

    public void setPushvalstatus(String pushvalstatus) {
        this.pushvalstatus = pushvalstatus;
    }

    public List<Dhrating> getDhratings() {
        return dhratings;
    }

    public void setDhratings(List<Dhrating> dhratings) {
        this.dhratings = dhratings;
    }

    public int getInout() {
        return inout;
    }

    public void setInout(int inout) {
        this.inout = inout;
    }

    public String getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(String isNotify) {
        this.isNotify = isNotify;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public List<GivenItem> getGivenItems() {
        return givenItems;
    }

    public void setGivenItems(List<GivenItem> givenItems) {
        this.givenItems = givenItems;
    }

    public List<String> getRatingList() {
        return ratingList;
    }

    public void setRatingList(List<String> ratingList) {
        this.ratingList = ratingList;
    }

    public List<Skill> getSkills() {
        return skills;
    }

    public void setSkills(List<Skill> skills) {
        this.skills = skills;
    }

    /**
     * Returns the stored ArrayList itself, so changes made by a caller change this profile's
     * languages as well.
     */
    public ArrayList<String> getLanguages() {
        return languages;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }

    public String getIsPassportUser() {
        return isPassportUser;
    }

    public void setIsPassportUser(String isPassportUser) {
        this.isPassportUser = isPassportUser;
    }

    public String getIsOpenForJobs() {
        return isOpenForJobs;
    }

    public void setIsOpenForJobs(String isOpenForJobs) {
        this.isOpenForJobs = isOpenForJobs;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getWorkingSince() {
        return workingSince;
    }

    public void setWorkingSince(String workingSince) {
        this.workingSince = workingSince;
    }

    public String getLastCheckedIn() {
        return lastCheckedIn;
    }

    public void setLastCheckedIn(String lastCheckedIn) {
        this.lastCheckedIn = lastCheckedIn;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public List<String> getFlatTenures() {
        return flatTenures;
    }

    public void setFlatTenures(List<String> flatTenures) {
        this.flatTenures = flatTenures;
    }

    /**
     * Accepts null, which later reads return unchanged; no value set here survives parcelling,
     * since updateTime is not written.
     */
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns 0 both when ratingcount was 0 and when it was missing from the JSON.
     */
    public int getTotalRatingCount() {
        return totalRatingCount;
    }

    public void setTotalRatingCount(int totalRatingCount) {
        this.totalRatingCount = totalRatingCount;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.totalReviewCount = totalReviewCount;
    }

    public int getDhrEnteredLogCounts() {
        return dhrEnteredLogCounts;
    }

    public void setDhrEnteredLogCounts(int dhrEnteredLogCounts) {
        this.dhrEnteredLogCounts = dhrEnteredLogCounts;
    }

    public int getDhrPunctualRating() {
        return dhrPunctualRating;
    }

    public void setDhrPunctualRating(int dhrPunctualRating) {
        this.dhrPunctualRating = dhrPunctualRating;
    }

    public int getDhrRegularRating() {
        return dhrRegularRating;
    }

    public void setDhrRegularRating(int dhrRegularRating) {
        this.dhrRegularRating = dhrRegularRating;
    }

    public int getDhrServiceRating() {
        return dhrServiceRating;
    }

    public void setDhrServiceRating(int dhrServiceRating) {
        this.dhrServiceRating = dhrServiceRating;
    }

    public int getDhrAtitudeRating() {
        return dhrAtitudeRating;
    }

    public void setDhrAtitudeRating(int dhrAtitudeRating) {
        this.dhrAtitudeRating = dhrAtitudeRating;
    }

    public String getDhrAddedByUrl() {
        return dhrAddedByUrl;
    }

    public void setDhrAddedByUrl(String dhrAddedByUrl) {
        this.dhrAddedByUrl = dhrAddedByUrl;
    }

    public Dhrating getDhratinguser() {
        return dhratinguser;
    }

    public void setDhratinguser(Dhrating dhratinguser) {
        this.dhratinguser = dhratinguser;
    }

    public int getDhrgivenItemCount() {
        return dhrgivenItemCount;
    }

    public void setDhrgivenItemCount(int dhrgivenItemCount) {
        this.dhrgivenItemCount = dhrgivenItemCount;
    }

    public String getVerifiedMobileTime() {
        return verifiedMobileTime;
    }

    public void setVerifiedMobileTime(String verifiedMobileTime) {
        this.verifiedMobileTime = verifiedMobileTime;
    }

    public HealthMeterEntity getHealthMeterEntity() {
        return healthMeterEntity;
    }

    public void setHealthMeterEntity(HealthMeterEntity healthMeterEntity) {
        this.healthMeterEntity = healthMeterEntity;
    }

    /**
     * Android looks up a public static final field named CREATOR when it unparcels, so the name
     * and modifiers must stay as they are; createFromParcel passes the parcel to the Parcel
     * constructor.
     */
    public static final Creator<HelpProfilePojo> CREATOR = new Creator<HelpProfilePojo>() {

        @Override
        public HelpProfilePojo createFromParcel(Parcel in) {
            return new HelpProfilePojo(in);
        }

        @Override
        public HelpProfilePojo[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills it when it
            // unparcels arrays of this type.
            return new HelpProfilePojo[size];
        }
    };

    /**
     * Leaves every field at its initial value, so the counts are 0 and objects and lists are null;
     * Gson uses this constructor when it parses, and other code can build a profile here and then
     * call the setters.
     */
    public HelpProfilePojo() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. The parcel stores no field
     * names, so one read out of order shifts every later value, for example by reading a string
     * where an int was written.
     */
    public HelpProfilePojo(Parcel in) {
        dhelpid = in.readString();
        dhelpname = in.readString();
        dhelpmobile = in.readString();
        dhelptypeid = in.readString();
        dpolicverify = in.readString();
        dhelpflag = in.readString();
        duserhire = in.readString();
        dimage = in.readString();
        dhelptypename = in.readString();
        rating = in.readString();
        housecount = in.readString();
        passcode = in.readString();
        freeslots = in.readString();
        isAadharVerified = in.readString();
        // Returns null when the writer stored a null list, so flatIds may be null here just as it
        // may be after Gson.
        flatIds = in.createStringArrayList();
        houselist = in.readString();
        lastin = in.readString();
        hiredDate = in.readString();
        lastout = in.readString();
        dhelpattend = in.readString();
        dhelpattendUnhired = in.readString();
        shouldFreeSlotVisible = in.readString();
        dHelpAppName = in.readString();
        pushvalstatus = in.readString();
        // writeParcelable stored the concrete class name before the data, and the Dhrating class
        // loader lets the parcel resolve that name back to a class.
        dhratinguser = in.readParcelable(Dhrating.class.getClassLoader());
        // Typed lists store no class name per element, so the element CREATOR is passed here and
        // must match the type that writeTypedList wrote at the same position.
        dhratings = in.createTypedArrayList(Dhrating.CREATOR);
        // The single int among the strings; moving this read or its write by one place would make
        // the reads that follow pick up the wrong values.
        inout = in.readInt();
        isNotify = in.readString();
        addedBy = in.readString();
        givenItems = in.createTypedArrayList(GivenItem.CREATOR);
        ratingList = in.createStringArrayList();
        skills = in.createTypedArrayList(Skill.CREATOR);
        languages = in.createStringArrayList();
        isPassportUser = in.readString();
        isOpenForJobs = in.readString();
        age = in.readString();
        workingSince = in.readString();

        // The eight int counters are read as one block in the same order as their writes. All
        // eight are ints, so swapping two reads raises no error and silently swaps their values,
        // for example the punctual and regular ratings.
        totalRatingCount = in.readInt();
        totalReviewCount = in.readInt();
        dhrgivenItemCount = in.readInt();
        dhrEnteredLogCounts = in.readInt();
        dhrPunctualRating = in.readInt();
        dhrRegularRating = in.readInt();
        dhrServiceRating = in.readInt();
        dhrAtitudeRating = in.readInt();

        // A plain string read; it must stay between the int block and verifiedMobileTime, matching
        // writeToParcel.
        dhrAddedByUrl = in.readString();

        verifiedMobileTime = in.readString();

        // Read just before inviteType, the last value in the parcel. A new field must be added
        // after the inviteType read and after the matching write at the end of writeToParcel.
        healthMeterEntity = in.readParcelable(HealthMeterEntity.class.getClassLoader());
        inviteType = in.readString();
    }

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor. The
     * flags argument i is only passed on to the nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(dhelpid);
        parcel.writeString(dhelpname);
        parcel.writeString(dhelpmobile);
        parcel.writeString(dhelptypeid);
        parcel.writeString(dpolicverify);
        parcel.writeString(dhelpflag);
        parcel.writeString(duserhire);
        parcel.writeString(dimage);
        parcel.writeString(dhelptypename);
        parcel.writeString(rating);
        parcel.writeString(housecount);
        parcel.writeString(passcode);
        parcel.writeString(freeslots);
        parcel.writeString(isAadharVerified);
        // writeStringList handles a null list, so flatIds need not be set before the object is
        // parcelled.
        parcel.writeStringList(flatIds);
        parcel.writeString(houselist);
        parcel.writeString(lastin);
        parcel.writeString(hiredDate);
        parcel.writeString(lastout);
        parcel.writeString(dhelpattend);
        parcel.writeString(dhelpattendUnhired);
        parcel.writeString(shouldFreeSlotVisible);
        parcel.writeString(dHelpAppName);
        parcel.writeString(pushvalstatus);
        // Records the concrete class name and then Dhrating's own data, which readParcelable needs
        // in order to rebuild it.
        parcel.writeParcelable(dhratinguser, i);
        // Writes a length followed by each element without class names, which is why the read side
        // passes Dhrating.CREATOR.
        parcel.writeTypedList(dhratings);
        parcel.writeInt(inout);
        parcel.writeString(isNotify);
        parcel.writeString(addedBy);
        // Same typed-list layout as dhratings, read back with GivenItem.CREATOR.
        parcel.writeTypedList(givenItems);
        parcel.writeStringList(ratingList);
        // Skill is written as a typed list, so its own parcel layout has to match what
        // Skill.CREATOR reads.
        parcel.writeTypedList(skills);
        parcel.writeStringList(languages);
        parcel.writeString(isPassportUser);
        parcel.writeString(isOpenForJobs);
        parcel.writeString(age);
        parcel.writeString(workingSince);

        // The counter block is written in the same order the constructor reads it; a new int
        // placed inside the block would shift every counter after it.
        parcel.writeInt(totalRatingCount);
        parcel.writeInt(totalReviewCount);
        parcel.writeInt(dhrgivenItemCount);
        parcel.writeInt(dhrEnteredLogCounts);
        parcel.writeInt(dhrPunctualRating);
        parcel.writeInt(dhrRegularRating);
        parcel.writeInt(dhrServiceRating);
        parcel.writeInt(dhrAtitudeRating);

        // Written after the counters and before verifiedMobileTime, which is the order the
        // constructor reads them in.
        parcel.writeString(dhrAddedByUrl);

        parcel.writeString(verifiedMobileTime);

        // Must stay directly before the inviteType write to match the final reads in the Parcel
        // constructor.
        parcel.writeParcelable(healthMeterEntity, i);
        parcel.writeString(inviteType);

    }

    /**
     * Builds a readable dump of the profile. It covers most fields but not inviteType,
     * flatTenures, lastCheckedIn, tenure, additionalInfo or updateTime, and it labels flatIds as
     * flatids.
     */
    @Override
    public String toString() {
        // Text fields are wrapped in single quotes, so null prints as 'null' and an empty string
        // as '', while lists and nested objects print through their own toString.
        return "HelpProfilePojo{" +
                "dhelpid='" + dhelpid + '\'' +
                ", dhelpname='" + dhelpname + '\'' +
                ", dhelpmobile='" + dhelpmobile + '\'' +
                ", dhelptypeid='" + dhelptypeid + '\'' +
                ", dpolicverify='" + dpolicverify + '\'' +
                ", dhelpflag='" + dhelpflag + '\'' +
                ", duserhire='" + duserhire + '\'' +
                ", dimage='" + dimage + '\'' +
                ", dhelptypename='" + dhelptypename + '\'' +
                ", rating='" + rating + '\'' +
                ", housecount='" + housecount + '\'' +
                ", passcode='" + passcode + '\'' +
                ", freeslots='" + freeslots + '\'' +
                ", isAadharVerified='" + isAadharVerified + '\'' +
                ", flatids='" + flatIds + '\'' +
                ", houselist='" + houselist + '\'' +
                ", lastin='" + lastin + '\'' +
                ", hiredDate='" + hiredDate + '\'' +
                ", lastout='" + lastout + '\'' +
                ", dhelpattend='" + dhelpattend + '\'' +
                ", dhelpattendUnhired='" + dhelpattendUnhired + '\'' +
                ", shouldFreeSlotVisible='" + shouldFreeSlotVisible + '\'' +
                ", dHelpAppName='" + dHelpAppName + '\'' +
                ", pushvalstatus='" + pushvalstatus + '\'' +
                ", dhratinguser=" + dhratinguser +
                ", dhratings=" + dhratings +
                ", inout=" + inout +
                ", isNotify='" + isNotify + '\'' +
                ", addedBy='" + addedBy + '\'' +
                ", givenItems=" + givenItems +
                ", ratingList=" + ratingList +
                ", skills=" + skills +
                ", languages=" + languages +
                ", isPassportUser='" + isPassportUser + '\'' +
                ", isOpenForJobs='" + isOpenForJobs + '\'' +
                ", age='" + age + '\'' +
                ", workingSince='" + workingSince + '\'' +
                ", totalRatingCount=" + totalRatingCount +
                ", totalReviewCount=" + totalReviewCount +
                ", dhrgivenItemCount=" + dhrgivenItemCount +
                ", dhrEnteredLogCounts=" + dhrEnteredLogCounts +
                ", dhrPunctualRating=" + dhrPunctualRating +
                ", dhrRegularRating=" + dhrRegularRating +
                ", dhrServiceRating=" + dhrServiceRating +
                ", dhrAtitudeRating=" + dhrAtitudeRating +
                ", dhrAddedByUrl='" + dhrAddedByUrl + '\'' +
                ", verifiedMobileTime='" + verifiedMobileTime + '\'' +
                ", healthMeterEntity=" + healthMeterEntity +
                '}';
    }
}
