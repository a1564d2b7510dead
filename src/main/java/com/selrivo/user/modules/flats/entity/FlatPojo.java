/*
 * Gson model of a flat record. Every field is a string whose JSON key matches the lowercase field
 * name. Each field carries @Expose, so it is still included when Gson is built to require that
 * annotation. The class holds only data and plain accessors, with no validation or derived values,
 * and every field is null until set or read from JSON.
 */
package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlatPojo {

	@SerializedName("buildingid")
	@Expose
	private String buildingid;
	@SerializedName("buildingname")
	@Expose
	private String buildingname;
	@SerializedName("email")
	@Expose
	private String email;
	@SerializedName("flatname")
	@Expose
	private String flatname;
	@SerializedName("image")
	@Expose
	private String image;
	@SerializedName("mobile")
	@Expose
	private String mobile;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("occupants")
	@Expose
	private String occupants;
	/**
	 * occupantt and occupants are two distinct JSON keys, each mapped to its own field.
	 */
	@SerializedName("occupantt")
	@Expose
	private String occupantt;
	@SerializedName("primarycontactno")
	@Expose
	private String primarycontactno;
	@SerializedName("regtype")
	@Expose
	private String regtype;
	@SerializedName("secondarycontactno")
	@Expose
	private String secondarycontactno;
	@SerializedName("userid")
	@Expose
	private String userid;

	/**
	 * Getters return null for any key that was absent from the parsed JSON.
	 */
	public String getBuildingid() {
		return buildingid;
	}

	public String getBuildingname() {
		return buildingname;
	}

	public String getEmail() {
		return email;
	}

	public String getFlatname() {
		return flatname;
	}

	public String getImage() {
		return image;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getOccupants() {
		return occupants;
	}

	public String getOccupantt() {
		return occupantt;
	}

	public String getPrimarycontactno() {
		return primarycontactno;
	}

	public String getRegtype() {
		return regtype;
	}

	public String getSecondarycontactno() {
		return secondarycontactno;
	}

	public String getUserid() {
		return userid;
	}

	public void setBuildingid(String buildingid) {
		this.buildingid = buildingid;
	}

	public void setBuildingname(String buildingname) {
		this.buildingname = buildingname;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFlatname(String flatname) {
		this.flatname = flatname;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOccupants(String occupants) {
		this.occupants = occupants;
	}

	public void setOccupantt(String occupantt) {
		this.occupantt = occupantt;
	}

	public void setPrimarycontactno(String primarycontactno) {
		this.primarycontactno = primarycontactno;
	}

	public void setRegtype(String regtype) {
		this.regtype = regtype;
	}

	public void setSecondarycontactno(String secondarycontactno) {
		this.secondarycontactno = secondarycontactno;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// The label text differs from the class name. Only five fields are printed: building name,
		// flat name, name, email, image and the phone numbers are left out.
		return "FlatApartmentPojo{" +
				"userid='" + userid + '\'' +
				", buildingid='" + buildingid + '\'' +
				", occupantt='" + occupantt + '\'' +
				", occupants='" + occupants + '\'' +
				", regtype='" + regtype + '\'' +
				'}';
	}

}
