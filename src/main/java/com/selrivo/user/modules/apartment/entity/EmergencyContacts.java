/*
 * Holds one emergency contact: an ObjectBox entity that is also filled from JSON through Gson.
 * Eight string fields have serialized names such as "cid" and "cname". id is the store key, and
 * flatId ties the contact to a flat. Plain getters and setters give access to every field, and
 * EmergencyContactsCursor reads flatId directly through the field.
 */
package com.selrivo.user.modules.apartment.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class EmergencyContacts {
   @Id
   private long id;
   @Expose

   @SerializedName("cid")
   private String cid;
   @Expose
   @SerializedName("cname")
   private String cname;
   @Expose
   @SerializedName("ctypeid")
   private String ctypeid;
   @Expose
   @SerializedName("ctypename")
   private String ctypename;
   @Expose
   @SerializedName("cimgurl")
   private String cimgurl;
   @Expose
   @SerializedName("ctypemobile")
   private String ctypemobile;
   @Expose
   @SerializedName("fname")
   private String fname;
   @Expose
   @SerializedName("bname")
   private String bname;
   /**
    * Public and not exposed to Gson, so it is set by code rather than parsed from JSON. The cursor
    * reads this field directly instead of calling getFlatId.
    */
   public String flatId;

   public String getBname() {
      return this.bname;
   }

   public String getCid() {
      return this.cid;
   }

   public String getCimgurl() {
      return this.cimgurl;
   }

   public String getCname() {
      return this.cname;
   }

   public String getCtypeid() {
      return this.ctypeid;
   }

   public String getCtypemobile() {
      return this.ctypemobile;
   }

   public String getCtypename() {
      return this.ctypename;
   }

   public String getFlatId() {
      return this.flatId;
   }

   public String getFname() {
      return this.fname;
   }

   /**
    * Returns 0 for a contact that has never been stored.
    */
   public long getId() {
      return this.id;
   }

   public void setBname(String bname) {
      this.bname = bname;
   }

   public void setCid(String cid) {
      this.cid = cid;
   }

   public void setCimgurl(String cimgurl) {
      this.cimgurl = cimgurl;
   }

   public void setCname(String cname) {
      this.cname = cname;
   }

   public void setCtypeid(String ctypeid) {
      this.ctypeid = ctypeid;
   }

   public void setCtypemobile(String ctypemobile) {
      this.ctypemobile = ctypemobile;
   }

   public void setCtypename(String ctypename) {
      this.ctypename = ctypename;
   }

   public void setFlatId(String flatId) {
      this.flatId = flatId;
   }

   public void setFname(String fname) {
      this.fname = fname;
   }

   public void setId(long id) {
      this.id = id;
   }
}
