/*
 * Manager-layer success contract for the flat list, returning an ArrayList of FlatListPojo
 * entries.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.FlatListPojo;

import java.util.ArrayList;

public interface IGetFlatListSuccessManagerEvent {
    ArrayList<FlatListPojo> getFlatList();
}
