/*
 * Holds a provider list and related server fields that Gson fills by their serialized names. It
 * also has three plain public fields, searchTerm, tag and offset, which have no serialized names
 * and can be set directly or through setters. The accessors simply read and write the fields.
 * toString shows the annotated string fields and the provider list only.
 */
package com.selrivo.user.modules.elvedex.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocalServicePojo{

	@SerializedName("provider_list")
	@Expose
	private ArrayList<ProviderList> providerList = null;

	@SerializedName("record_message")
	@Expose
	private String recordMessage;

	@SerializedName("userid")
	@Expose
	private String userid;

	@SerializedName("flatid")
	@Expose
	private String flatid;

	@SerializedName("dhelptypeid")
	@Expose
	private String dhelptypeid;

	public String searchTerm;
	public String tag;
	public int offset;

	@SerializedName("suggest_freeslots")
	@Expose
	private String suggestFreeslots;

	@SerializedName("open_for_job_banner")
	@Expose
	private String shouldOpenForJobsVisible;

	/**
	 * Held as an int while the neighbouring flags are strings. If the key is absent from the JSON,
	 * the field keeps its default of 0.
	 */
	@SerializedName("show_job_posting")
	@Expose
	private int shouldShowJobPosting;

	public String getDhelptypeid(){
		return dhelptypeid;
	}

	public String getFlatid(){
		return flatid;
	}

	public int getOffset() {
		return offset;
	}

	public ArrayList<ProviderList> getProviderList(){
		return providerList;
	}

	public String getRecordMessage(){
		return recordMessage;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public String getShouldOpenForJobsVisible() {
		return shouldOpenForJobsVisible;
	}

	public int getShouldShowJobPosting() {
		return shouldShowJobPosting;
	}

	public String getSuggestFreeslots() {
		return suggestFreeslots;
	}

	public String getTag() {
		return tag;
	}

	public String getUserid(){
		return userid;
	}

	public void setDhelptypeid(String dhelptypeid) {
		this.dhelptypeid = dhelptypeid;
	}

	public void setFlatid(String flatid) {
		this.flatid = flatid;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setProviderList(ArrayList<ProviderList> providerList) {
		this.providerList = providerList;
	}

	public void setRecordMessage(String recordMessage) {
		this.recordMessage = recordMessage;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	public void setShouldOpenForJobsVisible(String shouldOpenForJobsVisible) {
		this.shouldOpenForJobsVisible = shouldOpenForJobsVisible;
	}

	public void setShouldShowJobPosting(int shouldShowJobPosting) {
		this.shouldShowJobPosting = shouldShowJobPosting;
	}

	public void setSuggestFreeslots(String suggestFreeslots) {
		this.suggestFreeslots = suggestFreeslots;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
 	public String toString(){
		// Leaves out searchTerm, tag, offset and shouldShowJobPosting. A null providerList appears
		// as "null".
		StringBuilder sb = new StringBuilder("LocalServicePojo{");
		sb.append("recordMessage='");
		sb.append(recordMessage).append('\'');
		sb.append(", userid='");
		sb.append(userid).append('\'');
		sb.append(", flatid='");
		sb.append(flatid).append('\'');
		sb.append(", dhelptypeid='");
		sb.append(dhelptypeid).append('\'');
		sb.append(", suggestFreeslots='");
		sb.append(suggestFreeslots).append('\'');
		sb.append(", shouldopenForJobsVisible='");
		sb.append(shouldOpenForJobsVisible).append('\'');
		sb.append(", providerList=").append(providerList);
		sb.append('}');
		String builderToString = sb.toString();
		return builderToString;
	}
}
