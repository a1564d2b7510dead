/*
 * Success contract for family exit history, returning an ArrayList of Visit entries.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.Visit;

import java.util.ArrayList;

public interface IFamilyExitFetchSuccessEngineEvent {
    ArrayList<Visit> getHistory();
}
