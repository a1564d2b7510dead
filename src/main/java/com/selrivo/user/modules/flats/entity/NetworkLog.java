/*
 * Holds one timing record for a network request, stored as an ObjectBox entity. It keeps the
 * operator, network type, url, request start and two response times, plus a creation time and a
 * user id. getMap turns part of the record into string pairs, and toString prints every field
 * except id.
 */
package com.selrivo.user.modules.flats.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.HashMap;
import java.util.Map;

@Entity
public class NetworkLog {
    @Id
    private long id;


    private String operatorName;
    private String networkType;

    /**
     * The time fields and createTimeStamp are plain longs, so a record whose setters were never
     * called holds 0 in each.
     */
    private long rawResponseTime;
    private long bodyResponseTime;
    private long requestStartTime;
    private String url;
    private long createTimeStamp;
    private String userId;


    public long getBodyResponseTime() {
        return bodyResponseTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public long getId() {
        return id;
    }

    /**
     * Builds a fresh HashMap on each call with six entries. rawResponseTime goes out under the key
     * "headerResponseTime", and id, createTimeStamp and userId are left out.
     */
    public Map<String,String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("operatorName",operatorName);
        map.put("networkType",networkType);
        // Longs become text by concatenation, so an unset time appears as "0". Unset strings such
        // as operatorName or url are stored as null values, which HashMap accepts.
        map.put("requestStartTime",requestStartTime+"");
        map.put("headerResponseTime",rawResponseTime+"");
        map.put("bodyResponseTime",bodyResponseTime+"");
        map.put("url",url);
        return map;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public long getRawResponseTime() {
        return rawResponseTime;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public void setBodyResponseTime(long bodyResponseTime) {
        this.bodyResponseTime = bodyResponseTime;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRawResponseTime(long rawResponseTime) {
        this.rawResponseTime = rawResponseTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // id is the one field missing from this text; userId and createTimeStamp, absent from
        // getMap, do appear here.
        return "NetworkLog{" +
                "operatorName='" + operatorName + '\'' +
                ", networkType='" + networkType + '\'' +
                ", rawResponseTime=" + rawResponseTime +
                ", bodyResponseTime=" + bodyResponseTime +
                ", requestStartTime=" + requestStartTime +
                ", url='" + url + '\'' +
                ", createTimeStamp=" + createTimeStamp +
                ", userId='" + userId + '\'' +
                '}';
    }
}
