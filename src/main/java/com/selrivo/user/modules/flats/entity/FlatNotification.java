/*
 * Holds one flat's unread notice and notification counts for Gson. Both counts default to zero
 * when absent from the JSON.
 */
package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unread notice and notification counts of a flat
 */
public class FlatNotification {

	@Expose
	@SerializedName("flatId")
	private String flatId;
	@Expose
	@SerializedName("unreadNotices")
	private long unreadNotices = 0L;
	@Expose
	@SerializedName("unreadNotifications")
	private long unreadNotifications = 0L;

	public String getFlatId() {
		return flatId;
	}

	/**
	 * The primitive counts are boxed on return, so these getters never return null.
	 */
	public Long getUnreadNotices() {
		return unreadNotices;
	}

	public Long getUnreadNotifications() {
		return unreadNotifications;
	}

	public void setFlatId(String flatId) {
		this.flatId = flatId;
	}

	/**
	 * The Long argument is unboxed into a primitive field, so passing null throws
	 * NullPointerException. setUnreadNotifications behaves the same way.
	 */
	public void setUnreadNotices(Long unreadNotices) {
		this.unreadNotices = unreadNotices;
	}

	public void setUnreadNotifications(Long unreadNotifications) {
		this.unreadNotifications = unreadNotifications;
	}

	@Override
	public String toString() {
		return "FlatNotification{" +
				"flatId='" + flatId + '\'' +
				", unreadNotices=" + unreadNotices +
				", unreadNotifications=" + unreadNotifications +
				'}';
	}
}
