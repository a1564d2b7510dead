/*
 * Success contract for the flat list, returning an ArrayList of FlatListPojo entries.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.FlatListPojo;

import java.util.ArrayList;

public interface IGetFlatListSuccessEngineEvent {
    ArrayList<FlatListPojo> getFlatList();
}
