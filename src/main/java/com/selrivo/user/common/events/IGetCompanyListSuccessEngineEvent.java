package com.selrivo.user.common.events;

import com.selrivo.user.common.entity.Company;

import java.util.ArrayList;

/** The company list has been fetched (from the engine). */
public interface IGetCompanyListSuccessEngineEvent {
    ArrayList<Company> getCompanyList();
}
