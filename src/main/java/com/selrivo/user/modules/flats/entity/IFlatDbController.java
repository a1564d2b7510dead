/*
 * Persistence contract for flat data: the active flat and the remaining flats are looked up by the
 * selected flat id, network logs are stored locally before a separate sync call, and smart-access
 * metrics can be stored, checked and removed per user and flat.
 */
package com.selrivo.user.modules.flats.entity;

import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequest;

import java.util.List;

/**
 * Local store of the user's flats, network logs and smart-access metrics.
 */
public interface IFlatDbController {

    void clearAll();

    void clearOldNetworkData();

    Flat getActiveFlat(String selectedFlatId);

    List<Flat> getOtherFlats(String selectedFlatId);

    boolean isSmartAccessUpdateRequired(String userId, String flatId, int status);

    void removeSmartAccessMetric(String userId, String flatId);

    void saveFlatEcomOptStatus(String flatId, String status);

    void storeActiveFlat(Flat activeFlat);

    void storeAllFlat(Flat activeFlat, List<Flat> allFlats);

    void storeNetworkLog(NetworkLog networkLog);

    void storeSmartAccessMetric(SmartAccessMetricRequest request);

    void syncNetworkLogToRemote();
}
