package com.selrivo.user.modules.dorrivan.events.engine;

import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo;
import java.util.ArrayList;

/** Event bus event; its members are what its posters hand over. */
public interface IGetHouseHelpListSuccessEngineEvent {
    ArrayList<HouseHelpListPojo> getHouseHelpList();
}
