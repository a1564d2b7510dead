package com.selrivo.user.modules.elvedex.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One helper of a provider list: id, name, photo, type, rating, the houses served, skills, free
 * slots (and their display form, set by the view model), today's visit status ("I" = inside) and
 * whether the helper is open for jobs (1).
 */
public class ProviderList {

	@SerializedName("dhelpid") @Expose private String dhelpid;
	@SerializedName("dhelpname") @Expose private String dhelpname;
	@SerializedName("dimage") @Expose private String dimage;
	@SerializedName("dhelptypeid") @Expose private String dhelptypeid;
	@SerializedName("dhelptypename") @Expose private String dhelptypename;
	@SerializedName("dhelprating") @Expose private String dhelprating;
	@SerializedName("dhelpacount") @Expose private String dhelpacount;
	@SerializedName("skills") @Expose private List<String> skills;
	@SerializedName("freeslots") @Expose private String freeslots;
	@SerializedName("visit_status") @Expose private String visitStatus;
	@SerializedName("open_for_jobs") @Expose private Integer openForJobs;

	private String formattedFreeSlots;

	public String getDhelpid() { return dhelpid; }
	public String getDhelpname() { return dhelpname; }
	public String getDimage() { return dimage; }
	public String getDhelptypeid() { return dhelptypeid; }
	public String getDhelptypename() { return dhelptypename; }
	public String getDhelprating() { return dhelprating; }
	public String getDhelpacount() { return dhelpacount; }
	public List<String> getSkills() { return skills; }
	public String getFreeslots() { return freeslots; }
	public String getVisitStatus() { return visitStatus; }
	public Integer getOpenForJobs() { return openForJobs; }
	public String getFormattedFreeSlots() { return formattedFreeSlots; }

	public void setFormattedFreeSlots(String formattedFreeSlots) {
		this.formattedFreeSlots = formattedFreeSlots;
	}
}
