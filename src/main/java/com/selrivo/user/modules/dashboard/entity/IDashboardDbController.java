package com.selrivo.user.modules.dashboard.entity;


/** What the dashboard manager asks of its local store. */
public interface IDashboardDbController {
    void clearAll();
    void enableSmartAccess(SmartAccessStatus smartAccessStatus);
    Household getHouseholdData(String flatId);
    SmartAccessStatus getSmartAccessStatus(String flatId);
    void storeHouseholdData(String flatId, Household responseData);
    void storeSmartAccess(SmartAccessStatus smartAccessStatus);
}
