package com.selrivo.user.modules.dorrivan.events.manager;

import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo;
import java.util.ArrayList;

/** Event bus event; its members are what its posters hand over. */
public interface IGetHouseHelpListSuccessManagerEvent {
    ArrayList<HouseHelpListPojo> getHouseHelpList();
}
