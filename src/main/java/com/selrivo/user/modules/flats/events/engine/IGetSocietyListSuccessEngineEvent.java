/*
 * Success contract for the society list, returning an ArrayList of SocietyPojo entries.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.SocietyPojo;

import java.util.ArrayList;

public interface IGetSocietyListSuccessEngineEvent {
    ArrayList<SocietyPojo> getSocietyList();
}
