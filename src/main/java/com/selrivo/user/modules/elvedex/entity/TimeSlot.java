package com.selrivo.user.modules.elvedex.entity;

/**
 * One hour-long slot of a helper's day: its text ("7-8 am"), its value (the starting hour, 5 to 22)
 * and whether it is picked.
 */
public class TimeSlot {

    private String displayMsg;
    private int value;
    private boolean selected;

    public TimeSlot(String displayMsg, int value) {
        this.displayMsg = displayMsg;
        this.value = value;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
