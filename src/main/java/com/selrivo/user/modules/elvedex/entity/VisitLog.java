package com.selrivo.user.modules.elvedex.entity;

/** One row of the attendance log: an entry (inout 1) or an exit (0) at a time in seconds (0 when unknown). */
public class VisitLog {

    private int inout;
    private long timestamp;

    public int getInout() { return inout; }
    public void setInout(int inout) { this.inout = inout; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
