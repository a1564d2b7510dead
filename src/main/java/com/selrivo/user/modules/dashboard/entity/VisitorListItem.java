/*
 * Plain row value for the visitor list, built by one of two constructors and never changed
 * afterwards: type is final and there are no setters. The type-only constructor leaves every other
 * field null, while the full one sets each field from its argument.
 */
package com.selrivo.user.modules.dashboard.entity;

/**
 * A row of the home visitor section. type 3 is a daily help, 4 a visitor card; the header and
 * "view all" rows carry only their type.
 */
public class VisitorListItem {
    private final int type;
    private String pic;
    private String name;
    private String status;
    private String statusColor;
    private DailyHelpList dailyHelpList;
    private ActivityFeedUI otherVisitorsList;

    /**
     * For rows that show no person; every getter except getType returns null for them.
     */
    public VisitorListItem(int type) {
        this.type = type;
    }

    /**
     * The only constructor that sets the picture, name, status texts or the daily help and visitor
     * data.
     */
    public VisitorListItem(int type, String pic, String name, String status, String statusColor,
                           DailyHelpList dailyHelpList, ActivityFeedUI otherVisitorsList) {
        this.type = type;
        this.pic = pic;
        this.name = name;
        this.status = status;
        this.statusColor = statusColor;
        this.dailyHelpList = dailyHelpList;
        this.otherVisitorsList = otherVisitorsList;
    }

    public int getType() {
        return type;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public DailyHelpList getDailyHelpList() {
        return dailyHelpList;
    }

    public ActivityFeedUI getOtherVisitorsList() {
        return otherVisitorsList;
    }
}
